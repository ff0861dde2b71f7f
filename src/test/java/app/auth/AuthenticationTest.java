package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.pm.PackageInfo;

import ch.admin.viam.vaccess.util.ErrorExtensionsKt;
import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK side of out-of-band authentication (J6) after the selection steps, built as SdkComponent builds it. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    /**
     * The sign request that FidoAuthenticationOperation.processAuthentication hands to the credential manager is
     * taken as a verification and reaches the sign handler, which finds no key registered for the user.
     */
    @Test
    public void signRequestReachesVerificationHandler() throws Exception {
        DaggerComponent component = new DaggerComponent(RuntimeEnvironment.getApplication());
        CryptoHelper cryptoHelper = (CryptoHelper) DaggerComponent.getNetworkProvider(component).get();
        Base64Codec base64Codec = (Base64Codec) DaggerComponent.getTimeProvider(component).get();
        TaskRunner taskRunner = (TaskRunner) DaggerComponent.getAuthStoreProvider(component).get();
        AuthRecordStore records = (AuthRecordStore) DaggerComponent.getServiceProvider(component).get();
        // AuthModule.provideHandlers parses hidden AAIDs, so SdkComponent can't be built here: no authenticator is present.
        AuthenticatorSet3 authenticators = new AuthenticatorSet3(Collections.emptySet());
        // As SdkComponent keys the sign handler in the ProviderRegistry map.
        ProviderRegistry handlers = new ProviderRegistry(Collections.singletonMap(ProviderKey.VERIFICATION,
                AuthenticationModule.provideSessionHandler(records, new EncryptedRequestBuilder(cryptoHelper, base64Codec),
                        new Session(base64Codec), new FlagDecoder(), AuthModule.provideCache(taskRunner), authenticators, new MessageFormatter())));
        SignatureHasher facet = new SignatureHasher(null) {
            public String getSignatureHash(PackageInfo packageInfo) {
                return "facet";
            }
        };
        CredentialManager credentials = new ModuleSource(handlers, authenticators, records, null, null, null, null,
                Configuration.builder().baseUrl(URI.create("https://idp.service.example/fido")).packageInfo(new PackageInfo())
                        .facetId("facet").registrationRequestPath("/reg").registrationResponsePath("/reg")
                        .authenticationRequestPath("/auth").authenticationResponsePath("/auth").deregistrationRequestPath("/dereg")
                        .dispatchTargetResourcePath("/targets").deviceResourcePath("/devices").networkTimeoutInSeconds(60)
                        .authenticationRetryIntervalInSeconds(1).authenticationMaxRetries(3).userInteractionTimeoutInSeconds(10).build(),
                facet);

        BaseOperation transaction = new BaseOperation() {
            public String getName() { return "appID"; }
            public String getDescription() { return "finalChallenge"; }
            public List<TcDisplayInfo> getSteps() { return Collections.emptyList(); }
            public List<String> getParameterNames() { return Collections.emptyList(); }
            public Object invoke(int selector, Object... arguments) { return null; }
        };
        AsyncOperationResult result = credentials.verifyCredential("alice", AuthOperation.createForRequest(transaction, 1), null);
        assertEquals(AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED, result.getStatusCode());
    }

    /**
     * A PIN lockout or a lost key that the authenticator reports reaches the app's onError with the codes that
     * MainActivityViewModel checks before LocalCleanUpUtils deletes the authenticator; a cancel stays a cancel.
     */
    @Test
    public void authenticatorFailuresReachTheAppAsItsErrorCodes() {
        List<OperationError> errors = new ArrayList<>();
        OutOfBandAuthenticationOperation operation = new OutOfBandAuthenticationOperation(() -> { });
        Consumer<OperationError> collect = errors::add;
        operation.onError(collect);
        // As OutOfBandOperations.performAuthentication hands the operation's errors to FidoAuthenticationOperation.
        SessionCallback onError = ConsumerAdapters.ofOperationError(ErrorListeners.wrap(new AuthenticationErrorListener(operation)));
        for (AuthenticatorStatusCode status : Arrays.asList(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_LOCKOUT,
                AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY, AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED)) {
            // As Session turns the authenticator's status into the result's, and processAuthentication that into its failure.
            onError.onSession(new OperationException(FidoErrorMapper.toFidoErrorCode(StatusMapper.fromStatus(status).toAsmStatus()), null),
                    SessionProvider.EmptySessionProvider.instance());
        }
        assertTrue(ErrorExtensionsKt.isPinLockout(errors.get(0), Authenticator.PIN_AUTHENTICATOR_AAID));
        assertTrue(ErrorExtensionsKt.areKeysInvalidated(errors.get(1)));
        assertTrue(ErrorExtensionsKt.isUserCanceled(errors.get(2)));
    }

    /**
     * The final challenge params that processAuthentication signs carry the request header's appID, the request's
     * challenge and the facet ID that the facet check returned, in the fields registration fills the same way.
     */
    @Test
    public void finalChallengeParamsCarryAppIdChallengeAndFacetId() throws Exception {
        Object[] formatted = new Object[1];
        ConfigReader jsonParser = new ConfigReader() {
            public String normalize(String file) { return file; }
            public String format(Object obj) { formatted[0] = obj; throw new IllegalStateException("stop after the params"); }
            public <T> java.util.Set<T> readSet(String file, Class<T> klass) { return null; }
            public <T> List<T> readList(String file, Class<T> klass) { return null; }
            public <T> T readOne(String file, Class<T> klass) { return null; }
        };
        FidoAuthenticationOperation authentication = new FidoAuthenticationOperation(null, null, null, null, null, null,
                null, jsonParser, null, null, null, null, null, null, null, null, null);
        AppDescriptor header = new AppDescriptor() {
            public String getAppId() { return "https://idp.service.example/appid"; }
            public Object dispatch(int opCode, Object... args) { return null; }
            public String getName() { return null; }
            public String getOperation() { return null; }
            public List<HeaderEntry> getExtensions() { return null; }
            public ShortPair2 getVersion() { return null; }
        };
        VerificationSession session = new VerificationSession(VerificationContext.UAF);
        session.setChallenge(new TransactionResponse() {
            public Object dispatch(int opCode, Object... args) { return null; }
            public String getLabel() { return "challenge"; }
            public AppDescriptor getConfig() { return header; }
            public List<TcDisplayInfo> getTransactions() { return Collections.emptyList(); }
            public Builder getHeader() { return null; }
            public Descriptor getSignature() { return null; }
        });
        // As FacetVerifier2 stores the facet check's result.
        session.setMessage("android:apk-key-hash:facet");
        SdkConfig3 config = new SdkConfig3() {
            public ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector authenticatorSelector() { return null; }
            public ch.nevis.mobile.sdk.api.operation.selection.AccountSelector accountSelector() { return null; }
            public ch.nevis.mobile.sdk.api.operation.RetryPolicy retryPolicy() { return null; }
            public VerificationSession authorizationSettings() { return session; }
            public HttpSession sessionSettings() { return null; }
            public Consumer<ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider> authorizationConsumer() { return null; }
            public UserVerifierFactory operationSettings() { return null; }
            public ch.nevis.mobile.sdk.api.operation.RequestHeaders requestHeaders() { return null; }
            public SessionCallback transportSettings() { return null; }
            public Object dispatch(int i, Object... objArr) { return null; }
        };
        Method process = FidoAuthenticationOperation.class.getDeclaredMethod("processAuthentication", String.class, URI.class, SdkConfig3.class);
        process.setAccessible(true);
        try {
            process.invoke(authentication, "alice", URI.create("https://idp.service.example/fido"), config);
            fail();
        } catch (InvocationTargetException stopped) {
            assertTrue(stopped.getCause() instanceof IllegalStateException);
        }
        AuthConfig params = (AuthConfig) formatted[0];
        assertEquals("https://idp.service.example/appid", params.getAppId());
        assertEquals("challenge", params.getLabel());
        assertEquals("android:apk-key-hash:facet", params.getFacetId());
    }
}
