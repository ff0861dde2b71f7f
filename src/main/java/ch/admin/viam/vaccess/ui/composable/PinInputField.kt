/*
 * Renders a fixed-length numeric PIN entry as a row of single-character boxes, and reports the PIN
 * once it reaches full length. PinInputField owns the state: the typed text, focus, and flags
 * deciding whether the newest digit is briefly shown unmasked. It hands these to PinDecoratorBox,
 * which draws one PinField per slot in place of the text field's own content. A change of
 * errorMessage clears the text and can shake the whole column sideways while the boxes take the
 * error colour.
 */
package ch.admin.viam.vaccess.ui.composable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * How long the newest digit stays unmasked before masking, when showCharactersBriefly is set.
 */
private const val CHARACTER_REVEAL_DURATION_MILLIS = 500L

private const val NUMBER_OF_SHAKES = 10

/**
 * Shake amplitude, applied as a horizontal offset after rounding to an Int.
 */
private const val SHAKE_ANIMATION_OFFSET = 5.0f

@Composable
fun PinInputField(
    modifier: Modifier = Modifier,
    pinLength: Int = 4,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    showCharactersBriefly: Boolean,
    shakeOnError: Boolean = false,
    enabled: Boolean = true,
    errorMessage: String? = null,
    errorDisplayEnabled: Boolean = true,
    onPinEntered: (String) -> Unit,
) {
    var pin by remember { mutableStateOf("") }
    var hasFocus by remember { mutableStateOf(false) }
    var valueChanged by remember { mutableStateOf(false) }
    // False lets the last typed digit show plain; it becomes true after a deletion or once the
    // reveal delay has passed.
    var transforms by remember { mutableStateOf(false) }

    if (showCharactersBriefly) {
        // Keyed on pin, so each keystroke cancels the pending delay and starts a new one; only the
        // 500 ms after the latest digit counts. After a deletion transforms is already true, so no
        // delay runs.
        LaunchedEffect(pin) {
            if (valueChanged && !transforms) {
                delay(CHARACTER_REVEAL_DURATION_MILLIS)
                transforms = true
                valueChanged = false
            }
        }
    }

    val shake = remember { Animatable(0f) }

    // Marks the fields as erroneous while the shake animation runs
    var isShaking by remember { mutableStateOf(false) }
    // Runs on first composition and on every errorMessage change, each time clearing the PIN so it
    // must be retyped. The shake needs something to have been typed, so a message arriving on an
    // empty field does not animate.
    LaunchedEffect(errorMessage) {
        val shouldShake = !pin.isBlank()
        pin = ""
        if (shakeOnError && !errorMessage.isNullOrBlank() && shouldShake) {
            isShaking = true
            // Even indexes swing right and odd ones left, so the eleven swings end on the right
            // before the final animateTo returns the offset to 0.
            repeat(11) { index ->
                when (index % 2 == 0) {
                    true -> shake.animateTo(SHAKE_ANIMATION_OFFSET, spring(stiffness = 10000f))
                    false -> shake.animateTo(-SHAKE_ANIMATION_OFFSET, spring(stiffness = 10000f))
                }
            }
            shake.animateTo(0f)
            isShaking = false
        }
    }

    Column(
        modifier =
            modifier
                .width(IntrinsicSize.Min)
                .padding(horizontal = AppBaseTheme.dimensions.marginTiny)
                .offset { IntOffset(x = shake.value.roundToInt(), y = 0) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BasicTextField(
            value = pin,
            onValueChange = { newValue ->
                if (newValue.length <= pinLength) {
                    // A shorter value is a deletion, which masks every digit at once; typing
                    // clears the flag so the new digit can be revealed.
                    transforms = pin.length > newValue.length
                    pin = newValue
                    valueChanged = true
                    // Fires each time an edit makes the value full length; the PIN stays until an
                    // errorMessage change clears it.
                    if (newValue.length == pinLength) {
                        onPinEntered(newValue)
                    }
                }
            },
            modifier =
                Modifier.onFocusChanged {
                    hasFocus = it.hasFocus
                },
            enabled = enabled,
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done,
                ),
            singleLine = true,
            maxLines = 1,
            decorationBox = {
                PinDecoratorBox(
                    value = pin,
                    hasFocus = hasFocus,
                    pinLength = pinLength,
                    visualTransformation = visualTransformation,
                    transforms = !showCharactersBriefly || transforms,
                    isError = isShaking,
                )
            },
        )
        // The message shows even while shaking is disabled; errorDisplayEnabled only hides the
        // text.
        if (errorDisplayEnabled && !errorMessage.isNullOrBlank()) {
            Spacer(Modifier.height(AppBaseTheme.dimensions.marginTiny))
            Text(
                text = errorMessage,
                color = AppBaseTheme.colorScheme.baseColorScheme.error,
                style = AppBaseTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun PinDecoratorBox(
    value: String,
    hasFocus: Boolean,
    pinLength: Int,
    visualTransformation: VisualTransformation,
    transforms: Boolean,
    isError: Boolean = false,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(pinLength) { index ->
            val character = if (index >= value.length) "" else value[index].toString()
            // A slot is left plain only when masking is off and it holds the last typed digit,
            // e.g. value "12" with transforms false shows slot 1 plain and masks slot 0.
            val transformation =
                if (transforms || value.length != index + 1) {
                    visualTransformation
                } else {
                    VisualTransformation.None
                }
            val formattedCharacter =
                remember(character, transformation) {
                    transformation.filter(AnnotatedString(character))
                }.text.text

            // Only the next empty slot gets focus styling; with a full PIN, value.length equals
            // pinLength and no slot matches.
            PinField(
                value = formattedCharacter,
                hasFocus = hasFocus && value.length == index,
                isError = isError,
            )
            if (index < pinLength - 1) {
                Spacer(Modifier.width(AppBaseTheme.dimensions.marginTiny))
            }
        }
    }
}

@Composable
fun PinField(
    value: String,
    hasFocus: Boolean,
    isError: Boolean = false,
) {
    // A thicker border marks the slot where the next digit will go.
    val borderWidth = if (hasFocus) 2.dp else 1.dp
    // Error colour takes precedence over focus, so during the shake every box, including the
    // focused one, uses the error colour.
    val borderColor =
        when {
            isError -> AppBaseTheme.colorScheme.baseColorScheme.error
            hasFocus -> AppBaseTheme.colorScheme.baseColorScheme.primary
            else -> AppBaseTheme.colorScheme.disabledInteraction
        }

    Text(
        text = value,
        modifier =
            Modifier
                .width(40.dp)
                .border(borderWidth, borderColor, AppBaseTheme.shapes.baseShape)
                .padding(2.dp),
        color = AppBaseTheme.colorScheme.baseColorScheme.onBackground,
        textAlign = TextAlign.Center,
        style = AppBaseTheme.typography.headlineLarge,
    )
}
