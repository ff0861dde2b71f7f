package app.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.HandlerThread;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentHandler;
import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentHandler;
import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionHandler;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's selection steps of registration and authentication, built as its component and operations build them. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    private static final URI SERVER = URI.create("https://auth.example.test/");
    static final AuthenticatorProvider REGISTRY = new AuthenticatorRegistry(null, null);

    /** Registration asks the app's selector with the offered authenticators, then its PIN enroller, then the PIN completion step. */
    @Test
    public void registrationSelectsThenEnrollsPin() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        AuthenticatorSelector selector = (context, handler) -> {
            List<String> offered = new ArrayList<>();
            for (Authenticator authenticator : context.authenticators()) {
                offered.add(authenticator.aaid());
            }
            seen.add("select " + offered + " for " + context.account().username());
            if (offered.contains(Authenticator.PIN_AUTHENTICATOR_AAID) && context.isPolicyCompliant(Authenticator.PIN_AUTHENTICATOR_AAID)) {
                handler.aaid(Authenticator.PIN_AUTHENTICATOR_AAID);
            } else {
                handler.cancel();
            }
        };
        PinEnroller pinEnroller = new PinEnroller() {
            public void enrollPin(PinEnrollmentContext context, PinEnrollmentHandler handler) {
                seen.add("enroll PIN for " + context.username());
                handler.pin("1234".toCharArray());
            }
            public void onValidCredentialsProvided() {
                seen.add("PIN done");
            }
            public PinPolicy pinPolicy() {
                return null;
            }
        };
        PasswordEnroller passwordEnroller = new PasswordEnroller() {
            public void enrollPassword(PasswordEnrollmentContext context, PasswordEnrollmentHandler handler) {
                seen.add("enroll password for " + context.username());
            }
            public void onValidCredentialsProvided() {
                seen.add("password done");
            }
            public PasswordPolicy passwordPolicy() {
                return null;
            }
        };
        List<OperationError> errors = new CopyOnWriteArrayList<>();
        AuthenticatorSelectionFlow flow = new EnrollmentOperationFactory(new PinAuthenticatorStandIn())
                .createEnrollment(selector, pinEnroller, passwordEnroller, errors::add);

        Set<EnrollmentStatus> records = records(status(Authenticator.PIN_AUTHENTICATOR_AAID),
                status(Authenticator.PASSWORD_AUTHENTICATOR_AAID));
        Set<CompositeKey> keys = new LinkedHashSet<>();
        for (EnrollmentStatus record : records) {
            keys.add(record.getPolicy().getCompositeKey());
        }
        Account account = AccountBase.getAccountInstance().setAlias("alice").setServer(ServerEndpoint.fromUri(SERVER)).build();
        Configuration configuration = Configuration.builder().baseUrl(SERVER).packageInfo(new PackageInfo()).facetId("facet")
                .registrationRequestPath("/reg").registrationResponsePath("/reg").authenticationRequestPath("/auth")
                .authenticationResponsePath("/auth").deregistrationRequestPath("/dereg").dispatchTargetResourcePath("/targets")
                .deviceResourcePath("/devices").networkTimeoutInSeconds(60).authenticationRetryIntervalInSeconds(1)
                .authenticationMaxRetries(3).userInteractionTimeoutInSeconds(10).build();
        HandlerThread ui = new HandlerThread("ui");
        ui.start();
        flow.awaitSelection(AccountSelection.createWithoutBytes(account, REGISTRY.toAuthenticators(records),
                        AccountSelection.buildLookup(keys, keys)),
                new HandlerExecutor(new Handler(ui.getLooper())), new UserInteractionTimeout(configuration));
        ui.quit();

        assertEquals(Arrays.asList("select [F1D0#0001, F1D0#0005] for alice", "enroll PIN for alice", "PIN done"), seen);
        assertEquals(Collections.emptyList(), errors);
    }

    /** Account selection finds a stored account policy-compliant with the authenticator it is registered with, and the SDK's own selector picks it. */
    @Test
    public void accountSelectionAnswersForStoredAccount() {
        AccountStore2 alice = AccountStore2.getDefault().setUsername("alice-key").setDisplayName("Alice").setEnabled(true)
                .setAccount(AccountBase.getAccountInstance().setAlias("alice").setServer(ServerEndpoint.fromUri(SERVER)).build())
                .build();
        EnrollmentStatus pin = status(Authenticator.PIN_AUTHENTICATOR_AAID, alice);
        EnrollmentStatus password = status(Authenticator.PASSWORD_AUTHENTICATOR_AAID);
        Set<EnrollmentStatus> records = records(pin, password);
        Set<Authenticator> authenticators = REGISTRY.toAuthenticators(records);
        AccountSelectionContext context = AccountSelection3.createFiltered(authenticators,
                new SetFilter(Collections.singleton(alice), records));

        String pinAaid = pin.getPolicy().getCompositeKey().toString();
        assertTrue(context.isPolicyCompliant("alice", pinAaid));
        assertFalse(context.isPolicyCompliant("alice", password.getPolicy().getCompositeKey().toString()));
        assertFalse(context.isPolicyCompliant("bob", pinAaid));

        OutOfBandAuthenticationOperation operation = new OutOfBandAuthenticationOperation(() -> { });
        List<OperationError> errors = new ArrayList<>();
        Consumer<OperationError> onError = errors::add;
        operation.onError(onError);
        List<String> answers = new ArrayList<>();
        AccountSelectionHandler handler = new AccountSelectionHandler() {
            public void username(String username) {
                answers.add(username);
            }
            public void cancel() {
                answers.add("cancelled");
            }
        };
        operation.getAccountSelector().selectAccount(context, handler);
        operation.getAccountSelector().selectAccount(AccountSelection3.createFiltered(authenticators,
                new SetFilter(Collections.emptySet(), records)), handler);
        assertEquals(Arrays.asList("alice", "cancelled"), answers);
        operation.notifyError(ErrorMapper4.toOperationError(new FidoException(FidoErrorCode.USER_CANCELED)));
        assertEquals(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR, errors.get(0).errorCode());
    }

    /**
     * A fingerprint registration's key policy reaches the key store and CryptoObject flags as ProviderA and
     * AuthenticatorProcessor read them; the authentication request carries the key handle where
     * NetworkClient.decodeKeyHandle reads it, and a stored class-2 setting reaches the prompt's class-2 flag.
     */
    @Test
    public void keyPolicyAndSignRequestReachTheirReaders() throws Exception {
        // The AAIDs that the availability cases compare with are hidden strings, so the fingerprint's takes the biometric path.
        PolicyCodec policy = new AuthMethodAvailability(RuntimeEnvironment.getApplication(), new SdkVersionChecker(), "maker")
                .createResult(Authenticator.FINGERPRINT_AUTHENTICATOR_AAID, new AbstractOperationFactory() {
                    AuthConfig2 getRegistry() { return AuthConfig2.FIRST; }
                    Authenticator2 getResolver() { return Authenticator2.FIRST; }
                }, false, false, false, SERVER.toString());
        assertTrue(policy.isPrimary() && policy.isRemembered());
        assertFalse(policy.isSecondary() || policy.isLocked() || policy.isTrusted());

        BaseOperation next = new BaseOperation() {
            public String getName() { return "challenge"; }
            public String getDescription() { return "app"; }
            public List<TcDisplayInfo> getSteps() { return Collections.emptyList(); }
            public List<String> getParameterNames() { return Collections.emptyList(); }
            public Object invoke(int selector, Object... arguments) { return null; }
        };
        // The digest's provider name is a hidden string: a plain SHA-256 stands in for it.
        CryptoHelper hasher = new CryptoHelper(null, null, null) {
            public byte[] digestSha(byte[] data) {
                try {
                    return java.security.MessageDigest.getInstance("SHA-256").digest(data);
                } catch (java.security.NoSuchAlgorithmException e) {
                    throw new AssertionError(e);
                }
            }
        };
        TokenFields request = new EncryptedRequestBuilder(hasher, new Base64Codec())
                .buildRequest(AuthOperation.createForRequest(next, 1), "payload", "a2V5");
        assertArrayEquals("key".getBytes(), (byte[]) request.getOptionalTag().get());

        List<SessionContext> prompts = new ArrayList<>();
        BiometricDevice device = (BiometricDevice) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {BiometricDevice.class},
                (proxy, method, args) -> {
                    prompts.add((SessionContext) args[3]);
                    return null;
                });
        // Stored as UafAsmHandler stores a registration that allows class-2 sensors.
        SdkConfig stored = SdkConfig.createDefault().setHost("alice").setPort(1).setToken("facet").setFragment("a2V5").setQuery("facet")
                .setName("a2V5").setScheme(AuthConfig2.FIRST).setPath("1").setEnabled(true).setSecure(false).setVerbose(false)
                .setUri(SERVER).toData();
        new NetworkClient(null, null, null, null, null, null).invoke(13, device, request, "alice", stored, null, null); // sendSignedRequest
        assertTrue(prompts.get(0).isSupported());
        assertFalse(prompts.get(0).isEnabled());
    }

    /**
     * Plays the SDK's PIN authenticator behind EnrollmentCallbacks, whose AAIDs are hidden strings here:
     * it asks the enroller for the user's PIN and reports success.
     */
    static final class PinAuthenticatorStandIn implements EnrollmentCallbacks {
        public void enrollPinCallback(String username, PinEnroller enroller, Runnable onSuccess, Consumer<SdkFailure> onError) {
            enroller.enrollPin(new PinEnrollmentInfo(username, null), new PinEnrollmentHandler() {
                public void pin(char[] pin) {
                    onSuccess.run();
                }
                public void cancel() {
                    throw new AssertionError("cancelled");
                }
            });
        }
        public void changePinCallback(String username, PinChanger changer, Runnable onSuccess, Consumer<PinChangeError> onError) {
            throw new AssertionError();
        }
        public void enrollPasswordCallback(String username, PasswordEnroller enroller, Runnable onSuccess, Consumer<SdkFailure> onError) {
            throw new AssertionError();
        }
        public void changePasswordCallback(String username, PasswordChanger changer, Runnable onSuccess, Consumer<PasswordChangeError> onError) {
            throw new AssertionError();
        }
    }

    static Set<EnrollmentStatus> records(EnrollmentStatus... statuses) {
        return new LinkedHashSet<>(Arrays.asList(statuses));
    }

    /** An authenticator's record as AuthenticatorRegistry builds it, with the metadata shape of AuthModule's PIN authenticator. */
    static EnrollmentStatus status(String aaid, AccountStore2... accounts) {
        Set<AccountStore2> registered = new LinkedHashSet<>(Arrays.asList(accounts));
        Set<Account> enrolled = new LinkedHashSet<>();
        for (AccountStore2 store : registered) {
            enrolled.add(store.getAccount());
        }
        ClientStateBase policy = ClientStateBase.defaults()
                .withStore(CompositeKey.parse(aaid)).withLabel("").withCount(1).withMode(Endpoint.FIRST)
                .withTypes(Collections.singleton(ShortPair2.DEFAULT)).withScope(AuthContext.FIRST)
                .withSet(new LinkedHashSet<>(Arrays.asList(AuthConfig2.FIRST, AuthConfig2.SECOND)))
                .withKinds(new LinkedHashSet<>(Arrays.asList(Authenticator2.FIRST, Authenticator2.SECOND)))
                .withHandlers(new LinkedHashSet<>(Arrays.asList(AuthenticatorId.FIRST, AuthenticatorId.SECOND)))
                .withGroups(Collections.emptyList()).withEntries(Collections.singleton(AuthAlgorithm.SECOND))
                .withItems(Collections.singleton(Flag.SECOND)).withSecrets(Collections.singleton(AttachmentHintType.FIRST))
                .withRequired(false).withAliases(Collections.singleton(AssertionScheme.FIRST)).withSpec(Timeout.SECOND)
                .withValue("").withDescriptors(Collections.emptyList())
                .build();
        return EnrollmentStatus.instance().setCode(aaid.hashCode()).setPending(true)
                .setEnrollment(AccountEnrollment.fromAccounts(enrolled)).setPolicy(policy)
                .setAuthenticator(AbstractRegistrationInfo.create(registered)).setEnabled(true).setReady(true)
                .build();
    }

    /** The version checks that AuthMethodAvailability asks, on Android 9 and on Android 11. */
    @Test
    public void sdkVersionChecks() {
        SdkVersionChecker pie = new SdkVersionChecker(() -> 28);
        assertTrue(pie.isNougatOrLater());
        assertFalse(pie.isAndroid10OrLater());
        SdkVersionChecker android11 = new SdkVersionChecker(() -> 30);
        assertTrue(android11.isAndroid11OrLater());
        assertFalse(android11.isAndroid12OrLater());
    }
}
