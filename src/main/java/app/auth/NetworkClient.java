/*
 * Runs one authentication request against a biometric device and turns it into a signed response
 * or a status code. authenticate parses the TLV request and hands it to executeRequest.
 * executeRequest checks enrollment, validates the fields, derives a key handle by digesting the
 * request tag and confirming a stored key, checks the salt against the aad when a salt is given,
 * has the device sign, and builds the signed credential. Failures inside executeRequest become
 * status-only responses, while an AuthClientException2 that reaches authenticate goes to the error
 * mapper. The static logTag is shared by all logging, and dispatch, invoke and invokeStatic route
 * seed-reduced integer ids to the members.
 */
package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.util.Arrays;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class NetworkClient {

    /**
     * Checks whether a key exists for an encoded handle and supplies the Signature used before or
     * after the device signs.
     */
    private final ProviderA signatureProvider;
    /**
     * Turns the hashed key handle into the string id used for every key lookup.
     */
    private final Base64Codec encoder;
    /**
     * Digests the request tag into the key handle, and digests the salt for comparison with the
     * aad.
     */
    private final CryptoHelper hasher;
    /**
     * Turns an AuthClientException2 that escapes authenticate into an AuthResult.
     */
    private final ErrorMapper2 errorHandler;
    /**
     * Builds the signed credential once the device reports success.
     */
    private final SignedRequestFactory responseBuilder;
    /**
     * Receives a class submission at the start of authenticate and of handleFailure.
     */
    private final TaskRunner eventTracker;

    @Inject
    public NetworkClient(ProviderA signatureProvider, Base64Codec encoder, CryptoHelper hasher, ErrorMapper2 errorHandler, SignedRequestFactory responseBuilder, TaskRunner eventTracker) {
        this.signatureProvider = signatureProvider;
        this.encoder = encoder;
        this.hasher = hasher;
        this.errorHandler = errorHandler;
        this.responseBuilder = responseBuilder;
        this.eventTracker = eventTracker;
    }

    public AuthResult authenticate(String userId, BiometricDevice biometricManager, TlvNode request, UserVerifierFactory userVerifierFactory, SdkConfig sdkConfig) {
        // Submitted before parsing, so it happens even when the request later fails.
        eventTracker.submit(ReflectiveStarter.class);
        try {
            TokenFields loginRequest = TokenFields.parse(request);
            AuthResponse authResponse = executeRequest(userId, sdkConfig, biometricManager, loginRequest, userVerifierFactory);
            TlvNode config = authResponse.getConfig();
            return AuthResult.fromAuthenticator(authResponse.getRequest(), config);
        } catch (AuthClientException2 clientException) {
            // Decode the error message
            short seed = (short) (NoiseSource.nextSeed() ^ 0xb3f);
            // Builds the message text passed along with the exception; handleFailure is handed
            // over as a method reference for the error mapper to use.
            int[] decoded = new int[38];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                decoded[index] = codec.decodeChar(codec.encodeChar(c) - (seed + seed + seed + index));
                index++;
            }
            return errorHandler.fromException(clientException, new String(decoded, 0, index), this::handleFailure);
        }
    }

    /**
     * Returns a success response carrying the signed credential, a wrapped non-OK device result,
     * or a status-only response; every caught failure sets statusCode for the fromStatus call at
     * the end instead of propagating.
     */
    private AuthResponse executeRequest(String username, SdkConfig sdkConfig, BiometricDevice biometricManager, TokenFields request, UserVerifierFactory userVerifierFactory) {
        // Decode and log the trace message
        short traceSeed0 = (short) (SeedGenerator.getSeedInt() ^ 0xffff9b66);
        short traceSeed1 = (short) (SeedGenerator.getSeedInt() ^ 0xfffffbb6);
        int[] traceChars = new int[33];
        CharCursor traceCursor = new CharCursor("");
        int traceIndex = 0;
        while (traceCursor.hasNext()) {
            int c = traceCursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int code = codec.encodeChar(c);
            traceChars[traceIndex] = codec.decodeChar((KeyTable.keys[traceIndex % KeyTable.keys.length] ^ traceSeed0 + traceSeed0 + traceIndex * traceSeed1) + code);
            traceIndex++;
        }
        Logger.debug(logTag, new String(traceChars, 0, traceIndex));

        // Starting value only; each catch branch overwrites it before the final fromStatus.
        AuthenticatorStatusCode statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN;
        try {
            // Ensure the user name in the request is enrolled with the device
            checkUserEnrolled(biometricManager, username, sdkConfig.isEnabled());
            // Validate the request
            validateRequest(request);
            // Decode the key handle
            byte[] keyHandle = decodeKeyHandle(request);
            // Prepare the signature
            String keyId = encoder.encode(keyHandle);
            AuthConfig2 authConfig = sdkConfig.getMode();
            // Only a trusted configuration fetches the signature before signing; otherwise the
            // device session gets null here and the signature is fetched after signing.
            Signature signature = sdkConfig.isTrusted() ? signatureProvider.getSignature(keyId, authConfig) : null;
            // Validate the key handle
            boolean usesSignatureCounter = false;
            // A present, non-empty salt marks the signature-counter path and requires the aad
            // check; an absent or empty salt skips both.
            if (request.getSalt().isPresent() && request.getSalt().get().length != 0) {
                usesSignatureCounter = true;
                validateKeyHandle(request);
            }
            // Sign with the device
            AuthenticatorResult2 result = sendSignedRequest(biometricManager, request, username, sdkConfig, userVerifierFactory, signature);
            // A non-OK device status ends here without building a credential; wrapResponse may
            // rewrite ERR_UNKNOWN to ACCESS_DENIED.
            if (AuthenticatorStatusCode.UAF_CMD_STATUS_OK != result.getStatusCode()) {
                return wrapResponse(result);
            }
            // Re-obtain the signature for signing the response
            signature = sdkConfig.isTrusted() ? (Signature) result.getSignature().orElse(null) : signatureProvider.getSignature(keyId, authConfig);
            // Construct the response
            AuthCredential response = responseBuilder.signRequest(biometricManager, request, usesSignatureCounter, signature, keyHandle, authConfig);

            return AuthResponse.builder()
                .withContext(OptionalStatusResult.getDefault())
                .withOption(response)
                .build();
        } catch (AuthenticatorException a) {
            Logger.logThrowable(logTag, a, TextDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xfffffc49)));
            // The status carried by the exception, for example PARAMS_INVALID from a bad request
            // or USER_NOT_ENROLLED, becomes the response status.
            statusCode = a.getStatusCode();
        } catch (AuthClientException2 | WrappedException | OperationException3 e1) {
            // Order matters: an invalidated or unrecoverable key anywhere in the chain is checked
            // first, then a matching SignatureException cause; both map to
            // KEY_DISAPPEARED_PERMANENTLY and anything else maps to ERR_UNKNOWN.
            if (isKeyUnrecoverable(e1)) {
                // Decode the log message
                short seed0 = (short) (RandomSource.nextInt2() ^ 0x12bf);
                short seed1 = (short) (RandomSource.nextInt2() ^ 0x30ce);
                int[] decoded = new int[27];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    decoded[index] = codec.decodeChar(codec.encodeChar(c) - (KeyTable.keys[index % KeyTable.keys.length] ^ index * seed1 + seed0));
                    index++;
                }
                Logger.logThrowable(logTag, e1, new String(decoded, 0, index));
                statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY;
            } else if (!isKeyDisappeared(e1)) {
                Logger.logThrowable(logTag, e1, ProbeHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc0fa), (short) (SeedGenerator.getSeedInt() ^ 0xffffaee3)));
                statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN;
            } else {
                Logger.logThrowable(logTag, e1, SdkBootstrap.buildText("", (short) (EntropySource.randomInt() ^ 0x534b), (short) (EntropySource.randomInt() ^ 0x61)));
                statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY;
            }
        }

        return AuthResponse.fromStatus(statusCode);
    }

    /**
     * The key handle is the digest of the request's optional tag, not the tag itself; a missing
     * tag gives PARAMS_INVALID, and a missing key or a failing lookup both give
     * KEY_DISAPPEARED_PERMANENTLY.
     */
    private byte[] decodeKeyHandle(TokenFields request) throws AuthenticatorException {
        if (!request.getOptionalTag().isPresent()) {
            Logger.debug(logTag, ReflectionChecks.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x337f)));
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_PARAMS_INVALID);
        }
        byte[] keyHandle = hasher.digestSha(request.getOptionalTag().get());

        try {
            if (!signatureProvider.hasKey(encoder.encode(keyHandle))) {
                Logger.info(logTag, StateMixer.decodeString("", (short) (SeedHasher.getSeedHash() ^ 0x3580)));
                throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY);
            }
        } catch (OperationException3 e) {
            Logger.logThrowable(logTag, e, ClassNameDecoder.decodeStringC("", (short) (MersenneRandom.nextInt() ^ 0xffff89b2)));
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY);
        }

        return keyHandle;
    }

    /**
     * Throws USER_NOT_ENROLLED when the device's enrollment data does not list the user for the
     * given mode.
     */
    private void checkUserEnrolled(BiometricDevice biometricManager, String username, boolean isAuthentication) throws AuthenticatorException {
        if (!EnrollmentChecker.isEnrolledFor(biometricManager.userEnrollment(), username, isAuthentication)) {
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED);
        }
    }

    /**
     * Called only after the salt is found present and non-empty, so the salt get() cannot fail
     * here; it returns only when the aad is present, non-empty and equal byte for byte to the salt
     * digest, and every other case logs a case-specific message and throws
     * CANNOT_RENDER_TRANSACTION_CONTENT.
     */
    private void validateKeyHandle(TokenFields request) throws AuthenticatorException {
        if (request.getAad().isPresent() && request.getAad().get().length != 0) {
            if (Arrays.equals(hasher.digestSha(request.getSalt().get()), request.getAad().get())) {
                return;
            }
            // Decode the log message
            short seed = (short) (NoiseSource.nextSeed() ^ 0xa5b);
            int[] decoded = new int[43];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                decoded[index] = codec.decodeChar(seed + index + codec.encodeChar(c));
                index++;
            }
            Logger.debug(logTag, new String(decoded, 0, index));
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT);
        }
        // Decode the log message
        short seed0 = (short) (EntropySource.randomInt() ^ 0xe3c);
        short seed1 = (short) (EntropySource.randomInt() ^ 0x12f1);
        int[] decoded = new int[32];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            decoded[index] = codec.decodeChar(codec.encodeChar(c) - (seed0 + index) - seed1);
            index++;
        }
        Logger.debug(logTag, new String(decoded, 0, index));
        throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT);
    }

    /**
     * Rejects a request whose own validity check fails with PARAMS_INVALID before any key work is
     * done.
     */
    private void validateRequest(TokenFields request) throws AuthenticatorException {
        if (!request.isValid()) {
            Logger.debug(logTag, MessageDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffe31f), (short) (SeedGenerator.getSeedInt() ^ 0xffffb942)));
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_PARAMS_INVALID);
        }
    }

    /**
     * Only an AuthenticatorException keeps its own status; any other exception, or null, yields
     * ERR_UNKNOWN, and the result reuses the config of a status-only response for the same code.
     */
    AuthResult handleFailure(Exception exception) {
        eventTracker.submit(Starter.class);
        AuthenticatorStatusCode statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN;

        if (exception instanceof AuthenticatorException) {
            statusCode = ((AuthenticatorException) exception).getStatusCode();
        }

        return AuthResult.fromStatus(statusCode, AuthResponse.fromStatus(statusCode).getConfig());
    }

    /**
     * Starts from the first cause, so the exception passed in is never itself tested; returns true
     * only for a SignatureException cause whose toString contains the decoded marker text.
     */
    private boolean isKeyDisappeared(Throwable t) {
        Throwable cause = t;

        while ((cause = cause.getCause()) != null) {
            if (cause instanceof SignatureException) {
                if (cause.toString().contains(DecodingHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 0x7bdb)))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Tests the exception itself and then each cause in turn, returning true at the first link
     * that the invalidation check accepts or that is an UnrecoverableKeyException.
     */
    private boolean isKeyUnrecoverable(Throwable t) {
        Throwable cause = t;

        while (cause != null) {
            if (KeyInvalidationChecker.isKeyInvalidated(cause)) return true;
            if (cause instanceof UnrecoverableKeyException) return true;
            cause = cause.getCause();
        }

        return false;
    }

    /**
     * Builds the device session from the config flags and the signature, which is null in
     * untrusted mode, then signs the request salt or null; an OperationException3 is logged and
     * turned into KEY_DISAPPEARED_PERMANENTLY, and the final throw is reached only through that
     * catch.
     */
    private AuthenticatorResult2 sendSignedRequest(BiometricDevice biometricDevice, TokenFields request, String username, SdkConfig sdkConfig, UserVerifierFactory userVerifierFactory, Signature signature) throws AuthenticatorException {
        try {
            SessionContext sdkSession = SessionContext.getDefaultFactory()
                .withOtherFlag(sdkConfig.isEnabled())
                .withFlag(sdkConfig.isSecure())
                .signedWith(signature)
                .getResult();
            return biometricDevice.signData(username, request.getSalt().orElse(null), userVerifierFactory, sdkSession);
        } catch (OperationException3 operationException3) {
            Logger.logThrowable(logTag, operationException3, CipherHelper2.decodeText("", (short) (MersenneRandom.nextInt() ^ 0xfffff92e)));
        }

        throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY);
    }

    /**
     * Only ERR_UNKNOWN is rewritten: without a message it becomes a status-only ACCESS_DENIED
     * response, and with one it becomes an ACCESS_DENIED result that keeps the message; any other
     * status is wrapped unchanged.
     */
    private static AuthResponse wrapResponse(AuthenticatorResult2 result) {
        if (result.getStatusCode() == AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN) {
            if (!result.getErrorMessage().isPresent()) {
                return AuthResponse.fromStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED);
            }

            String errMsg = result.getErrorMessage().get();
            result = OptionalStatusResult.ofError(AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED, errMsg);
        }

        return AuthResponse.fromRequest(result);
    }

    /**
     * Reaches wrapResponse only when the reduced id is 8, with args[0] as an AuthenticatorResult2;
     * any other id returns null.
     */
    public static Object invokeStatic(int method, Object... args) {
        if (method % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 8) {
            return null;
        }
        return wrapResponse((AuthenticatorResult2) args[0]);
    }

    /**
     * Set once by the static block below when the class loads, before any instance method logs
     * with it.
     */
    private static String logTag;

    static {
        int secret = RandomSource.nextInt2();
        short secrets0;
        secrets0 = (short) (secret ^ 0x7a45);
        secret = RandomSource.nextInt2();
        short secrets1;
        secrets1 = (short) (secret ^ 0x13f1);
        // Capacity 20 bounds the decoded tag length; only the filled part becomes logTag.
        int[] _temp = new int[20];
        int _index = 0;
        CharCursor _it = new CharCursor("");
        while (_it.hasNext()) {
            int _char = _it.nextChar();
            int _i = _index;
            CharCodec _codec = CharCodec.forCode(_char);
            int _code = _codec.encodeChar(_char);
            _temp[_i] = _codec.decodeChar(secrets0 + _i + _code - secrets1);
            ++_index;
        }
        logTag = new String(_temp, 0, _index);
    }

    /**
     * Public entry point to the id-based dispatcher.
     */
    public Object invoke(int method, Object... args) {
        return dispatch(method, args);
    }

    // Routes a method id to the matching member
    private Object dispatch(int _methodId, Object... _args) {
        try {
        switch (_methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 1:
            return handleFailure((Exception) _args[0]);

        case 2:
            return authenticate((String) _args[0], (BiometricDevice) _args[1], (TlvNode) _args[2], (UserVerifierFactory) _args[3], (SdkConfig) _args[4]);

        case 5:
            return executeRequest((String) _args[0], (SdkConfig) _args[1], (BiometricDevice) _args[2], (TokenFields) _args[3], (UserVerifierFactory) _args[4]);

        case 6:
            validateRequest((TokenFields) _args[0]);
            return null;

        case 7:
            checkUserEnrolled((BiometricDevice) _args[0], (String) _args[1], (Boolean) _args[2]);
            return null;

        case 9:
            return decodeKeyHandle((TokenFields) _args[0]);

        case 10:
            return isKeyDisappeared((Throwable) _args[0]);

        case 11:
            return isKeyUnrecoverable((Throwable) _args[0]);

        case 12:
            validateKeyHandle((TokenFields) _args[0]);
            return null;

        case 13:
            return sendSignedRequest((BiometricDevice) _args[0], (TokenFields) _args[1], (String) _args[2], (SdkConfig) _args[3], (UserVerifierFactory) _args[4], (Signature) _args[5]);

        default:
            return null;
        }
        } catch (Throwable _e) { throw rethrow(_e); }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable _e) throws T {
        throw (T)_e;
    }
}
