/*
 * Drives the fingerprint prompt screen. The model builds the account banner, stores the resume,
 * pause and cancel callbacks, and forwards lifecycle events to them, as the biometric model does.
 * It also exposes the prompt's message, color resource and image resource as StateFlows.
 * askFingerprintForUserVerification picks the error look when the previous attempt left a
 * recoverable error, and the waiting look otherwise. Both looks set all three flows together, so
 * the screen's fields always stay consistent.
 */
package ch.admin.viam.vaccess.ui.base

import android.content.res.Resources
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.base.AccountBannerModel
import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FingerprintVerificationViewModel
    @Inject
    constructor(
        private val accountBannerModelFactory: AccountBannerModelFactory,
        private val resources: Resources,
    ) : ViewModel(),
        DefaultLifecycleObserver {
        var accountBannerModel: AccountBannerModel? = null
            private set

        // These are lateinit, so a lifecycle event or button click before
        // askFingerprintForUserVerification throws UninitializedPropertyAccessException.
        private lateinit var onResume: () -> Unit
        private lateinit var onPause: () -> Unit
        private lateinit var onCancel: () -> Unit

        // The message is null until the first state is set.
        private val _message = MutableStateFlow<String?>(null)
        val message: StateFlow<String?> = _message.asStateFlow()

        // Both resource flows start at 0, which is not a valid Android resource id, until
        // setWaitingState or setErrorState sets a real one.
        private val _colorResource = MutableStateFlow(0)
        val colorResource: StateFlow<Int> = _colorResource.asStateFlow()

        private val _imageResource = MutableStateFlow(0)
        val imageResource: StateFlow<Int> = _imageResource.asStateFlow()

        fun askFingerprintForUserVerification(
            username: String,
            fidoUafOperation: FidoUafOperation,
            lastRecoverableError: FingerprintUserVerificationError?,
            onResume: () -> Unit,
            onPause: () -> Unit,
            onCancel: () -> Unit,
        ) {
            accountBannerModel =
                accountBannerModelFactory.create(
                    operation = AccountBannerModel.Operation.fromFidoUafOperation(fidoUafOperation),
                    username = username,
                )

            this.onResume = onResume
            this.onPause = onPause
            this.onCancel = onCancel

            if (lastRecoverableError != null) {
                // message() gives an Optional, and an empty one falls back to the generic error
                // string. orElse evaluates its argument eagerly, so getString runs even when the
                // system provides a message.
                val systemErrorMessage =
                    lastRecoverableError
                        .message()
                        .orElse(
                            resources.getString(R.string.fingerprint_verification_screen_error),
                        )!!
                setErrorState(systemErrorMessage)
            } else {
                setWaitingState()
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            onResume.invoke()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            onPause.invoke()
        }

        // The cancel button and the back button lead to the same cancel callback.
        fun onCancelButtonClicked() {
            onCancel.invoke()
        }

        fun onBackButtonClicked() {
            onCancelButtonClicked()
        }

        // This is public, unlike setErrorState, so outside code can put the screen back to its
        // waiting look.
        fun setWaitingState() {
            _colorResource.value = R.color.primary
            _message.value =
                resources.getString(
                    R.string.fingerprint_verification_screen_text,
                )
            _imageResource.value = R.drawable.fingerprint_icon
        }

        // The text comes from the verification error as given, or from the generic fallback, and
        // is not looked up as a resource.
        private fun setErrorState(systemErrorMessage: String) {
            _colorResource.value = R.color.error
            _message.value = systemErrorMessage
            _imageResource.value = R.drawable.fingerprint_error_icon
        }
    }
