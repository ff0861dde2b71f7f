/*
 * Changes the device name through the mobile authentication client's device information change
 * operation and reports its progress to analytics and to the UI. One correlation id is created per
 * change. It is used by every started, failed and succeeded event and passed to
 * addRequestHeadersIfNeeded for the request. Each event is logged once for each distinct server
 * host among the stored accounts. The outcome is posted to deviceNameChangeLiveData, and the
 * stored name changes only on success.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.network.HttpHeaderUtils
import ch.admin.viam.vaccess.network.addRequestHeadersIfNeeded
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.SingleLiveEvent
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError
import javax.inject.Inject

class DeviceInformationViewModel @Inject constructor(
    private val settings: Settings,
    private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
    private val httpHeaderUtils: HttpHeaderUtils,
    private val accountStore: AccountStore,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
) : ViewModel() {
    /**
     * Carries either the operation's error or a SuccessfulDeviceInformationChange, which therefore
     * must be a DeviceInformationChangeError subtype. postValue is used so the callbacks may post
     * from any thread.
     */
    val deviceNameChangeLiveData = SingleLiveEvent<DeviceInformationChangeError?>()

    /**
     * Backed by Settings rather than a field, so the name survives beyond this view model, and
     * only updateDeviceName can write it.
     */
    var name: String
        get() = settings.deviceName
        private set(value) {
            settings.deviceName = value
        }

    fun updateDeviceName(newName: String) {
        // Created before the request so the started event and the request share the same id.
        val correlationId = AppCenterEvent.createCorrelationId()
        runInAllServersWithDeviceInformation {
            Ln.appCenterEvent(
                AppCenterEvent.DeviceInformationChangeStarted(
                    correlationId,
                    it,
                    customUserAgentHeaderProvider.userAgent(),
                    AppCenterEvent.DeviceInformationChangeStarted.DeviceInformationChangeType.DEVICE_NAME,
                ),
            )
        }
        // The callbacks are registered before execute() starts the operation.
        mobileAuthenticationClientFactory.mobileAuthenticationClient().operations()
            .deviceInformationChange()
            .name(newName)
            .addRequestHeadersIfNeeded(httpHeaderUtils, correlationId)
            .onError { error ->
                runInAllServersWithDeviceInformation {
                    Ln.appCenterEvent(
                        AppCenterEvent.DeviceInformationChangeFailed(
                            correlationId,
                            it,
                            customUserAgentHeaderProvider.userAgent(),
                            error,
                        ),
                    )
                }
                deviceNameChangeLiveData.postValue(error)
            }
            .onSuccess {
                runInAllServersWithDeviceInformation {
                    Ln.appCenterEvent(
                        AppCenterEvent.DeviceInformationChangeSucceeded(
                            correlationId,
                            it,
                            customUserAgentHeaderProvider.userAgent(),
                        ),
                    )
                }
                // The name is persisted only after the server accepts it, so a failed change
                // leaves the previous name in Settings.
                this.name = newName
                deviceNameChangeLiveData.postValue(SuccessfulDeviceInformationChange())
            }
            .execute()
    }

    /**
     * Runs loggingCode once per unique host, so two accounts on the same host give one event. With
     * no accounts nothing is logged, but the operation still runs.
     */
    private fun runInAllServersWithDeviceInformation(loggingCode: (String) -> Unit) {
        // LinkedHashSet drops duplicate hosts and keeps them in the order the accounts were first
        // seen.
        val serversWithDeviceInformation = LinkedHashSet<String>()
        accountStore.accounts.forEach { account ->
            serversWithDeviceInformation.add(account.serverBaseUrl.host)
        }
        serversWithDeviceInformation.forEach(loggingCode)
    }
}
