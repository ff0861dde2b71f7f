package app.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import keystore.AndroidKeyStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local data the app reads and deletes (accounts, authenticators, device information, local deregistration), with LocalDataImpl built as SdkComponent builds it. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    private static final URI SERVER = URI.create("https://auth.example.test/");

    @Test
    public void accountsAndAuthenticatorsListedThenAliceDeleted() throws Exception {
        AndroidKeyStore.install();
        Context app = RuntimeEnvironment.getApplication();
        DaggerComponent component = new DaggerComponent(app);
        Configuration configuration = Configuration.builder().baseUrl(SERVER).packageInfo(new PackageInfo()).facetId("facet")
                .registrationRequestPath("/reg").registrationResponsePath("/reg").authenticationRequestPath("/auth")
                .authenticationResponsePath("/auth").deregistrationRequestPath("/dereg").dispatchTargetResourcePath("/targets")
                .deviceResourcePath("/devices").networkTimeoutInSeconds(60).authenticationRetryIntervalInSeconds(1)
                .authenticationMaxRetries(3).userInteractionTimeoutInSeconds(10).build();
        ConfigReader configReader = (ConfigReader) DaggerComponent.getClockProvider(component).get();
        TaskRunner taskRunner = (TaskRunner) DaggerComponent.getAuthStoreProvider(component).get();
        CryptoHelper cryptoHelper = (CryptoHelper) DaggerComponent.getNetworkProvider(component).get();
        Base64Codec base64Codec = (Base64Codec) DaggerComponent.getTimeProvider(component).get();
        // KeyStoreCrypto's key class and cipher names are hidden strings: the stores keep their records unencrypted here.
        KeyStoreCrypto plain = new KeyStoreCrypto(null, null, (FlowServiceE) DaggerComponent.getSessionProvider(component).get(), base64Codec, taskRunner) {
            public String encryptString(String text, String alias) { return text; }
            public String decryptString(String text, String alias) { return text; }
        };
        AuthRecordStore records = new AuthRecordStore(plain, cryptoHelper, (ContextInfoProvider) DaggerComponent.getAppModuleProvider(component).get(), configReader);
        AuthSessionStore sessions = new AuthSessionStore((ContextProvider) DaggerComponent.getClockFactoryProvider(component).get(), plain, configReader, taskRunner, app);

        // The SDK's PIN authenticator can't be built here (its AAID code is a hidden string): a device with its AAID and index stands in.
        Account alice = AccountBase.getAccountInstance().setAlias("alice").setServer(ServerEndpoint.fromUri(SERVER)).build();
        Account bob = AccountBase.getAccountInstance().setAlias("bob").setServer(ServerEndpoint.fromUri(SERVER)).build();
        ClientStateBase pinPolicy = SelectionTest.status(Authenticator.PIN_AUTHENTICATOR_AAID).getPolicy();
        BiometricDevice pin = (BiometricDevice) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {BiometricDevice.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getKeyStore": return pinPolicy;
                        case "userEnrollment": return AccountEnrollment.fromAccounts(new LinkedHashSet<>(Arrays.asList(alice, bob)));
                        case "getMaxVersion": case "hashCode": return 1;
                        case "equals": return proxy == args[0];
                        default: return method.getReturnType() == boolean.class ? true : method.getReturnType() == long.class ? 0L : null;
                    }
                });
        AuthenticatorSet devices = () -> Collections.singleton(pin);

        // As SdkComponent builds ModuleSource for the local deregistration (its RESET handler).
        SignatureHasher signatureHasher = new SignatureHasher((DigestProvider) DaggerComponent.getDispatcherFactoryProvider(component).get());
        ProviderA providerA = new ProviderA(app, new ClientFactory12(), (KeyPairManager) DaggerComponent.getSerializerProvider(component).get(),
                (FeatureFlags) DaggerComponent.getFeatureFlagsProvider(component).get(), taskRunner,
                (FlowServiceE) DaggerComponent.getSessionProvider(component).get(), (KeyStoreHolder) DaggerComponent.getConfigProvider(component).get());
        ErrorMapper2 errorMapper2 = AuthModule.provideTokenStore();
        UafResponseFactory uafResponseFactory = AuthModule.provideAuthClient(providerA, base64Codec, cryptoHelper,
                (KeyStoreHolder) DaggerComponent.getConfigProvider(component).get(), taskRunner);
        ProviderRegistry providers = new ProviderRegistry(Collections.singletonMap(ProviderKey.RESET, AuthenticationModule.provideTokenHandler(records,
                new RequestFactory3(cryptoHelper, base64Codec), new AuthenticationClient(), new FlagDecoder(), AuthModule.provideCache(taskRunner),
                devices, new MessageFormatter())));
        ModuleSource moduleSource = new ModuleSource(providers, devices, records,
                new AuthenticatorProcessor(providerA, base64Codec, cryptoHelper, errorMapper2, uafResponseFactory, taskRunner),
                new NetworkClient(providerA, base64Codec, cryptoHelper, errorMapper2, uafResponseFactory, taskRunner),
                new AuthenticationOperationExecutor(providerA, base64Codec, errorMapper2, taskRunner),
                new PinPasswordOperations(errorMapper2, taskRunner), configuration, signatureHasher);
        LocalDataImpl localData = new LocalDataImpl(new AuthenticatorRegistry(records, devices), sessions,
                new AccountRevoker(devices, moduleSource, new UserSessionResolver()));

        // Alice's and Bob's PIN registrations as the record readers read them (username, index, caller, appID, keyID), and the device's users.
        for (String user : Arrays.asList("alice", "bob")) {
            records.addRecord(SdkConfig.createDefault().setHost(user).setPort(1).setToken("caller").setFragment("handle-" + user)
                    .setQuery("app-id").setName("key-" + user).setScheme(AuthConfig2.FIRST).setPath("1").setEnabled(true)
                    .setSecure(false).setVerbose(false).setUri(SERVER).toData());
        }
        Set<AbstractUsernamePair> pairs = new LinkedHashSet<>();
        pairs.add(AbstractUsernamePair.defaultFactory().withAccount(alice).withAlias("id-alice").getTransport());
        pairs.add(AbstractUsernamePair.defaultFactory().withAccount(bob).withAlias("id-bob").getTransport());
        sessions.saveSession(RedeemRequest.getFactory().withPath("Phone").withScopes(pairs).build());

        assertEquals(new LinkedHashSet<>(Arrays.asList(alice, bob)), localData.accounts());
        Authenticator listed = localData.authenticators().iterator().next();
        assertEquals(Authenticator.PIN_AUTHENTICATOR_AAID, listed.aaid());
        assertTrue(listed.registration().isRegistered("alice") && ((UserEnrollment.SdkUserEnrollment) listed.userEnrollment()).isEnrolled("alice"));
        DeviceInformation device = localData.deviceInformation().get();
        assertEquals("Phone", device.name());
        assertEquals(2, device.idUsernamePairs().size());

        // The local deregistration reaches the RESET handler, where the record and key removal stops: ModuleSource's
        // caller ID is the app signature's digest, whose algorithm name is a hidden string. Alice's username leaves the device information.
        localData.deleteAuthenticator("alice");
        Set<DeviceInformation.IdUsernamePair> left = localData.deviceInformation().get().idUsernamePairs();
        assertEquals(1, left.size());
        assertEquals("bob", left.iterator().next().username());
    }

    @Test
    public void storedFileReadLeavesNoDescriptorOpen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FileStore store = new FileStore(app);
        store.writeFile(new byte[] {7}, "stored");
        assertArrayEquals(new byte[] {7}, store.readFile("stored"));
        String path = app.getFileStreamPath("stored").getCanonicalPath();
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(path, fd.getCanonicalPath());
        }
    }
}
