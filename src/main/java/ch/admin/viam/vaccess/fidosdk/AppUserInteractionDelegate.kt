/*
 * Joins the mobile SDK's account selection, authenticator selection, PIN and password enrollment,
 * and five user verifier interfaces into one contract, together with the Android UI handles an
 * implementation works with. The fragment manager, lifecycle owner and navigation controller are
 * nullable and mutable, so they can be set and cleared as screens change. Control methods come in
 * cancel, pause/resume and start/stop pairs that act on an operation under way.
 */
package ch.admin.viam.vaccess.fidosdk

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

import ch.admin.viam.vaccess.util.UiHelper
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier

interface AppUserInteractionDelegate : AccountSelector, AuthenticatorSelector, PinEnroller, PasswordEnroller,
    PinUserVerifier, PasswordUserVerifier, FingerprintUserVerifier, BiometricUserVerifier, DevicePasscodeUserVerifier {
    var uiHelper: UiHelper
    var fragmentManager: FragmentManager?
    var lifecycleOwner: LifecycleOwner?
    var navController: NavController?
    var operationInProgress: OperationInProgress
    val userInteractionContext: SdkUserInteractionContext
    /**
     * Called with a Bundle when fingerprint screen arguments change; it returns nothing, so
     * results come back only through the Bundle.
     */
    var onFingerprintFragmentArgsUpdatedCallback: (Bundle) -> Unit

    fun cancel()

    fun cancelPinEnrollment()

    fun cancelUserVerification()

    fun pauseListeningForOsCredentials()

    fun resumeListeningForOsCredentials()

    fun pauseOngoingBiometricAuthentication()

    fun resumeOngoingBiometricAuthentication()

    fun startListeningToResults()

    fun stopListeningToResults()

    /**
     * Kind of operation currently in progress, with NONE when no operation is in progress.
     */
    enum class OperationInProgress {
        NONE,
        REGISTRATION,
        AUTHENTICATION
    }
}
