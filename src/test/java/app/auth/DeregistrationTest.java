package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;

import ch.admin.viam.vaccess.BuildConfig;
import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import keystore.AndroidKeyStore;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Deregistration as OperationsImpl builds it, driven the way SettingsActivityViewModel.deregisterAuthenticator drives it. */
@RunWith(RobolectricTestRunner.class)
public class DeregistrationTest {

    /**
     * The app's first try (JWS) goes to HttpClient's device-resource deletion, its retry (empty provider) to the UAF
     * deregistration of RemoteOperationRunner. Both stop at the lock-screen check: KeyguardChecker's system service
     * name is a hidden string, so no request reaches the authentication server and no callback reaches the app.
     */
    @Test
    public void jwsThenEmptyProviderReachTheirClientsUpToTheLockScreenCheck() throws Exception {
        AndroidKeyStore.install();
        Context app = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.start();
        URI fido = server.url("/fido").uri();
        Configuration configuration = Configuration.builder().baseUrl(fido).packageInfo(new PackageInfo()).facetId("facet")
                .registrationRequestPath("/reg").registrationResponsePath("/reg").authenticationRequestPath("/auth")
                .authenticationResponsePath("/auth").deregistrationRequestPath(BuildConfig.deregistrationRequestPath)
                .dispatchTargetResourcePath("/targets").deviceResourcePath(BuildConfig.deviceResourcePath).networkTimeoutInSeconds(5)
                .authenticationRetryIntervalInSeconds(1).authenticationMaxRetries(3).userInteractionTimeoutInSeconds(10).build();

        // As SdkComponent wires them; collaborators this job can't reach before its stop are left null.
        DaggerComponent component = new DaggerComponent(app);
        ConfigReader configReader = (ConfigReader) DaggerComponent.getClockProvider(component).get();
        ExecutorHook executorHook = (ExecutorHook) DaggerComponent.getPreferencesProvider(component).get();
        TaskRunner taskRunner = (TaskRunner) DaggerComponent.getAuthStoreProvider(component).get();
        AuthRecordStore authRecordStore = (AuthRecordStore) DaggerComponent.getServiceProvider(component).get();
        List<Throwable> stops = new ArrayList<>();
        // The SDK's worker pool, run in place so the stop is seen here.
        TaskExecutor2 worker = new TaskExecutor2() {
            public void execute(Runnable runnable) {
                try {
                    runnable.run();
                } catch (Throwable stop) {
                    stops.add(stop);
                }
            }
            public void executeWithCallback(Runnable runnable, Delay delay) {
                execute(runnable);
            }
        };
        AuthHttpClientFactory authHttpClientFactory = new AuthHttpClientFactory(new OkHttpClientProvider(), configuration,
                (ConnectionPool) DaggerComponent.getConnectionPoolProvider(component).get(),
                (Dispatcher) DaggerComponent.getDispatcherProvider(component).get(),
                new AuthHeaderInterceptor2(new DeviceInfo2(app)), new ClientConfig(configReader));
        CryptoServiceValidator validator = new CryptoServiceValidator(new KeyguardChecker(app), null, null, null, null, new SdkVersionChecker());
        UrlResolver urlResolver = new UrlResolver(authRecordStore, configuration);
        AuthSessionStore authSessionStore = new AuthSessionStore((ContextProvider) DaggerComponent.getClockFactoryProvider(component).get(),
                (KeyStoreCrypto) DaggerComponent.getBufferProvider(component).get(), configReader, taskRunner, app);
        // Alice's PIN registration at the stand-in server, as AuthenticatorRegistry reports it.
        AccountStore2 alice = AccountStore2.getDefault().setUsername("app-id").setDisplayName("key-id").setEnabled(true)
                .setAccount(AccountBase.getAccountInstance().setAlias("alice").setServer(ServerEndpoint.fromUri(fido)).build()).build();
        AuthenticatorProvider registry = () -> SelectionTest.records(SelectionTest.status(Authenticator.PIN_AUTHENTICATOR_AAID, alice));
        RemoteOperationRunner uafClient = new RemoteOperationRunner(registry, worker,
                new DeregistrationOperation2(configReader, new FacetVerifier(configReader, new TokenWrapper("facet"), authHttpClientFactory, taskRunner),
                        configuration, executorHook),
                new UafResponseHandler(null, new UserSessionResolver(), authSessionStore, null, executorHook), urlResolver, executorHook, validator);
        HttpClient jwsClient = new HttpClient(registry, configuration, worker, urlResolver, executorHook, validator, null,
                new UserSessionResolver(), null, authSessionStore, null, taskRunner);
        DeviceInformationService2 deviceInformation = new DeviceInformationService2(configuration, authHttpClientFactory, configReader,
                authSessionStore, null, taskRunner, validator, worker, executorHook);

        // The key IDs the JWS deletion body would carry (keyIdsFor, dispatch case 36), which the lock-screen stop keeps from the server.
        assertEquals(Collections.singleton("key-id"), jwsClient.callInstance(2537, SelectionTest.status(Authenticator.PIN_AUTHENTICATOR_AAID, alice), "alice"));
        List<Object> outcomes = new ArrayList<>();
        for (AuthorizationProvider provider : new AuthorizationProvider[] {
                AuthorizationProvider.JwsAuthorizationProvider.instance(), AuthorizationProvider.EmptyAuthorizationProvider.instance()}) {
            new DeregistrationOperation(uafClient, deviceInformation, jwsClient, new LocalDataImpl(registry, authSessionStore, null), authHttpClientFactory)
                    .username("alice").authorizationProvider(provider)
                    .onSuccess(() -> outcomes.add("success")).onError(outcomes::add)
                    .execute();
        }

        assertEquals(2, stops.size());
        assertStoppedAtLockScreenCheckIn(stops.get(0), HttpClient.class);
        assertStoppedAtLockScreenCheckIn(stops.get(1), RemoteOperationRunner.class);
        assertEquals(new ArrayList<>(), outcomes);
        assertEquals(0, server.getRequestCount());
        server.shutdown();
    }

    private static void assertStoppedAtLockScreenCheckIn(Throwable stop, Class<?> client) {
        assertTrue(stop.toString(), stop instanceof NullPointerException);
        StackTraceElement[] trace = stop.getStackTrace();
        boolean atCheck = false;
        boolean inClient = false;
        for (StackTraceElement element : trace) {
            atCheck |= element.getClassName().equals(KeyguardChecker.class.getName());
            inClient |= element.getClassName().equals(client.getName());
        }
        assertTrue(atCheck && inClient);
    }
}
