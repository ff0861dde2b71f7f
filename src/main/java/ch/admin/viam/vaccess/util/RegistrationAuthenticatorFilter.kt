package ch.admin.viam.vaccess.util

import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import javax.inject.Inject

/**
 * This custom [AbstractAuthenticatorFilter] is used to filter out locally
 * available authenticators.
 *
 * The fingerprint authenticator is only offered when it is already registered
 * for an account or when the device does not have a biometric authenticator
 * available. The biometric authenticator is not offered once a fingerprint
 * authenticator has been registered.
 */
class RegistrationAuthenticatorFilter @Inject constructor(
    private val accountStore: AccountStore,
    private val settings: Settings,
) : AbstractAuthenticatorFilter() {
    override fun filter(
        authenticatorSelectionContext: AuthenticatorSelectionContext,
        includeOnlyPolicyCompliantAuthenticators: Boolean
    ): Set<Authenticator> {
        val username = authenticatorSelectionContext.account().username()
        val accounts = accountStore.accounts

        // A biometric authenticator usable on this device exists
        val canRegisterBiometric = authenticatorSelectionContext.authenticators().any {
            // Only this AAID decides whether the device can offer a biometric authenticator; the
            // fingerprint rule below depends on it.
            it.aaid() == "F1D0#0003" && it.isSupportedByOs && it.isSupportedByHardware
        }

        // Some account already has a fingerprint authenticator registered
        val fingerprintRegistered = accounts.any { it.registeredAuthenticators.contains("F1D0#0002") }

        fun registeredOnCurrentOS(authenticator: Authenticator) =
            authenticator.isSupportedByOs && authenticator.isSupportedByHardware

        fun devicePasscodeAllowed(
            authenticator: Authenticator,
            allowDevicePasscode: Boolean
        ) = authenticator.aaid() != "F1D0#0004" || allowDevicePasscode

        fun passwordAllowed(authenticator: Authenticator, allowFallbackPassword: Boolean) =
            authenticator.aaid() != "F1D0#0005" || allowFallbackPassword

        // Fingerprint stays available when an account already holds one or when no usable
        // biometric authenticator exists, so at least one of the two is offered.
        fun onlyBiometricFingerprintIfAlreadyAddedOrNotSupported(
            authenticator: Authenticator
        ) =
            authenticator.aaid() != "F1D0#0002" ||
                    fingerprintRegistered ||
                    !canRegisterBiometric

        // With a fingerprint already registered on any account, the biometric AAID is dropped, so
        // the two are never offered side by side.
        fun onlyOneBiometricFingerprintPerAccount(authenticator: Authenticator) =
            authenticator.aaid() != "F1D0#0003" || !fingerprintRegistered

        // Each filter only removes entries, so the order changes no result. With
        // includeOnlyPolicyCompliantAuthenticators false, the policy check is skipped.
        // Authenticators already registered for this username are excluded, and an empty input
        // gives an empty set.
        return authenticatorSelectionContext.authenticators().asSequence()
            .filter { !includeOnlyPolicyCompliantAuthenticators || authenticatorSelectionContext.isPolicyCompliant(it.aaid()) }
            .filter { !it.registration().isRegistered(username) && registeredOnCurrentOS(it) }
            .filter { devicePasscodeAllowed(it, settings.allowDevicePasscodeAuthenticator) }
            .filter { passwordAllowed(it, settings.allowPasswordAuthenticator) }
            .filter { authenticator ->
                onlyBiometricFingerprintIfAlreadyAddedOrNotSupported(
                    authenticator
                )
            }
            .filter { authenticator ->
                onlyOneBiometricFingerprintPerAccount(
                    authenticator
                )
            }
            .toSet()
    }
}
