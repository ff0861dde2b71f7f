package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import keystore.AndroidKeyStore;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The device-information change (push token and device name) as the SDK's component and OperationsImpl build it, against a stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInformationChangeTest {

    /**
     * Storing the registered device and signing the request rest on hidden key-generation class names, so the
     * change stops before the server: the caller gets NotFound, the error the settings screen shows for it.
     */
    @Test
    public void changeReachesCallerUpToHiddenStrings() throws Exception {
        AndroidKeyStore.install();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        MockWebServer server = new MockWebServer();
        server.start();
        URI base = server.url("/").uri();
        Configuration configuration = Configuration.builder().baseUrl(base).packageInfo(new PackageInfo()).facetId("facet")
                .registrationRequestPath("/reg").registrationResponsePath("/reg").authenticationRequestPath("/auth")
                .authenticationResponsePath("/auth").deregistrationRequestPath("/dereg").dispatchTargetResourcePath("/targets")
                .deviceResourcePath("/devices").networkTimeoutInSeconds(5).authenticationRetryIntervalInSeconds(1)
                .authenticationMaxRetries(3).userInteractionTimeoutInSeconds(10).build();
        // As SdkComponent builds DeviceInformationService2; its validator needs only the keyguard check here.
        DaggerComponent component = new DaggerComponent(context);
        TaskRunner taskRunner = (TaskRunner) DaggerComponent.getAuthStoreProvider(component).get();
        ExecutorHook executorHook = (ExecutorHook) DaggerComponent.getPreferencesProvider(component).get();
        KeyStoreCrypto keyStoreCrypto = (KeyStoreCrypto) DaggerComponent.getBufferProvider(component).get();
        ConfigReader configReader = (ConfigReader) DaggerComponent.getClockProvider(component).get();
        AuthHttpClientFactory http = new AuthHttpClientFactory(new OkHttpClientProvider(), configuration,
                (ConnectionPool) DaggerComponent.getConnectionPoolProvider(component).get(),
                (Dispatcher) DaggerComponent.getDispatcherProvider(component).get(),
                new AuthHeaderInterceptor2(new DeviceInfo2(context)), new ClientConfig(configReader));
        AuthSessionStore store = new AuthSessionStore((ContextProvider) DaggerComponent.getClockFactoryProvider(component).get(),
                keyStoreCrypto, configReader, taskRunner, context);
        DeviceInformationService2 service = new DeviceInformationService2(configuration, http, configReader, store,
                (JweJwsCodec) DaggerComponent.getTransportProvider(component).get(), taskRunner,
                new CryptoServiceValidator(new KeyguardChecker(context), null, keyStoreCrypto, new KeyInfoSource(), null,
                        new SdkVersionChecker()),
                (TaskExecutor2) DaggerComponent.getSchedulerProvider(component).get(), executorHook);

        // The device information as the app builds it for registration, then stored as registration stores it.
        DeviceInformation registered = DeviceInformation.builder().name("Old phone").fcmRegistrationToken("old-token").build();
        assertEquals("old-token", registered.fcmRegistrationToken().orElse(null));
        assertThrows(ClassNotFoundException.class, () -> service.sendDeviceInformation("target-1", "alice", base, registered));

        List<Object> outcome = new CopyOnWriteArrayList<>();
        new DeviceInformationChangeOperation(service, executorHook).name("New phone").fcmRegistrationToken("new-token")
                .requestHeaders(RequestHeaders.create("X-Correlation-Id", "c1"))
                .onSuccess(() -> outcome.add("success"))
                .onError(outcome::add)
                .execute();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, outcome.size());
        assertTrue(outcome.get(0) instanceof DeviceInformationChangeError.NotFound);
        assertEquals(0, server.getRequestCount());
        server.shutdown();
    }
}
