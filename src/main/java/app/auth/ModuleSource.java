/*
 * Runs credential operations (password and PIN enrollment or change, verification, authentication
 * and reset) through one shared pipeline in executeOperation. That pipeline checks the operation
 * type, gets a per-operation handler to build an ASM request, picks the authenticator whose
 * version the operation names, runs an operation-specific lambda and hands its result back to the
 * same handler to create the session. Request-building and lambda failures that are ASM exceptions
 * are logged and returned as empty results carrying the status code, not thrown. Enrollment
 * records are read and removed through the record store, keyed by the app's signature hash, the
 * authenticator version and the user name.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

/**
 * Holds no mutable state of its own apart from the static log tag. Everything specific to one
 * operation travels through method arguments and the lambdas built in the public methods.
 */
@MobileAuthenticationClientScoped
public class ModuleSource implements CredentialManager {

    /**
     * Set once by the static initializer and passed to every Logger.logFailure call in this class.
     */
    private static String logTag = "";
    private final ProviderRegistry handlerProvider;
    private final AuthenticatorSet authenticatorRepository;
    private final AuthRecordStore enrollmentService;
    private final AuthenticatorProcessor operationFactory;
    private final NetworkClient authenticationDispatcher;
    private final AuthenticationOperationExecutor sessionHandler;
    private final PinPasswordOperations credentialBridge;
    /**
     * Despite its name, this holds the signature hash computed from the configured package info.
     * It is passed both to the record store and to request building, so records are looked up
     * under this hash.
     */
    private final String packageName;

    // The log tag is decoded when the class is loaded.
    static {
        // Both values are derived from runtime seeds XORed with fixed constants and only feed the
        // text computed in this block.
        short seed = (short) (SeedGenerator2.getIntValue() ^ 0x2bc7);
        short step = (short) (SeedGenerator2.getIntValue() ^ 0x5b20);
        int[] codePoints = new int[17];
        EncodedStringReader reader = new EncodedStringReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[length] = codec.fromValue(codec.toValue(codePoint)
                    - (DecoderKeys.TABLE[length % DecoderKeys.TABLE.length] ^ length * step + seed));
            length++;
        }
        // Only the first length entries of the buffer are used, so any unused slots are ignored.
        logTag = new String(codePoints, 0, length);
    }

    @Inject
    public ModuleSource(
            ProviderRegistry handlerProvider,
            AuthenticatorSet authenticatorRepository,
            AuthRecordStore enrollmentService,
            AuthenticatorProcessor operationFactory,
            NetworkClient authenticationDispatcher,
            AuthenticationOperationExecutor sessionHandler,
            PinPasswordOperations credentialBridge,
            Configuration config,
            SignatureHasher signatureHasher
    ) {
        this.handlerProvider = handlerProvider;
        this.authenticatorRepository = authenticatorRepository;
        this.enrollmentService = enrollmentService;
        this.operationFactory = operationFactory;
        this.authenticationDispatcher = authenticationDispatcher;
        this.sessionHandler = sessionHandler;
        this.credentialBridge = credentialBridge;
        // Computed once at construction. Every later record lookup and request uses this same
        // value for the lifetime of the instance.
        this.packageName = signatureHasher.getSignatureHash(config.packageInfo());
    }

    @Override
    public void clearAll() {
        // Delegates entirely to the record store and does not walk the authenticators.
        enrollmentService.clear();
    }

    @Override
    public AsyncOperationResult enrollPassword(String username, AuthOperation operation, PasswordEnroller enroller) {
        // The lambda captures the user name and enroller. It runs only after executeOperation has
        // checked the ENROLLMENT type, built the request and found the authenticator.
        OperationHandler3 operationContext = (biometricDevice, asmRequest) -> enrollPassword(username, enroller, biometricDevice, asmRequest);
        return executeOperation(username, ProviderKey.ENROLLMENT, operation, operationContext);
    }

    private AuthResult enrollPassword(String username, PasswordEnroller enroller, BiometricDevice biometricDevice, TlvNode asmRequest) throws AsmException3 {
        // The authenticator selected by version must be a PasswordAuthenticator, otherwise this
        // cast throws ClassCastException, which executeOperation does not catch.
        return credentialBridge.enrollPassword(username, (PasswordAuthenticator) biometricDevice, asmRequest, enroller);
    }

    @Override
    public AsyncOperationResult changePassword(String username, AuthOperation operation, PasswordChanger changer) {
        // Password change also requires the ENROLLMENT type, the same as enrollment.
        OperationHandler3 operationContext = (biometricDevice, asmRequest) -> changePassword(username, changer, biometricDevice, asmRequest);
        return executeOperation(username, ProviderKey.ENROLLMENT, operation, operationContext);
    }

    private AuthResult changePassword(String username, PasswordChanger changer, BiometricDevice biometricDevice, TlvNode asmRequest) throws AsmException3 {
        // Same cast requirement as enrollment: the selected authenticator must be a
        // PasswordAuthenticator.
        return credentialBridge.changePassword(username, (PasswordAuthenticator) biometricDevice, asmRequest, changer);
    }

    @Override
    public AsyncOperationResult enrollPin(String username, AuthOperation operation, PinEnroller enroller) {
        // PIN enrollment shares the ENROLLMENT type with the password operations; only the lambda
        // differs.
        OperationHandler3 operationContext = (biometricDevice, asmRequest) -> enrollPin(username, enroller, biometricDevice, asmRequest);
        return executeOperation(username, ProviderKey.ENROLLMENT, operation, operationContext);
    }

    private AuthResult enrollPin(String username, PinEnroller enroller, BiometricDevice biometricDevice, TlvNode asmRequest) throws AsmException3 {
        // Here the selected authenticator must be a PinAuthenticatorOperation for the cast to
        // succeed.
        return credentialBridge.enrollPinAsync(username, (PinAuthenticatorOperation) biometricDevice, asmRequest, enroller);
    }

    @Override
    public AsyncOperationResult changePin(String username, AuthOperation operation, PinChanger pinChanger) {
        // PIN change also runs under the ENROLLMENT type check.
        OperationHandler3 operationContext = (biometricDevice, asmRequest) -> changePin(username, pinChanger, biometricDevice, asmRequest);
        return executeOperation(username, ProviderKey.ENROLLMENT, operation, operationContext);
    }

    private AuthResult changePin(String username, PinChanger pinChanger, BiometricDevice biometricDevice, TlvNode asmRequest) throws AsmException3 {
        return credentialBridge.changePinAsync(username, (PinAuthenticatorOperation) biometricDevice, asmRequest, pinChanger);
    }

    @Override
    public AsyncOperationResult verifyCredential(String userId, AuthOperation operation, UserVerifierFactory input) {
        // The user id becomes the name used for request building, and the operation must carry the
        // VERIFICATION type.
        return executeOperation(userId, ProviderKey.VERIFICATION, operation, (biometricDevice, asmRequest) -> authenticate(input, userId, biometricDevice, asmRequest));
    }

    /**
     * Looks up the enrollment record for the signature hash, the authenticator's max version and
     * the user name. It then passes that record to the dispatcher, so verification needs a prior
     * enrollment on the same authenticator version.
     */
    private AuthResult authenticate(UserVerifierFactory input, String username, BiometricDevice biometricDevice, TlvNode asmRequest) throws AsmException3 {
        Optional<SdkConfig> enrollmentRecordOpt;
        try {
            enrollmentRecordOpt = enrollmentService.findRecord(packageName, biometricDevice.getMaxVersion(), username);
        } catch (AsmException e) {
            // Converts the store's AsmException so the lambda only ever fails with AsmException3,
            // which executeOperation catches.
            throw asAsmException3(e);
        }

        if (!enrollmentRecordOpt.isPresent()) {
            // A missing record is reported with a not-enrolled status. executeOperation turns it
            // into an empty result carrying that status.
            throw new AsmException3(AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED, ErrorCode.USER_NOT_ENROLLED);
        }

        return authenticationDispatcher.authenticate(username, biometricDevice, asmRequest, input, enrollmentRecordOpt.get());
    }

    @Override
    public AsyncOperationResult authenticate(AuthOperation operation, UserVerifierFactory input) {
        // The name is the alias of the operation's next step. That step must be present and be a
        // BaseAuthProvider; this is evaluated before any type check.
        return executeOperation(((BaseAuthProvider) operation.getNextStep().get()).getAlias(), ProviderKey.AUTHENTICATION, operation,
                (biometricDevice, asmRequest) -> authenticate(operation, input, biometricDevice, asmRequest));
    }

    private AuthResult authenticate(AuthOperation operation, UserVerifierFactory input, BiometricDevice biometricDevice, TlvNode asmRequest) throws AsmException3 {
        // Throws IllegalStateException when no user handle is found. That exception is not an
        // AsmException3, so it propagates out of executeOperation.
        PolicyCodec userHandle = extractUserHandle(operation);
        return operationFactory.authenticate(biometricDevice, asmRequest, input, userHandle);
    }

    /**
     * Scans the operation's items in order and parses the data of the first one whose label equals
     * a fixed identifier. Later items with the same label are ignored.
     */
    private PolicyCodec extractUserHandle(AuthOperation operation) {
        for (HeaderEntry extension : operation.getItems()) {
            String extensionId = extension.getLabel();
            if (HeapSnapshotProvider4.decodeString("", (short) (ConstantPool.nextInt2() ^ 0x1082)).equals(extensionId)) {
                return PolicyCodec.parse(extension.getData());
            }
        }
        // Reached only when no item matched, including when the operation has no items at all.
        String message = LookupStringDecoderF.decodeString("",
                (short) (KeyProvider2.getSeed() ^ 0x5df4),
                (short) (KeyProvider2.getSeed() ^ 0x5497));
        throw new IllegalStateException(message);
    }

    /**
     * Uses the operation's optional status code as the authenticator version. For example, a value
     * of 2 selects the first registered authenticator whose getMaxVersion() returns 2.
     */
    private BiometricDevice findAuthenticator(AuthOperation operation) {
        Optional<Integer> authenticatorVersionOpt = operation.getStatusCode();
        if (authenticatorVersionOpt.isPresent()) {
            int authenticatorVersion = authenticatorVersionOpt.get();
            for (BiometricDevice biometricDevice : authenticatorRepository.authenticators()) {
                if (biometricDevice.getMaxVersion() == authenticatorVersion) {
                    return biometricDevice;
                }
            }
            // Reached when a version was given but no registered authenticator matches it,
            // including when the repository is empty.
            StringBuilder builder = new StringBuilder();
            short seed = (short) (KeyProvider2.getSeed() ^ 0x225f);
            short offset = (short) (KeyProvider2.getSeed() ^ 0x1cb2);
            int[] codePoints = new int[38];
            EncodedStringReader reader = new EncodedStringReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[length] = codec.fromValue(seed + length + codec.toValue(codePoint) + offset);
                length++;
            }
            // The message ends with the requested version number, so the unmatched value shows up
            // in the exception.
            String message = builder.append(new String(codePoints, 0, length)).append(authenticatorVersion).toString();
            throw new IllegalStateException(message);
        }
        // Reached only when the operation carries no version at all.
        short seed = (short) (ConfigValues.randomInt() ^ 0x1443);
        short step = (short) (ConfigValues.randomInt() ^ 0x5cf4);
        int[] codePoints = new int[62];
        EncodedStringReader reader = new EncodedStringReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[length] = codec.fromValue((length * step ^ seed) + codec.toValue(codePoint));
            length++;
        }
        throw new IllegalStateException(new String(codePoints, 0, length));
    }

    /**
     * The order matters. The type check runs first so a mismatched operation never reaches a
     * handler, and the authenticator is looked up only after the request was built.
     */
    private AsyncOperationResult executeOperation(String name, ProviderKey expectedType, AuthOperation operation, OperationHandler3 handler) {
        verifyOperationType(operation, expectedType);

        // This local variable hides the field of the same name. Calls below go to the provider's
        // handler, not to the injected executor field.
        OperationHandler sessionHandler = handlerProvider.getProvider(operation);

        TlvNode asmRequest;
        try {
            // The request is built from the operation, the signature hash and the caller-supplied
            // name.
            asmRequest = sessionHandler.authenticate(operation, packageName, name);
        } catch (AsmException ex) {
            short seed = (short) (KeyProvider2.getSeed() ^ 0x1e81);
            int[] codePoints = new int[36];
            EncodedStringReader reader = new EncodedStringReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[length] = codec.fromValue(codec.toValue(codePoint)
                        - (DecoderKeys.TABLE[length % DecoderKeys.TABLE.length] ^ seed + length));
                length++;
            }
            // An ASM failure here is logged and returned as an empty result carrying its status
            // code. The authenticator lookup and the lambda are then skipped.
            Logger.logFailure(logTag, ex, new String(codePoints, 0, length), ex);
            return AsyncOperationResult
                    .createEmpty()
                    .withStatus(ex.getStatusCode())
                    .build();
        }

        // IllegalStateException from the lookup is not caught here and reaches the caller.
        BiometricDevice authenticator = findAuthenticator(operation);

        AuthResult authResult;
        try {
            // Only AsmException3 is turned into a status result. Runtime exceptions from the
            // lambda, such as a failed cast, propagate.
            authResult = handler.handle(authenticator, asmRequest);
        } catch (AsmException3 ex) {
            Logger.logFailure(logTag, ex, ErrorLabels.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffffb0a1)), ex);
            return AsyncOperationResult
                    .createEmpty()
                    .withStatus(ex.getStatusCode())
                    .build();
        }

        // On success, the same handler that built the request builds the result from the
        // operation, the hash and the lambda's result.
        return sessionHandler.createSession(operation, packageName, authResult);
    }

    /**
     * Compares the expected type with the operation's type using equals. On mismatch it throws
     * IllegalStateException whose message is fixed text, the actual type, a separator, the
     * expected type and closing text.
     */
    private static void verifyOperationType(AuthOperation operation, ProviderKey expectedType) {
        if (!expectedType.equals(operation.getType())) {
            StringBuilder builder = new StringBuilder();
            short prefixSeed = (short) (KeyProviderC.getSeedInt() ^ 0xffffaa42);
            int[] prefix = new int[24];
            EncodedStringReader prefixReader = new EncodedStringReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                prefix[prefixLength] = codec.fromValue(prefixSeed + prefixSeed + prefixSeed + prefixLength + codec.toValue(codePoint));
                prefixLength++;
            }
            builder.append(new String(prefix, 0, prefixLength)).append(operation.getType());
            short separatorSeed = (short) (ConfigValues.randomInt() ^ 0x1f46);
            int[] separator = new int[2];
            EncodedStringReader separatorReader = new EncodedStringReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                separator[separatorLength] = codec.fromValue(codec.toValue(codePoint) - (separatorSeed + separatorLength));
                separatorLength++;
            }
            builder.append(new String(separator, 0, separatorLength)).append(expectedType);
            short suffixSeed = (short) (MersenneRandom.nextInt() ^ 0xffff8948);
            int[] suffix = new int[14];
            EncodedStringReader suffixReader = new EncodedStringReader("");
            int suffixLength = 0;
            while (suffixReader.hasNext()) {
                int codePoint = suffixReader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                suffix[suffixLength] = codec.fromValue(suffixSeed + suffixLength + codec.toValue(codePoint));
                suffixLength++;
            }
            throw new IllegalStateException(builder.append(new String(suffix, 0, suffixLength)).toString());
        }
    }

    @Override
    public AsyncOperationResult resetCredential(String userId, AuthOperation operation) {
        // Requires the RESET type. The lambda calls the private overload, which delegates to the
        // injected executor field, not to the handler from the provider.
        return executeOperation(userId, ProviderKey.RESET, operation, (biometricDevice, asmRequest) -> removeCredential(userId, biometricDevice, asmRequest));
    }

    /**
     * Removes the user's record for every registered authenticator version. The first ASM failure
     * stops the loop, so later authenticators keep their records; an empty repository removes
     * nothing.
     */
    @Override
    public void removeCredential(String username) throws AsmException3 {
        for (BiometricDevice biometricDevice : authenticatorRepository.authenticators()) {
            try {
                enrollmentService.removeRecord(packageName, biometricDevice.getMaxVersion(), username);
            } catch (AsmException e) {
                throw asAsmException3(e);
            }
        }
    }

    private AuthResult removeCredential(String username, BiometricDevice biometricDevice, TlvNode asmRequest) throws AsmException3 {
        return sessionHandler.processRequest(username, biometricDevice, asmRequest);
    }

    /**
     * These static helpers call the private overloads and pass a checked AsmException3 on
     * unchanged through rethrow, so it leaves a signature that does not declare it.
     */
    static AuthResult changePassword(ModuleSource source, String username, PasswordChanger passwordChanger, BiometricDevice biometricDevice, TlvNode asmRequest) {
        try {
            return source.changePassword(username, passwordChanger, biometricDevice, asmRequest);
        } catch (AsmException3 e) {
            throw ModuleSource.<RuntimeException>rethrow(e);
        }
    }

    static AuthResult changePin(ModuleSource source, String username, PinChanger pinChanger, BiometricDevice biometricDevice, TlvNode asmRequest) {
        try {
            return source.changePin(username, pinChanger, biometricDevice, asmRequest);
        } catch (AsmException3 e) {
            throw ModuleSource.<RuntimeException>rethrow(e);
        }
    }

    static AuthResult removeCredential(ModuleSource source, String username, BiometricDevice biometricDevice, TlvNode asmRequest) {
        try {
            return source.removeCredential(username, biometricDevice, asmRequest);
        } catch (AsmException3 e) {
            throw ModuleSource.<RuntimeException>rethrow(e);
        }
    }

    static AuthResult enrollPassword(ModuleSource source, String username, PasswordEnroller enroller, BiometricDevice biometricDevice, TlvNode asmRequest) {
        try {
            return source.enrollPassword(username, enroller, biometricDevice, asmRequest);
        } catch (AsmException3 e) {
            throw ModuleSource.<RuntimeException>rethrow(e);
        }
    }

    static AuthResult enrollPin(ModuleSource source, String username, PinEnroller enroller, BiometricDevice biometricDevice, TlvNode asmRequest) {
        try {
            return source.enrollPin(username, enroller, biometricDevice, asmRequest);
        } catch (AsmException3 e) {
            throw ModuleSource.<RuntimeException>rethrow(e);
        }
    }

    static AuthResult handleAuthentication(ModuleSource source, AuthOperation operation, UserVerifierFactory input, BiometricDevice biometricDevice, TlvNode asmRequest) {
        try {
            return source.authenticate(operation, input, biometricDevice, asmRequest);
        } catch (AsmException3 e) {
            throw ModuleSource.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Despite its name, this runs the verification path: record lookup plus the dispatcher call.
     */
    static AuthResult enrollCredential(ModuleSource source, UserVerifierFactory input, String username, BiometricDevice biometricDevice, TlvNode asmRequest) {
        try {
            return source.authenticate(input, username, biometricDevice, asmRequest);
        } catch (AsmException3 e) {
            throw ModuleSource.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Returns the same instance when it already is an AsmException3. Otherwise it wraps the
     * exception, keeping its status code, its response and the original as cause.
     */
    private static AsmException3 asAsmException3(AsmException e) {
        return e instanceof AsmException3 ? (AsmException3) e : new AsmException3(e.getStatusCode(), e.getResponse(), e);
    }

    /**
     * The cast is erased at runtime, so the original throwable is thrown unchanged. Callers write
     * throw rethrow(e) so the compiler sees the statement end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only asks the record store to ensure the user id is loaded. A failure there is logged and
     * rethrown as AsmException2 with a generic error code, keeping the original as cause.
     */
    @Override
    public void cancel() throws AsmException2 {
        try {
            enrollmentService.ensureUserIdLoaded();
        } catch (AsmException ex) {
            short seed = (short) (MersenneRandom.nextInt() ^ 0xffffd6bd);
            short offset = (short) (MersenneRandom.nextInt() ^ 0xffffa402);
            int[] codePoints = new int[33];
            EncodedStringReader reader = new EncodedStringReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (seed + length) - offset);
                length++;
            }
            Logger.logFailure(logTag, ex, new String(codePoints, 0, length));
            throw new AsmException2(AsmStatusCode.UAF_ASM_STATUS_ERROR, ErrorCode.GENERIC_ERROR, ex);
        }
    }
}
