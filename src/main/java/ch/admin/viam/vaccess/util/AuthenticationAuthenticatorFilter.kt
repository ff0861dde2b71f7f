package ch.admin.viam.vaccess.util

import ch.admin.viam.vaccess.base.Settings
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import javax.inject.Inject

/**
 * For performing Authentication during a FIDO operation, the applicable authenticators are
 * registered authenticators that are supported by the device's hardware
 * and OS, optionally restricted to policy compliant ones and by the settings.
 */
class AuthenticationAuthenticatorFilter @Inject constructor(
    private val settings: Settings,
) : AbstractAuthenticatorFilter() {
    override fun filter(
        authenticatorSelectionContext: AuthenticatorSelectionContext,
        includeOnlyPolicyCompliantAuthenticators: Boolean
    ): Set<Authenticator> {
        // A sequence keeps the filter chain lazy and avoids an intermediate list per step.
        return authenticatorSelectionContext.authenticators().asSequence()
            .filter { !includeOnlyPolicyCompliantAuthenticators || authenticatorSelectionContext.isPolicyCompliant(it.aaid()) }
            .filter { it.registration().isRegistered(authenticatorSelectionContext.account().username()) && it.isSupportedByHardware && it.isSupportedByOs }
            .filter {
                // This authenticator is kept only when the settings allow device passcode use;
                // every other aaid passes.
                it.aaid() != "F1D0#0004" || settings.allowDevicePasscodeAuthenticator
            }
            .filter {
                // Same rule for the password authenticator, gated by its own setting.
                it.aaid() != "F1D0#0005" || settings.allowPasswordAuthenticator
            }
            .toSet()
    }
}
