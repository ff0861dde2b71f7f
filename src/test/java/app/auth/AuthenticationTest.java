package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import ch.admin.viam.vaccess.util.ErrorExtensionsKt;
import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK side of out-of-band authentication after the selection steps, built as SdkComponent builds it. */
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

    /** FacetVerifier's answers to an authentication, an empty facet and a failed facet check, reach the operation's error listener. */
    @Test
    public void facetAnswersReachErrorListener() {
        List<FidoErrorCode> codes = new ArrayList<>();
        FidoErrorListener listener = new FidoErrorListener() {
            public void onFidoErrorBasic(FidoErrorCode c, URI u, RequestHeaders h, PasswordEnrollmentState p, HttpSession s) { }
            public void onFidoErrorDetailed(FidoErrorCode c, URI u, RequestHeaders h, VerificationSession v, HttpSession s, DownloadCallback d) {
                codes.add(c);
            }
        };
        SdkConfig3 request = new SdkConfigImpl(null, null, null, null, null, null, null, null, null);
        FacetVerifier2 verifier = new FacetVerifier2(new FidoAuthenticationOperation(null, null, null, null, null, null, null, null,
                null, null, null, null, listener, null, null, null, null), URI.create("https://idp.service.example/fido"), request);
        verifier.onMessage("");
        verifier.onResult(new FidoException(FidoErrorCode.PROTOCOL_ERROR));
        assertEquals(Arrays.asList(FidoErrorCode.UNTRUSTED_FACET_ID, FidoErrorCode.PROTOCOL_ERROR), codes);
    }
}
