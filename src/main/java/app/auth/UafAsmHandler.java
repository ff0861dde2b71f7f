/*
 * Handles the ASM side of UAF operations on top of StatusCodeHandler, drawing its collaborators
 * from the abstract getters a subclass supplies: authenticator set, record store, key store,
 * network module, message factory, formatters and Base64 codec. Every public and helper method
 * passes an integer id and its arguments to route (instance) or dispatchStatic (static), which
 * choose a branch by the id reduced modulo a value derived from SeedGenerator3.getSeed(). One
 * branch takes an AuthResult and checks it, stores a record built from the operation, its policy
 * header and the encoded payload, then asks the message factory for a response. Another checks
 * that the operation's authenticator is enrolled, formats a request and returns the response
 * config. Failures become status results through resolveStatus or are thrown as AsmException.
 */
package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.net.URI;
import java.util.Date;

public abstract class UafAsmHandler extends StatusCodeHandler {

    /**
     * Used as the tag for every Logger call in route; only the static initializer assigns it.
     */
    private static String logTag = "";

    static {
        // Computed once at class load with a key derived from KeyProviderB.getIntValue().
        logTag = ReflectionChecks.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x3597));
    }

    /**
     * Of dispatchStatic's branches, only the header-scanning one returns a PolicyCodec, so the
     * cast succeeds only when the id reduces to that branch.
     */
    private static PolicyCodec resolvePolicy(AuthOperation pendingOperation) {
        return (PolicyCodec) dispatchStatic(222606, pendingOperation);
    }

    protected UafAsmHandler() {
    }

    @Override
    public AsyncOperationResult createSession(AuthOperation op, String facetId, AuthResult result) {
        return (AsyncOperationResult) route(54925, op, facetId, result);
    }

    @Override
    public TlvNode authenticate(AuthOperation op, String facetId, String username) throws AsmException {
        return (TlvNode) route(19963, op, facetId, username);
    }

    private static String getUserName(AuthOperation authOperation) {
        // A null result from dispatchStatic passes this cast and reaches callers as a null user
        // name.
        return (String) dispatchStatic(247615, authOperation);
    }

    protected abstract AuthenticatorSet getUserDatabase();

    private String getFacetId(AuthOperation operation) {
        // The one-argument branch of route returns the alias of the operation's next step, or
        // throws IllegalStateException when there is none.
        return (String) route(20026, operation);
    }

    protected abstract AuthRecordStore getSessionManager();

    protected abstract FlagDecoder getKeyStore();

    protected abstract NetworkModule getAuthenticatorSelector();

    protected abstract AsmAuthenticator getMessageFactory();

    private EncryptedPayloadBase handleResponse(AuthOperation op, String facetId) throws AsmException {
        // The two-argument branch of route that matches these types asks the NetworkModule to
        // create a record and turns AuthClientException2 into AsmException.
        return (EncryptedPayloadBase) route(127565, op, facetId);
    }

    protected abstract MessageFormatter getUafContextFactory();

    protected abstract FacetFormatter getRegistrationFactory();

    protected abstract Base64Codec getBase64Encoder();

    public static ConfigBuilder7 getInstance() {
        // The argument-free branch of dispatchStatic builds a new SessionBuilder2 on each call
        // instead of returning a shared instance.
        return (ConfigBuilder7) dispatchStatic(177586);
    }

    @Override
    public Object dispatch(int n, Object... objArray) {
        // route passes unknown ids to super.dispatch already reduced, so the superclass sees the
        // reduced id rather than n.
        return route(n, objArray);
    }

    // Selects the operation by its id reduced modulo the runtime seed; unknown ids go to the superclass.
    private Object route(int n, Object... objArray) {
        // Any Throwable thrown inside, checked ones from collaborators included, is rethrown
        // unchanged via rethrow rather than wrapped.
        try {
            int id = n % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            Object object;
            switch (id) {
                case 14: {
                    AuthOperation op = (AuthOperation) objArray[0];
                    String facetId = (String) objArray[1];
                    try {
                        // AuthClientException2 is logged and rethrown as AsmException with
                        // UAF_ASM_STATUS_ERROR and ErrorCode.INTERNAL, keeping the original as the
                        // cause.
                        object = this.getAuthenticatorSelector().createRecord(op, facetId);
                    } catch (AuthClientException2 e) {
                        Logger.logThrowable(logTag, e,
                                DecodingHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x70dc)));
                        AsmStatusCode code = AsmStatusCode.UAF_ASM_STATUS_ERROR;
                        ErrorCode error = ErrorCode.INTERNAL;
                        throw new AsmException(code, error, e);
                    }
                    break;
                }
                case 18: {
                    AuthOperation operation = (AuthOperation) objArray[0];
                    // An empty next step becomes null and fails the instanceof test, so a missing
                    // step and a step of the wrong type both end in IllegalStateException, whose
                    // message ends with the Optional's string form.
                    BiometricMarker nextStep = (BiometricMarker) operation.getNextStep().orElse(null);
                    if (!(nextStep instanceof BaseAuthProvider)) {
                        StringBuilder builder = new StringBuilder();
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x1345);
                        int[] codePoints = new int[45];
                        CharStream stream = new CharStream("");
                        int count = 0;
                        while (stream.hasNext()) {
                            int ch = stream.next();
                            CharMapper mapper = CharMapper.of(ch);
                            codePoints[count] = mapper.fromIndex(key + key + count + mapper.toIndex(ch));
                            count++;
                        }
                        String message = builder.append(new String(codePoints, 0, count))
                                .append(operation.getNextStep()).toString();
                        throw new IllegalStateException(message);
                    }
                    object = ((BaseAuthProvider) nextStep).getAlias();
                    break;
                }
                case 2404: {
                    AuthOperation op = (AuthOperation) objArray[0];
                    String facetId = (String) objArray[1];
                    AuthResult authResult = (AuthResult) objArray[2];
                    AsmStatusCode code;
                    // Three outcomes: a null result gives a generic error status; a non-OK
                    // authenticator status is mapped to an ASM code; only UAF_CMD_STATUS_OK goes
                    // on to parsing, storing and authenticating.
                    if (authResult == null) {
                        short first = (short) (StateMixer.getSeedHash() ^ 0x6cda);
                        short second = (short) (StateMixer.getSeedHash() ^ 0xb0d);
                        int[] codePoints = new int[22];
                        CharStream stream = new CharStream("");
                        int count = 0;
                        while (stream.hasNext()) {
                            int ch = stream.next();
                            CharMapper mapper = CharMapper.of(ch);
                            codePoints[count] = mapper.fromIndex(first + count + mapper.toIndex(ch) - second);
                            count++;
                        }
                        Logger.debug(logTag, new String(codePoints, 0, count));
                        code = AsmStatusCode.UAF_ASM_STATUS_ERROR;
                    } else if (authResult.getStatusCode() != AuthenticatorStatusCode.UAF_CMD_STATUS_OK) {
                        StringBuilder builder = new StringBuilder();
                        short first = (short) (StateMixer.getSeedHash() ^ 0xd18);
                        short second = (short) (StateMixer.getSeedHash() ^ 0x6539);
                        int[] codePoints = new int[26];
                        CharStream stream = new CharStream("");
                        int count = 0;
                        while (stream.hasNext()) {
                            int ch = stream.next();
                            CharMapper mapper = CharMapper.of(ch);
                            int index = mapper.toIndex(ch);
                            codePoints[count] = mapper.fromIndex(
                                    (XorTable.values[count % XorTable.values.length] ^ first + first + count * second)
                                            + index);
                            count++;
                        }
                        Logger.debug(logTag,
                                builder.append(new String(codePoints, 0, count)).append(authResult).toString());
                        AuthenticatorStatusCode statusCode = authResult.getStatusCode();
                        // StatusMapper converts the authenticator's status to the matching ASM
                        // status, so the caller sees the specific failure rather than a generic
                        // error.
                        code = StatusMapper.mapStatus(statusCode).toAsmCode();
                    } else {
                        AuthenticatorResponse parsed;
                        try {
                            // When parsing fails, user cancellation returns
                            // UAF_ASM_STATUS_USER_CANCELLED at once and any other error returns
                            // UAF_ASM_STATUS_ERROR; both skip the resolveStatus call at the end of
                            // this case.
                            parsed = AuthenticatorResponse.fromResult(authResult);
                        } catch (AuthClientException2 e) {
                            if (ErrorCode.USER_CANCELLED.equals(e.getError())) {
                                short first = (short) (StateMixer.getSeedHash() ^ 0x236a);
                                short second = (short) (StateMixer.getSeedHash() ^ 0x4da4);
                                int[] codePoints = new int[17];
                                CharStream stream = new CharStream("");
                                int count = 0;
                                while (stream.hasNext()) {
                                    int ch = stream.next();
                                    CharMapper mapper = CharMapper.of(ch);
                                    codePoints[count] = mapper.fromIndex((count * second ^ first) + mapper.toIndex(ch));
                                    count++;
                                }
                                Logger.traceWithCause(logTag, e, new String(codePoints, 0, count));
                                return this.resolveStatus(AsmStatusCode.UAF_ASM_STATUS_USER_CANCELLED);
                            }
                            Logger.logThrowable(logTag, e, ErrorCode.INTERNAL.getMessage());
                            return this.resolveStatus(AsmStatusCode.UAF_ASM_STATUS_ERROR);
                        }
                        Logger.debug(logTag, TwoKeyDecoder.decode("",
                                (short) (SeedGenerator3.getSeed() ^ 0x7e03), (short) (SeedGenerator3.getSeed() ^ 0x41c1)));
                        // Without an attestation the array is empty, so the name field is set to
                        // the encoding of zero bytes instead of being left unset.
                        byte[] attestation = parsed.getAttestation().isPresent()
                                ? ((OperationRequestBase) parsed.getAttestation().get()).getRequestHeader().getCipherText()
                                : new byte[0];
                        Base64Codec encoder = this.getBase64Encoder();
                        // If the operation has no matching policy header, resolvePolicy throws
                        // IllegalArgumentException, which leaves route through rethrow before any
                        // record is stored.
                        PolicyCodec util = UafAsmHandler.resolvePolicy(op);
                        // The port field comes from op.getStatusCode().get(), which throws
                        // NoSuchElementException when that Optional is empty, and the same integer
                        // later selects the authenticator; the path is the current epoch time in
                        // milliseconds as a decimal string, e.g. 1500 ms becomes "1500".
                        SdkConfig uafAuthConfig = SdkConfig.createDefault()
                            .setHost(this.getFacetId(op))
                            .setPort((Integer) op.getStatusCode().get())
                            .setToken(facetId)
                            .setFragment(encoder.encode((byte[]) parsed.getPayload().orElse(new byte[0])))
                            .setQuery(UafAsmHandler.getUserName(op)).setName(encoder.encode(attestation)).setScheme(util.getPolicy()).setPath(Long.toString(new Date().getTime())).setDebug(false).setEnabled(util.isSecondary()).setSecure(util.isLocked()).setVerbose(util.isRemembered()).setUri(URI.create(util.getToken())).toData();
                        try {
                            // The record is stored before the response is built; if storing fails
                            // with AsmException2, the response message is logged and that
                            // exception's own status is returned, so no response is produced.
                            this.getSessionManager().addRecord(uafAuthConfig);
                        } catch (AsmException2 e) {
                            Object[] details = new Object[1];
                            details[0] = e.getResponse().getMessage();
                            Logger.logThrowable(logTag, e, details);
                            return this.resolveStatus(e.getStatusCode());
                        }
                        short first = (short) (MaskProvider.getValue() ^ 0x49c0);
                        short second = (short) (MaskProvider.getValue() ^ 0x4e29);
                        int[] codePoints = new int[29];
                        CharStream stream = new CharStream("");
                        int count = 0;
                        while (stream.hasNext()) {
                            int ch = stream.next();
                            CharMapper mapper = CharMapper.of(ch);
                            codePoints[count] = mapper.fromIndex(first + count + mapper.toIndex(ch) + second);
                            count++;
                        }
                        Logger.debug(logTag, new String(codePoints, 0, count));
                        try {
                            // Returns only when the message factory succeeds; any exception from
                            // the lookup or from authenticate is logged and falls through to
                            // UAF_ASM_STATUS_ERROR.
                            return this.getMessageFactory().authenticate(parsed,
                                    this.getUserDatabase().findAuthenticator((Integer) op.getStatusCode().get()));
                        } catch (Exception e) {
                            Logger.logThrowable(logTag, e, ErrorCode.DETAILED.getMessage());
                        }
                        code = AsmStatusCode.UAF_ASM_STATUS_ERROR;
                    }
                    // Every path that sets code, rather than returning early, ends here, where
                    // resolveStatus turns the ASM code into the returned object.
                    object = this.resolveStatus(code);
                    break;
                }
                case 2456: {
                    AuthOperation op = (AuthOperation) objArray[0];
                    String facetId = (String) objArray[1];
                    String username = (String) objArray[2];
                    try {
                        AuthenticatorSet authenticators = this.getUserDatabase();
                        // An authenticator missing from the set means the user is not enrolled,
                        // reported as AsmException with UAF_ASM_STATUS_USER_NOT_ENROLLED and
                        // ErrorCode.GENERAL.
                        if (!authenticators.contains((Integer) op.getStatusCode().get())) {
                            short first = (short) (SeedGenerator3.getSeed() ^ 0xb30);
                            short second = (short) (SeedGenerator3.getSeed() ^ 0x61a4);
                            int[] codePoints = new int[29];
                            CharStream stream = new CharStream("");
                            int count = 0;
                            while (stream.hasNext()) {
                                int ch = stream.next();
                                CharMapper mapper = CharMapper.of(ch);
                                codePoints[count] = mapper.fromIndex(mapper.toIndex(ch) - (first + count) + second);
                                count++;
                            }
                            Logger.debug(logTag, new String(codePoints, 0, count));
                            AsmStatusCode code = AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED;
                            ErrorCode error = ErrorCode.GENERAL;
                            throw new AsmException(code, error);
                        }
                        String userName = UafAsmHandler.getUserName(op);
                        // The authenticator's position in the set, not its id, is the index passed
                        // to the key store below.
                        int keyIndex = authenticators.indexOf((Integer) op.getStatusCode().get());
                        StringBuilder builder = new StringBuilder();
                        String prefix = ShiftDecoder.decode("", (short) (SaltProvider.getValue() ^ 0x184e));
                        Logger.debug(logTag, builder.append(prefix).append(keyIndex).toString());
                        // The flag is true exactly when the key store decodes nothing for this
                        // index, and it is passed on to the formatter.
                        boolean enabled = this.getKeyStore().decode(keyIndex).isEmpty();
                        String formattedName = this.getUafContextFactory().prefixMessage(username);
                        // The formatted message combines the user name, the key-store flag, all
                        // stored records, the prefixed username and facetId; it then goes to
                        // handleResponse as that method's facetId argument, and only the
                        // response's config is returned.
                        String message = this.getUafContextFactory().format(userName, enabled,
                                this.getSessionManager().getRecords(), formattedName, facetId);
                        Object[] details = new Object[1];
                        details[0] = message;
                        String text = ShiftDecoder.decodeSecondary("", (short) (SeedGenerator3.getSeed() ^ 0x23e7));
                        Logger.debug(logTag, text, details);
                        return this.handleResponse(op, message).getConfig();
                    } catch (AsmException2 e) {
                        // Any AsmException2 raised in this block is logged and rethrown as
                        // AsmException with UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED and
                        // ErrorCode.GENERAL, keeping the cause.
                        short key = (short) (MaskProvider.getValue() ^ 0x6be8);
                        int[] codePoints = new int[27];
                        CharStream stream = new CharStream("");
                        int count = 0;
                        while (stream.hasNext()) {
                            int ch = stream.next();
                            CharMapper mapper = CharMapper.of(ch);
                            int index = mapper.toIndex(ch);
                            codePoints[count] = mapper.fromIndex(
                                    (XorTable.values[count % XorTable.values.length] ^ key + key + count) + index);
                            count++;
                        }
                        Logger.logThrowable(logTag, e, new String(codePoints, 0, count));
                        AsmStatusCode code = AsmStatusCode.UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED;
                        ErrorCode error = ErrorCode.GENERAL;
                        throw new AsmException(code, error, e);
                    }
                }
                default:
                    // Ids this class does not handle go to StatusCodeHandler's dispatch.
                    return super.dispatch(id, objArray);
            }
            return object;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Static counterpart of route; ids it does not handle return null instead of reaching a
     * superclass.
     */
    public static Object dispatchStatic(int n, Object... objArray) {
        Object object;
        switch (n % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 15:
                object = new SessionBuilder2();
                break;
            case 16:
                // get() throws NoSuchElementException when the operation has no next step, and a
                // step that is not a BaseAuthProvider fails the cast.
                object = ((BaseAuthProvider) ((AuthOperation) objArray[0]).getNextStep().get()).getName();
                break;
            case 17: {
                // The first item whose label equals the built string wins, and its optional data
                // must be present or get() throws.
                for (HeaderEntry header : ((AuthOperation) objArray[0]).getItems()) {
                    String label = header.getLabel();
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x3733);
                    int[] codePoints = new int[44];
                    CharStream stream = new CharStream("");
                    int count = 0;
                    while (stream.hasNext()) {
                        int ch = stream.next();
                        CharMapper mapper = CharMapper.of(ch);
                        codePoints[count] = mapper.fromIndex(key + count + mapper.toIndex(ch));
                        count++;
                    }
                    if (new String(codePoints, 0, count).equals(label)) {
                        object = PolicyCodec.parse((String) header.optionalData().get());
                        return object;
                    }
                }
                // Reached only when no item matched; the operation then has no policy to parse,
                // reported as IllegalArgumentException.
                short first = (short) (StateMixer.getSeedHash() ^ 0x6ca7);
                short second = (short) (StateMixer.getSeedHash() ^ 0x6f25);
                int[] codePoints = new int[55];
                CharStream stream = new CharStream("");
                int count = 0;
                while (stream.hasNext()) {
                    int ch = stream.next();
                    CharMapper mapper = CharMapper.of(ch);
                    codePoints[count] = mapper.fromIndex(mapper.toIndex(ch) - (first + count) - second);
                    count++;
                }
                String message = new String(codePoints, 0, count);
                throw new IllegalArgumentException(message);
            }
            default:
                return null;
        }
        return object;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
