/*
 * Handles UAF authentication through dispatchInternal, which routes by the id's remainder against
 * a DispatchKey-derived modulus. The 2456 branch takes an operation, app id and url, as
 * authenticate passes. It requires a registered authenticator for the operation's status code,
 * decodes that authenticator and checks it is ready, then returns the config ProfileHolder derives
 * from the operation. The 2404 branch takes an operation, app id and AuthResult, as createSession
 * passes. It maps a non-empty result payload through the transport, and otherwise returns an
 * error-status result. Every log line uses one tag built when the class loads.
 */
package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;

public class UafAuthenticationHandler extends StatusCodeHandler {

    /**
     * Starts empty and is replaced in the static block at class initialisation, before any log
     * call can use it.
     */
    private static String logTag = "";

    static {
        short seed = (short) (RandomSource.nextInt2() ^ 0x6c75);
        int[] codes = new int[28];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[count] = codec.fromInt(codec.toInt(ch) - (seed ^ count));
            count++;
        }
        logTag = new String(codes, 0, count);
    }

    /**
     * The collaborators are stored without null checks. The transport serves only the session
     * branch; the other three serve only the authentication branch.
     */
    private final ProfileHolder operationFactory;
    private final OperationResponseMapper transport;
    private final FlagDecoder authenticatorStore;
    private final AuthenticatorSet resourceRegistry;

    public UafAuthenticationHandler(final ProfileHolder operationFactory,
                                    final OperationResponseMapper transport,
                                    final FlagDecoder authenticatorStore,
                                    final AuthenticatorSet resourceRegistry) {
        this.operationFactory = operationFactory;
        this.transport = transport;
        this.authenticatorStore = authenticatorStore;
        this.resourceRegistry = resourceRegistry;
    }

    private Object dispatchInternal(int id, Object... params) {
        try {
            int key = id % (DispatchKey.get() ^ 0xed2504f1);
            Object result;
            // Remainders other than 2404 and 2456 go to super.dispatch as the reduced key, so the
            // superclass receives the remainder rather than the caller's original id.
            if (key != 2404) {
                if (key != 2456) {
                    return super.dispatch(key, params);
                }
                final AuthOperation operation = (AuthOperation) params[0];
                final String appId = (String) params[1];
                final String url = (String) params[2];
                // The operation's status code, unboxed as an Integer, is the registry key. An
                // unregistered code is logged and reported as user-not-enrolled with the
                // AUTHENTICATOR error code.
                if (!resourceRegistry.hasAuthenticator((Integer) operation.getStatusCode().get())) {
                    short seed = (short) (StateMixer.getSeedHash() ^ 0x664e);
                    int[] codes = new int[29];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes[count] = codec.fromInt(seed + count + codec.toInt(ch));
                        count++;
                    }
                    Logger.debug(logTag, new String(codes, 0, count));
                    throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED, ErrorCode.AUTHENTICATOR);
                }

                // The same status code then yields the authenticator id, which is logged before
                // the store lookup.
                final int authenticatorId =
                        resourceRegistry.getAuthenticatorId((Integer) operation.getStatusCode().get());
                StringBuilder builder = new StringBuilder();
                short idSeed = (short) (RandomSource.nextInt2() ^ 0x1d78);
                int[] idCodes = new int[19];
                CharCursor idCursor = new CharCursor("");
                int idCount = 0;
                while (idCursor.hasNext()) {
                    int ch = idCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // Each label character is shifted by a MaskTable entry, chosen cyclically by
                    // position, combined with the seed and the position.
                    idCodes[idCount] = codec.fromInt(codec.toInt(ch) - (MaskTable.values[idCount % MaskTable.values.length] ^ idSeed + idCount));
                    idCount++;
                }
                Logger.debug(logTag, builder.append(new String(idCodes, 0, idCount)).append(authenticatorId).toString());
                final FeatureFlags2 authenticator = authenticatorStore.decode(authenticatorId);
                // A missing or not-ready authenticator is reported as insufficient resources. Only
                // a decoded, ready authenticator reaches the profile conversion.
                if (authenticator == null || !authenticator.isReady()) {
                    short seed = (short) (ShiftSource.value() ^ 0x618);
                    int[] codes = new int[30];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes[count] = codec.fromInt(codec.toInt(ch) - (seed + count));
                        count++;
                    }
                    Logger.debug(logTag, new String(codes, 0, count));
                    throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES, ErrorCode.AUTHENTICATOR);
                }
                // authenticate casts this config to TlvNode. The completion message is logged only
                // after toAttribute succeeds.
                result = operationFactory.toAttribute(operation).getConfig();
                short doneSeed = (short) (DispatchKey.get() ^ 0x265);
                int[] doneCodes = new int[39];
                CharCursor doneCursor = new CharCursor("");
                int doneCount = 0;
                while (doneCursor.hasNext()) {
                    int ch = doneCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    doneCodes[doneCount] = codec.fromInt(doneSeed + doneSeed + doneSeed + doneCount + codec.toInt(ch));
                    doneCount++;
                }
                Logger.debug(logTag, new String(doneCodes, 0, doneCount));
            } else {
                final AuthOperation operation = (AuthOperation) params[0];
                final String appId = (String) params[1];
                final AuthResult authResult = (AuthResult) params[2];
                // Only a non-null AuthResult whose payload encodes to at least one byte goes to
                // the transport. A zero-length encoding goes straight to the error result.
                if (authResult != null && authResult.getPayload().getEncoded().length != 0) {
                    final AuthStatusResult request = AuthStatusResult.fromStatus(authResult);
                    try {
                        // A successful mapping returns at once. Any Exception is logged with the
                        // TRANSPORT code and falls through to the error result instead of
                        // propagating.
                        return transport.map(request);
                    } catch (Exception e) {
                        Logger.error(logTag, e, ErrorCode.TRANSPORT.code());
                    }
                } else {
                    Object[] args = new Object[0];
                    short base = (short) (SeedGenerator.getSeedInt() ^ 0xfffface3);
                    short offset = (short) (SeedGenerator.getSeedInt() ^ 0xffff98b1);
                    int[] codes = new int[17];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes[count] = codec.fromInt(codec.toInt(ch) - (base + count) - offset);
                        count++;
                    }
                    Logger.debug(logTag, new String(codes, 0, count), args);
                }
                // Both createSession failure paths end with a new empty result marked
                // UAF_ASM_STATUS_ERROR.
                result = AsyncOperationResult.createEmpty()
                        .withStatus(AsmStatusCode.UAF_ASM_STATUS_ERROR).build();
            }
            return result;
        } catch (Throwable t) {
            // AsmException from the authentication branch is rethrown unchanged, matching what
            // authenticate declares. Other throwables also pass through unwrapped.
            throw rethrow(t);
        }
    }

    @Override
    public AsyncOperationResult createSession(final AuthOperation operation,
                                              final String appId,
                                              final AuthResult authResult) {
        return (AsyncOperationResult) dispatchInternal(189979, operation, appId, authResult);
    }

    @Override
    public Object dispatch(int id, Object... params) {
        return dispatchInternal(id, params);
    }

    @Override
    public TlvNode authenticate(final AuthOperation operation,
                                final String appId,
                                final String url) throws AsmException {
        return (TlvNode) dispatchInternal(247554, operation, appId, url);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
