/*
 * Runs one authentication step against a BiometricDevice for an encrypted TLV request and turns
 * the outcome into an AuthResult. authenticate parses the request into an EncryptedPayloadBase and
 * calls buildResponse. buildResponse checks enrollment, derives a key name from a SHA digest of
 * the challenge, generates a key pair and has the device sign. On success it asks
 * SignedRequestFactory for a signed request, which travels in the response config. Every entry
 * point and helper routes through process or the static execute, which reduce a fixed selector
 * modulo a seed-derived value to choose a branch. Failures map to AuthenticatorStatusCode values,
 * and toFailure turns any exception into a failed AuthResult.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Signature;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class AuthenticatorProcessor {

    /**
     * Log tag for every message here; assigned once in the static initializer and read by all
     * later calls.
     */
    private static String TAG;
    private final ProviderA keyService;
    private final Base64Codec encoder;
    private final CryptoHelper signer;
    private final ErrorMapper2 callbackFactory;
    private final SignedRequestFactory assertionBuilder;
    private final TaskRunner eventTracker;

    static {
        // Set to empty first so TAG holds a value before the built text replaces it.
        TAG = "";
        short key = (short) (KeyProviderE.getSeedHash() ^ 0x988);
        short key2 = (short) (KeyProviderE.getSeedHash() ^ 0x108b);
        // The buffer holds at most 24 code points; index counts how many were written and bounds
        // the String built from them.
        int[] content = new int[24];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            final int codePoint = iterator.nextChar();
            final CharCodec codec = CharCodec.forCode(codePoint);
            content[index] = codec.decodeChar(key + index + codec.encodeChar(codePoint) - key2);
            index++;
        }
        TAG = new String(content, 0, index);
    }

    @Inject
    public AuthenticatorProcessor(ProviderA keyService,
                                  Base64Codec encoder,
                                  CryptoHelper crypto,
                                  ErrorMapper2 callbackFactory,
                                  SignedRequestFactory assertionBuilder,
                                  TaskRunner eventTracker) {
        this.keyService = keyService;
        this.encoder = encoder;
        this.signer = crypto;
        this.callbackFactory = callbackFactory;
        this.assertionBuilder = assertionBuilder;
        this.eventTracker = eventTracker;
    }

    /**
     * Static dispatcher used by the payload and enrollment helpers; it returns null when the
     * remainder matches no branch.
     */
    public static Object execute(int selector, Object... values) {
        {
            Object result = null;
            // This local TAG hides the static field and holds only the branch number; remainders
            // other than 6, 7 and 8 return null.
            int TAG = selector % (KeyProvider2.getSeed() ^ 0xed2504f1);
            if (TAG != 6) {
                if (TAG != 7) {
                    if (TAG == 8) {
                        // Turns the payload's encrypted-key bytes into text by UTF-8 decoding.
                        result = new String(((EncryptedPayloadBase) values[0]).getEncryptedKey(), StandardCharsets.UTF_8);
                    }
                } else {
                    EncryptedPayloadBase b = (EncryptedPayloadBase) values[0];
                    final SecureRandom secureRandom = new SecureRandom();
                    // 32 fresh random bytes lead the frame, followed by the auth tag and the
                    // encrypted key, so the returned bytes differ on each call even for the same
                    // payload.
                    final byte[] iv = new byte[32];
                    secureRandom.nextBytes(iv);

                    result = (EncodedFrame.create().encode(iv).decode(b.getAuthTag()).parse(b.getEncryptedKey()).build().toBytes());
                }
            } else {
                BiometricDevice device = (BiometricDevice) values[0];
                String alias = (String) values[1];
                final boolean isSecondary = (boolean) values[2];
                UserEnrollment userEnrollment = device.userEnrollment();
                // First looks for an enrollment under the given alias with the given secondary
                // flag.
                if (EnrollmentChecker.isEnrolledFor(userEnrollment, alias, isSecondary)) {
                    result = true;
                } else {
                    // Only an AuthenticatorAdapter gets a second lookup under a built-in name; any
                    // other device counts as not enrolled.
                    if (device instanceof AuthenticatorAdapter) {
                        AuthenticatorAdapter authenticator = (AuthenticatorAdapter) device;
                        short key = (short) (KeyProviderE.getSeedHash() ^ 16440);
                        int[] content = new int[30];
                        CodePointIterator iterator = new CodePointIterator("");
                        int index = 0;
                        while (iterator.hasNext()) {
                            final int codePoint = iterator.nextChar();
                            final CharCodec codec = CharCodec.forCode(codePoint);
                            content[index] = codec.decodeChar(key + key + key + index + codec.encodeChar(codePoint));
                            index++;
                        }
                        if (EnrollmentChecker.isEnrolledFor(userEnrollment, new String(content, 0, index), isSecondary)) {
                            // When the fallback name matches, the adapter records the requested
                            // alias through setLastError and the check still succeeds.
                            authenticator.setLastError(alias);
                            result = true;
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                }
            }
            return result;
        }
    }

    private static boolean checkEnrollment(BiometricDevice device, String keyHandle, boolean secondary) {
        // The result is unboxed, so the selector must land on the enrollment branch, which always
        // yields true or false.
        return (boolean) execute(140062, device, keyHandle, secondary);
    }

    private static String getKeyHandle(EncryptedPayloadBase payload) {
        return (String) execute(157571, payload);
    }

    private AuthenticatorResponse buildResponse(BiometricDevice device, EncryptedPayloadBase payload, UserVerifierFactory input, PolicyCodec policy) {
        return (AuthenticatorResponse) process(120053, device, payload, input, policy);
    }

    private static byte[] getChallenge(EncryptedPayloadBase payload) {
        return (byte[]) execute(17514, payload);
    }

    /**
     * Instance dispatcher for the three flows that need the injected services.
     */
    private Object process(int selector, Object... values) {
        {
            Object result = null;
            // Remainders 1, 2 and 5 select failure mapping, full authentication and response
            // building; any other value returns null.
            int tag = selector % (KeyProvider2.getSeed() ^ 0xed2504f1);
            if (tag != 1) {
                if (tag != 2) {
                    if (tag != 5) {
                        return null;
                    }
                    BiometricDevice dev = (BiometricDevice) values[0];
                    EncryptedPayloadBase payload = (EncryptedPayloadBase) values[1];
                    UserVerifierFactory input = (UserVerifierFactory) values[2];
                    PolicyCodec policy = (PolicyCodec) values[3];
                    Logger.debug(TAG, LogStrings.decodeString("", (short) (KeyProviderD.value() ^ 0x2d78), (short) (KeyProviderD.value() ^ 0x7ce0)),
                            new Object[]{});

                    AuthenticatorStatusCode statusCode;
                    // The do-while(false) runs once. Each break jumps to the shared end, which
                    // builds a response from statusCode alone, while the early returns carry
                    // fuller responses.
                    do {
                        String keyHandle = getKeyHandle(payload);
                        String userId = keyHandle;
                        final boolean isSecondary = policy.isSecondary();

                        // A missing enrollment skips all key work and ends with
                        // UAF_CMD_STATUS_USER_NOT_ENROLLED.
                        if (checkEnrollment(dev, userId, isSecondary)) {
                            final byte[] challenge = getChallenge(payload);
                            byte[] challengeHash = signer.digestSha(challenge);
                            // The SHA digest of the challenge, encoded by Base64Codec, becomes the
                            // key name for generateKeyPair and getSignature, so the same challenge
                            // always yields the same name.
                            String challengeKey = encoder.encode(challengeHash);

                            // The text of the device key store's endpoint serves as the account
                            // identifier for key generation.
                            String accountId = dev.getKeyStore().getEndpoint().toString();
                            AuthConfig2 policy2 = policy.getPolicy();
                            Signature signature = null;
                            AuthenticatorResult2 authenticationResult;

                            ResponseBuilder responseBuilder;
                            try {
                                keyService.generateKeyPair(challengeKey, accountId, payload.getIv(), policy);

                                // With a remembered policy, the signature object is fetched before
                                // signing and passed into the session context; otherwise it stays
                                // null until after signing.
                                if (policy.isRemembered()) {
                                    signature = keyService.getSignature(challengeKey, policy2);
                                }
                                authenticationResult = dev.signData(getKeyHandle(payload), null, input,
                                        SessionContext.getDefaultFactory().withOtherFlag(policy.isSecondary()).withFlag(policy.isLocked()).signedWith(signature).getResult());
                            } catch (OperationException3 ex) {
                                Logger.logThrowable(TAG, ex, ClassNameDecoder.decodeString("", (short) (KeyProvider2.getSeed() ^ 22886)));
                                // A key that has gone ends the attempt with
                                // UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY through the shared
                                // end.
                                statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY;
                                break;
                            } catch (AuthenticatorException ex) {
                                Logger.logThrowable(TAG, ex, ErrorLabels.decodeString("", (short) (ConfigValues.randomInt() ^ 0x291a)));
                                // Device errors return at once with the exception's own status
                                // code instead of going through the shared end.
                                responseBuilder = AuthenticatorResponse.requestBuilder();
                                authenticationResult = OptionalStatusResult.ofStatus(ex.getStatusCode());
                                return responseBuilder.withSource(authenticationResult).build();
                            }

                            // Only an OK status goes on to build the signed request; any other
                            // device result is returned unchanged inside a response.
                            if (AuthenticatorStatusCode.UAF_CMD_STATUS_OK == authenticationResult.getStatusCode()) {
                                // The device must support the payload's JWK; otherwise the JWK is
                                // logged and the attempt ends with
                                // UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED.
                                final boolean supported = dev.isAvailableFor(payload.getJwk());
                                if (supported) {
                                    OperationRequestBase request;
                                    try {
                                        // Remembered policies reuse the signature from the device
                                        // result, while others fetch one now under the same key
                                        // name.
                                        signature = policy.isRemembered() ? authenticationResult.getSignature().get()
                                                : keyService.getSignature(challengeKey, policy2);
                                        request = assertionBuilder.signWithProof(dev, payload, signature, challengeHash,
                                                policy.getAuthenticator(), policy2);
                                    } catch (AuthClientException2 | OperationException3 ex) {
                                        Logger.logThrowable(TAG, ex, ApiErrors.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffefbf), (short) (MersenneRandom.nextInt() ^ 0xffffc0ff)));
                                        // Failing to produce the signed request ends the attempt
                                        // with UAF_CMD_STATUS_ERR_UNKNOWN.
                                        statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN;
                                        break;
                                    }

                                    Logger.debug(TAG, LookupStringDecoderF.decodeString("", (short) (KeyProviderD.value() ^ 6645)), new Object[]{});
                                    // A successful response carries the default status, the raw
                                    // challenge as data and the signed request as config, which
                                    // authenticate later reads back.
                                    responseBuilder = AuthenticatorResponse.requestBuilder().withSource(OptionalStatusResult.getDefault()).withData(challenge).withConfig(request);

                                    return responseBuilder.build();

                                } else {
                                    StringBuilder message = new StringBuilder();
                                    short key = (short) (KeyProviderE.getSeedHash() ^ 0x5c6);
                                    short key2 = (short) (KeyProviderE.getSeedHash() ^ 0x2ce3);
                                    int[] content = new int[18];
                                    CodePointIterator iterator = new CodePointIterator("");
                                    int index = 0;
                                    while (iterator.hasNext()) {
                                        final int codePoint = iterator.nextChar();
                                        final CharCodec codec = CharCodec.forCode(codePoint);
                                        content[index] = codec.decodeChar(key + index + codec.encodeChar(codePoint) + key2);
                                        index++;
                                    }
                                    StringBuilder prefixed = message.append(new String(content, 0, index)).append(payload.getJwk());
                                    short key3 = (short) (KeyProviderE.getSeedHash() ^ 0x1ac9);
                                    short key4 = (short) (KeyProviderE.getSeedHash() ^ 0x2d5e);
                                    int[] content2 = new int[19];
                                    CodePointIterator iterator2 = new CodePointIterator("");
                                    int index2 = 0;
                                    while (iterator2.hasNext()) {
                                        final int codePoint = iterator2.nextChar();
                                        final CharCodec codec = CharCodec.forCode(codePoint);
                                        // Unlike the first loop, this loop mixes the position with
                                        // key4 by multiplication and with key3 by XOR.
                                        content2[index2] = codec.decodeChar((index2 * key4 ^ key3) + codec.encodeChar(codePoint));
                                        index2++;
                                    }
                                    Logger.info(TAG, prefixed.append(new String(content2, 0, index2)).toString());
                                    statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED;
                                }
                            } else {
                                responseBuilder = AuthenticatorResponse.requestBuilder().withSource(authenticationResult);
                                return responseBuilder.build();
                            }
                        } else {
                            short key = (short) (MersenneRandom.nextInt() ^ 0xffffa922);
                            short key2 = (short) (MersenneRandom.nextInt() ^ 0xffffe47e);
                            int[] content = new int[67];
                            CodePointIterator iterator = new CodePointIterator("");
                            int index = 0;
                            while (iterator.hasNext()) {
                                final int codePoint = iterator.nextChar();
                                final CharCodec codec = CharCodec.forCode(codePoint);
                                // Each code point is shifted back by a KeyTable entry chosen by
                                // position modulo the table length, so the table repeats for
                                // longer text.
                                content[index] = codec.decodeChar(codec.encodeChar(codePoint)
                                        - (KeyTable.values[index % KeyTable.values.length] ^ index * key2 + key));
                                index++;
                            }
                            Logger.info(TAG, new String(content, 0, index));
                            statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED;
                        }

                    } while (false);
                    // Reached only through a break or the not-enrolled path, each of which sets
                    // statusCode first.
                    result = AuthenticatorResponse.fromStatus(statusCode);
                } else {
                    {
                        BiometricDevice device = (BiometricDevice) values[0];
                        TlvNode request = (TlvNode) values[1];
                        UserVerifierFactory input = (UserVerifierFactory) values[2];
                        PolicyCodec policy = (PolicyCodec) values[3];
                        AuthResult authenticationResponse;

                        {
                            // Submits ReflectiveRunner10 to the TaskRunner before parsing, so it
                            // is submitted even when parsing fails.
                            eventTracker.submit(ReflectiveRunner10.class);

                            try {
                                {
                                    EncryptedPayloadBase encTlv = EncryptedPayloadBase.parse(request);
                                    // An AuthClientException2 from parsing or building lands in
                                    // the catch below; other exceptions propagate to the caller.
                                    AuthenticatorResponse authenticatorResponse = buildResponse(device, encTlv, input, policy);

                                    TlvNode config = authenticatorResponse.getConfig();
                                    // The result pairs the response's authenticator with the
                                    // config, which holds the signed request on success.
                                    authenticationResponse = AuthResult.fromAuthenticator(authenticatorResponse.getAuthenticator(), config);

                                    result = authenticationResponse;
                                }
                            } catch (AuthClientException2 ex) {
                                short key = (short) (KeyProviderB.getIntValue() ^ 14101);
                                int[] content = new int[24];
                                CodePointIterator iterator = new CodePointIterator("");
                                int index = 0;
                                while (iterator.hasNext()) {
                                    final int codePoint = iterator.nextChar();
                                    final CharCodec codec = CharCodec.forCode(codePoint);
                                    content[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key + index));
                                    index++;
                                }
                                Logger.logThrowable(TAG, ex, new String(content, 0, index));
                                // The adapter wraps this processor and goes to ErrorMapper2 along
                                // with the exception and a built message, and ErrorMapper2 returns
                                // the result.
                                ErrorMappingAdapter adapter = new ErrorMappingAdapter(this);
                                short key2 = (short) (ConfigValues.randomInt() ^ 29168);
                                int[] content2 = new int[42];
                                CodePointIterator iterator2 = new CodePointIterator("");
                                int index2 = 0;
                                while (iterator2.hasNext()) {
                                    final int codePoint = iterator2.nextChar();
                                    final CharCodec codec = CharCodec.forCode(codePoint);
                                    content2[index2] = codec.decodeChar(key2 + index2 + codec.encodeChar(codePoint));
                                    index2++;
                                }
                                result = callbackFactory.fromException(ex, new String(content2, 0, index2), adapter);

                            }
                        }
                    }
                }
            } else {
                {
                    Exception ex = (Exception) values[0];
                    // Submits VerificationInitializer before mapping, so it runs for every failure
                    // passed in.
                    eventTracker.submit(VerificationInitializer.class);

                    // Any exception that is not an AuthenticatorException falls back to
                    // UAF_CMD_STATUS_ERR_UNKNOWN.
                    AuthenticatorStatusCode statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN;
                    if (ex instanceof AuthenticatorException) {
                        AuthenticatorException aex = (AuthenticatorException) ex;
                        statusCode = aex.getStatusCode();
                    }
                    // The failed result reuses the config of a status-only response for the same
                    // code.
                    AuthResult authFail = AuthResult.fromStatus(statusCode, AuthenticatorResponse.fromStatus(statusCode).getConfig());
                    result = authFail;
                }
            }
            return result;
        }
    }

    AuthResult toFailure(Exception e) {
        return (AuthResult) process(200081, e);
    }

    /**
     * Passes any selector straight to process; the values must match the types that branch casts
     * to, or a ClassCastException is thrown.
     */
    public Object invoke(int r, Object... a) {
        return process(r, a);
    }

    /**
     * The AuthResult comes either from the built response or from ErrorMapper2 after an
     * AuthClientException2.
     */
    public AuthResult authenticate(BiometricDevice device, TlvNode request, UserVerifierFactory input, PolicyCodec policy) {
        return (AuthResult) process(227593, device, request, input, policy);
    }
}
