package app.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's registration after authenticator selection, built as its component builds the classes. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static final String APP = "https://app.example.test";
    private static final URI SERVER = URI.create("https://auth.example.test/");

    /**
     * The register request that FidoOperationHandler hands to the authenticator carries the username where
     * ModuleSource and the authenticator read it, and the authenticator's answer (key handle, KeyID in the KRD)
     * reads back as UafAsmHandler reads it to store the credential.
     */
    @Test
    public void registerRequestAndAnswerReachTheirReaders() throws Exception {
        List<AuthOperation> sent = new ArrayList<>();
        CredentialManager transport = (CredentialManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CredentialManager.class}, (proxy, method, args) -> {
                    sent.add((AuthOperation) args[0]);
                    return AsyncOperationResult.createEmpty().withStatus(AsmStatusCode.UAF_ASM_STATUS_ERROR).build();
                });
        AbstractOperationFactory device = new AbstractOperationFactory() {
            AuthConfig2 getRegistry() { return AuthConfig2.FIRST; }
            Authenticator2 getResolver() { return Authenticator2.FIRST; }
        };
        FidoOperationHandler handler = new FidoOperationHandler(null, null, null, transport, null, null,
                new AuthenticatorSelector2(null, null, null) {
                    Optional<AbstractOperationFactory> selectDevice(ClientStateBase state, DispatchBase request) { return Optional.of(device); }
                }, (ConfigReader) DaggerComponent.getClockProvider(new DaggerComponent(RuntimeEnvironment.getApplication())).get(),
                null, null, null, null, null, null, null, null, null, null, null, null,
                new AuthMethodAvailability(RuntimeEnvironment.getApplication(), new SdkVersionChecker(), "maker"),
                new AuthStepResolver(null, null) {
                    Optional<AuthenticatorId> resolveNextStep(ClientStateBase state, DispatchBase request) { return Optional.of(AuthenticatorId.FIRST); }
                });
        AppDescriptor header = AppDescriptor.getDefault().setAttestation(ShortPair2.DEFAULT)
                .setFacetId(AuthKey.REGISTRATION.getType()).setAppId(APP).setUsername("").build();
        PasswordEnrollmentState state = new PasswordEnrollmentState();
        state.setDispatch(new DispatchBase() { // a registration request as PageRecord holds it
            public String getName() { return "alice"; }
            public Descriptor getSettings() { return null; }
            public String getDescription() { return "challenge"; }
            public AppDescriptor getConfig() { return header; }
            public Object dispatch(int token, Object... args) { return null; }
        });
        state.setOrigin("facet");
        state.setStatus(1);
        try {
            FidoOperationHandler.notifyFailureTo(handler, params(state), SelectionTest.status(Authenticator.PIN_AUTHENTICATOR_AAID).getPolicy());
        } catch (FidoException expected) { // the transport above answers with an error
        }
        BaseAuthProvider registerIn = (BaseAuthProvider) sent.get(0).getNextStep().get();
        // ModuleSource hands getAlias() on as the username; AuthenticatorProcessor checks its enrolment under it.
        assertEquals(Arrays.asList("alice", APP), Arrays.asList(registerIn.getAlias(), registerIn.getName()));

        // The authenticator's answer as AuthenticatorProcessor builds it: the key handle, and the KeyID in the KRD.
        byte[] keyHandle = "handle".getBytes();
        byte[] keyId = "key-id".getBytes();
        SealedPayloadBase krd = SealedPayloadBase.builder().setEphemeralKey(new byte[] {1})
                .setPublicKey(OobMessage.factory().withRetryCount(1).withListener(Authenticator2.FIRST).withHeaders(AuthConfig2.FIRST).build())
                .setSignature(new byte[] {2}).setCipherText(keyId)
                .setDeviceInfo(Fingerprint.getSettings().withConnectTimeout(0).withReadTimeout(0).build()).setMacTag(new byte[] {3}).build();
        AuthenticatorResponse answer = AuthenticatorResponse.requestBuilder().withSource(OptionalStatusResult.getDefault()).withData(keyHandle)
                .withConfig(OperationRequestBase.builder().chainFromRequest(krd).chainFromSpec(TlvMessage.fromParts(new byte[] {4}, Collections.singletonList(new byte[] {5}))).resolve()).build();
        // UafAsmHandler.createSession reads this answer, then the key policy, whose separator is a hidden string:
        // the credential record is built from what is read here.
        AuthenticatorResponse parsed = AuthenticatorResponse.fromResult(AuthResult.fromStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_OK, answer.getConfig()));
        assertArrayEquals(keyHandle, parsed.getPayload().get());
        assertArrayEquals(keyId, parsed.getAttestation().get().getRequestHeader().getCipherText());
        // With AuthenticatorId.SOURCE, UafResponseFactory.signWithProof carries the signature in a KeyMaterial instead.
        OperationRequestBase sourced = OperationRequestBase.builder().chainFromRequest(krd).withSource(KeyMaterial.of(new byte[] {6})).resolve();
        assertArrayEquals(new byte[] {6}, OperationRequestBase.fromState(sourced.getConfig()).getOptionalPart().get().getBytes());
    }

    private static OperationParams params(PasswordEnrollmentState state) {
        return new OperationParams() {
            AuthenticatorSelectionFlow getConfig() { return null; }
            Runnable getCallback() { return null; }
            DeviceInformation getDeviceInfo() { return null; }
            Consumer<OperationError> getErrorHandler() { return null; }
            RequestHeaders getHeaders() { return null; }
            HttpSession getProtocol() { return null; }
            PasswordEnrollmentState getRequest() { return state; }
            UserVerifierFactory getSuccessHandler() { return null; }
            URI getUri() { return SERVER; }
            boolean isCancellable() { return false; }
            boolean isRetryable() { return false; }
            boolean isSecure() { return false; }
        };
    }

    /** An RSA public key (its modulus has the top bit set) encodes, as getEncodedPublicKey sends it, with its modulus positive. */
    @Test
    public void rsaPublicKeyEncodesItsModulus() throws Exception {
        RSAPublicKey key = (RSAPublicKey) KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic();
        byte[] encoded = (byte[]) new ProviderA(null, null, null, null, null, null, null).invoke(20026, key); // encodeRsaPublicKey
        assertEquals(key.getModulus(), ASN1Integer.getInstance(ASN1Sequence.getInstance(encoded).getObjectAt(0)).getValue());
    }
}
