package ch.admin.viam.vaccess.ui.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.lifecycle.ViewModelProvider
import ch.admin.viam.vaccess.ui.composable.PinInputField

/**
 * The PIN input of [PinVerificationFragment]; the entered PIN goes to the activity scoped
 * [PinVerificationViewModel]. The error text is shown by the fragment's layout, not here.
 */
@Composable
fun pinVerificationContent(
    inputTextFocusRequester: FocusRequester,
    fragment: PinVerificationFragment,
    verificationState: VerificationState,
    pinError: String?,
) {
    val viewModel = remember(fragment) {
        ViewModelProvider(fragment.requireActivity())[PinVerificationViewModel::class.java]
    }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        PinInputField(
            modifier = Modifier.focusRequester(inputTextFocusRequester),
            pinLength = viewModel.currentPinLength,
            visualTransformation = PasswordVisualTransformation(),
            showCharactersBriefly = true,
            shakeOnError = true,
            enabled = verificationState == VerificationState.WAITING_FOR_INPUT,
            errorMessage = pinError,
            errorDisplayEnabled = false,
            onPinEntered = { viewModel.onPinEntered(it) },
        )
    }
}
