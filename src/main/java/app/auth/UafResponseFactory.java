/*
 * Builds and signs UAF response messages in two flows. signRequest assembles a Message from the
 * device endpoint, a header, a derived key, the body and extra data, then signs the message's
 * config bytes. signWithProof builds a sealed payload from the encrypted data and the key bundle,
 * then attaches either a bare signature or a signature with a certificate chain, chosen by the
 * payload's JWK marker. Public and helper methods all send fixed codes to one private dispatcher
 * that rethrows failures unchanged, and each flow submits four task classes to the runner.
 */
package app.auth;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

public class UafResponseFactory implements SignedRequestFactory {

    /**
     * Produces the signature bytes for both flows and the encoded public key placed in sealed
     * payloads.
     */
    private final ProviderA signer;
    /**
     * Turns a key bundle into the string used as the public-key input and as the key-store alias.
     */
    private final Base64Codec codec;
    /**
     * Source of the freshly derived key written into each signed Message.
     */
    private final CryptoHelper nonceSource;
    private final KeyStoreHolder keyStoreLoader;
    private final TaskRunner registry;

    public UafResponseFactory(ProviderA signer, Base64Codec codec,
                              CryptoHelper cryptoHelper, KeyStoreHolder keyStoreHolder,
                              TaskRunner taskRunner) {
        this.signer = signer;
        this.codec = codec;
        this.nonceSource = cryptoHelper;
        this.keyStoreLoader = keyStoreHolder;
        this.registry = taskRunner;
    }

    /**
     * Signs the incoming request.
     */
    @Override
    public AuthCredential signRequest(BiometricDevice authenticator, TokenFields body, boolean encrypt, Signature signature, byte[] ad, AuthConfig2 config)
            throws WrappedException, OperationException3 {
        return (AuthCredential) dispatch2(19882, authenticator, body, encrypt, signature, ad, config);
    }

    @Override
    public OperationRequestBase signWithProof(BiometricDevice authenticator, EncryptedPayloadBase encrypted, Signature signature, byte[] assertion, Authenticator2 authenticatorId, AuthConfig2 config)
            throws AuthClientException2, OperationException3 {
        return (OperationRequestBase) dispatch2(29923, authenticator, encrypted, signature, assertion, authenticatorId, config);
    }

    public Object dispatch(int code, Object... args) {
        return dispatch2(code, args);
    }

    private SealedPayloadBase buildRequest(BiometricDevice authenticator, EncryptedPayloadBase encrypted, byte[] keyBundle, Authenticator2 authenticatorId, AuthConfig2 config) throws OperationException3 {
        return (SealedPayloadBase) dispatch2(10009, authenticator, encrypted, keyBundle, authenticatorId, config);
    }

    private Message createSignedPayload(BiometricDevice authenticator, TokenFields body, boolean encrypt, byte[] ad, AuthConfig2 fido2Data) throws WrappedException {
        return (Message) dispatch2(67533, authenticator, body, encrypt, ad, fido2Data);
    }

    private TlvMessage createAssertion(Signature signature, byte[] cborBytes, byte[] keyBundle) throws OperationException3 {
        return (TlvMessage) dispatch2(157566, signature, cborBytes, keyBundle);
    }

    private KeyMaterial createSignature(Signature signature, byte[] cborBytes) throws OperationException3 {
        return (KeyMaterial) dispatch2(85038, signature, cborBytes);
    }

    private SignedEnvelope buildHeader(BiometricDevice authenticator, boolean
            encrypt, AuthConfig2 fido2Data) {
        return (SignedEnvelope) dispatch2(132555, authenticator, encrypt, fido2Data);
    }

    // Routes each call by its code reduced modulo the runtime seed.
    private Object dispatch2(int code, Object... args) {
        try {
            int index = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            switch (index) {
                // Builds the sealed payload from the key store's endpoint text as UTF-8 bytes and
                // an OOB message from the retry count, authenticator id and config. It adds the
                // encrypted payload's IV, the key bundle, device timing data and the signer's
                // public key for the bundle's encoded form, in the builder order shown.
                case 5: {
                    BiometricDevice authenticator = (BiometricDevice) args[0];
                    EncryptedPayloadBase encrypted = (EncryptedPayloadBase) args[1];
                    byte[] keyBundle = (byte[]) args[2];
                    Authenticator2 authenticatorId = (Authenticator2) args[3];
                    AuthConfig2 config = (AuthConfig2) args[4];
                    ClientStateBase state = authenticator.getKeyStore();
                    byte[] endpoint = state.getEndpoint().toString().getBytes(StandardCharsets.UTF_8);
                    OobMessage oob = OobMessage.factory().withRetryCount(state.getRetryCount()).withListener(
                                    authenticatorId).withHeaders(config)
                            .withListener(authenticatorId).build();
                    byte[] iv = encrypted.getIv();
                    Fingerprint fingerprint = Fingerprint.getSettings().withConnectTimeout(authenticator.getTimestamp()).withReadTimeout(
                            authenticator.getValidityPeriod()).build();
                    byte[] pubKey = signer.getEncodedPublicKey(codec.encode(keyBundle), authenticatorId);
                    return SealedPayloadBase.builder().setEphemeralKey(endpoint).setPublicKey(oob).setSignature(iv)
                            .setCipherText(keyBundle).setDeviceInfo(fingerprint).setMacTag(pubKey).build();
                }

                // The header carries the key store's retry count and the config, plus a key id of
                // code 1 when encrypt is set and 0 otherwise.
                case 2: {
                    BiometricDevice authenticator = (BiometricDevice) args[0];
                    boolean encrypt = (Boolean) args[1];
                    AuthConfig2 fido2Data = (AuthConfig2) args[2];
                    int retryCounter = authenticator.getKeyStore().getRetryCount();
                    return SignedEnvelope.createDefault().setTimeout(retryCounter)
                            .setCallback(fido2Data).setHeaders(
                                    KeyId.fromCode(encrypt ? 1 : 0))
                            .build();
                }

                // Bare signature over the CBOR bytes wrapped as KeyMaterial, with no certificates.
                case 4: {
                    Signature signature = (Signature) args[0];
                    byte[] cborBytes = (byte[]) args[1];
                    byte[] signatureBytes = signer.signData(signature, cborBytes);
                    return KeyMaterial.of(signatureBytes);
                }

                // Builds the message from the endpoint bytes, header, a newly derived key, the
                // body bytes, the AAD, the caller's extra data and a key reference made from the
                // device timestamp.
                case 6: {
                    BiometricDevice authenticator = (BiometricDevice) args[0];
                    TokenFields body = (TokenFields) args[1];
                    boolean encrypt = (Boolean) args[2];
                    byte[] ad = (byte[]) args[3];
                    AuthConfig2 fido2Data = (AuthConfig2) args[4];
                    byte[] endpoint = authenticator.getKeyStore().getEndpoint().toString().getBytes(StandardCharsets.UTF_8);
                    SignedEnvelope header = buildHeader(authenticator, encrypt, fido2Data);
                    byte[] key = nonceSource.generateDerivedKey();
                    byte[] payload = body.getBody();
                    // Without encryption the AAD is an empty array. With encryption the body's AAD
                    // is read with get() and no presence check, so an encrypted body must supply
                    // it.
                    byte[] aad = encrypt ? (byte[]) body.getAad().get() : new byte[0];
                    byte[] signatures = ad;
                    KeyReference keyReference = KeyReference.of(authenticator.getTimestamp());
                    return Message.newBuilder().withNonce(endpoint).withProvider(header).withKey(
                            key).withIv(payload).withMac(aad).withSignature(signatures).withSpec(keyReference).build();
                }

                case 2375: {
                    BiometricDevice authenticator = (BiometricDevice) args[0];
                    TokenFields body = (TokenFields) args[1];
                    boolean encrypt = (Boolean) args[2];
                    Signature signature = (Signature) args[3];
                    byte[] ad = (byte[]) args[4];
                    AuthConfig2 fido2Data = (AuthConfig2) args[5];
                    // The message is built before anything is signed, because the signature covers
                    // the bytes of its config.
                    Message signedPayload = createSignedPayload(authenticator, body, encrypt, ad, fido2Data);
                    // Four task classes are queued between building the message and signing it.
                    registry.submit(AppStartup.class);
                    registry.submit(AuthWorker.class);
                    registry.submit(ReflectiveInvoker11.class);
                    registry.submit(ReflectiveInitializer9.class);
                    byte[] cborMessage = signedPayload.getConfig().getBytes();
                    // The resulting credential pairs the message with the signature over its
                    // config bytes.
                    byte[] signatures = signer.signData(signature, cborMessage);
                    return AuthCredential.fromBytes(signedPayload, signatures);
                }

                // Queues four task classes first, then builds the sealed payload and signs the
                // bytes of its config.
                case 2412: {
                    BiometricDevice authenticator = (BiometricDevice) args[0];
                    EncryptedPayloadBase encrypted = (EncryptedPayloadBase) args[1];
                    Signature signature = (Signature) args[2];
                    byte[] assertion = (byte[]) args[3];
                    Authenticator2 authenticatorId = (Authenticator2) args[4];
                    AuthConfig2 config = (AuthConfig2) args[5];
                    registry.submit(ReflectiveInitializer6.class);
                    registry.submit(ThreadLauncher2.class);
                    registry.submit(SessionCleaner.class);
                    registry.submit(WarmupTask.class);
                    SealedPayloadBase payload = buildRequest(authenticator, encrypted, assertion, authenticatorId, config);
                    byte[] cborBytes = payload.getConfig().getBytes();
                    AuthenticatorId jwk = encrypted.getJwk();
                    OperationChain result = OperationRequestBase.builder()
                            .chainFromRequest(payload);
                    // A JWK marker identical to AuthenticatorId.SOURCE takes a bare signature. Any
                    // other value, null included, takes the signature with certificate chain built
                    // from the assertion bytes.
                    if (jwk == AuthenticatorId.SOURCE) {
                        result.withSource(createSignature(signature, cborBytes));
                    } else {
                        result.chainFromSpec(createAssertion(signature, cborBytes, assertion));
                    }
                    return result.resolve();
                }

                // Looks up the certificate chain under the encoded key bundle in the KEYSTORE
                // store. A missing alias gives null from KeyStore, which becomes an empty chain,
                // not an error.
                case 3: {
                    Signature signature = (Signature) args[0];
                    byte[] cborBytes = (byte[]) args[1];
                    byte[] keyBundle = (byte[]) args[2];
                    String keyIdentifier = codec.encode(keyBundle);
                    try {
                        KeyStore keyStore = keyStoreLoader.getKeyStoreFor(
                                KeyStoreType.KEYSTORE);
                        List<byte[]> certificateChain = new ArrayList<>();
                        Certificate[] certificates = keyStore.getCertificateChain(keyIdentifier);
                        if (certificates != null) {
                            for (Certificate certificate : certificates) {
                                certificateChain.add(certificate.getEncoded());
                            }
                        }
                        byte[] signatureBytes = signer.signData(signature, cborBytes);
                        return TlvMessage.fromParts(signatureBytes, certificateChain);
                    } catch (Exception e) {
                        throw new OperationException3(ErrorCode.CERTIFICATE_ERROR, e);
                    }
                }

                // Unmatched indices return null, so the casting caller receives null.
                default: {
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets checked exceptions from the cases propagate without wrapping; the return type exists
     * only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
