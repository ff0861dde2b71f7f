/*
 * Deletes nevis SDK authenticator data for a user and then brings app state back in line with it.
 * Both delete paths first call LocalData.deleteAuthenticator, then synchronizeWithLocalData on
 * AccountStore, and then update Settings with the current device information. LocalData is fetched
 * from the provider on every access, so each call sees the SDK's latest state.
 */
package ch.admin.viam.vaccess.util

import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.util.EnrollmentExtensions.Companion.isEnrolled
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.localdata.LocalData
import javax.inject.Inject

class LocalCleanUpUtils @Inject constructor(
    private val localDataProvider: () -> LocalData,
    private val accountStore: AccountStore,
    private val settings: Settings
) {
    private val localData: LocalData
        get() = localDataProvider()

    /**
     * first() throws NoSuchElementException if no authenticator has this AAID. The deletion only
     * runs when sdkContainsInformation finds data for the user; otherwise nothing changes.
     */
    fun deleteAuthenticator(
        username: String,
        authenticatorAaid: String
    ) = localData.authenticators().first { it.aaid() == authenticatorAaid }.let {
        if (sdkContainsInformation(it, username)) {
            doDeleteAuthenticator(username, authenticatorAaid)
        }
    }

    /**
     * This removes every authenticator for the user and skips the registration check.
     */
    fun deleteAuthenticators(username: String) {
        localData.deleteAuthenticator(username)
        accountStore.synchronizeWithLocalData()
        settings.updateWithDeviceInformation(localData.deviceInformation().orElse(null))
    }

    private fun sdkContainsInformation(
        authenticator: Authenticator,
        username: String
    ) = authenticator.registration().isRegistered(username) || (
            authenticator.userEnrollment().isEnrolled(username, settings.allowClass2Sensors) &&
                    (authenticator.aaid() == "F1D0#0001")
            )

    private fun doDeleteAuthenticator(username: String, authenticatorAaid: String) {
        localData.deleteAuthenticator(username, authenticatorAaid)
        accountStore.synchronizeWithLocalData()
        // When the SDK reports no device information, the Optional turns into null before it is
        // passed to Settings.
        settings.updateWithDeviceInformation(localData.deviceInformation().orElse(null))
    }
}
