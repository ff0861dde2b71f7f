/*
 * Serves two kinds of ASM request. createSession converts a non-empty AuthResult into an
 * AuthenticatorResult3 and passes it to the AuthenticationClient, answering with an error status
 * on empty input or client failure. authenticate finds a stored record by policy, status code and
 * session id, and checks that the policy knows the authenticator. It then reads the
 * authenticator's state from FlagDecoder, may remove the record, formats a response configuration,
 * and builds the request through RequestFactory3. dispatch routes indices to these methods or to
 * the superclass and rethrows any throwable unchanged.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;

public class ReflectiveComponent extends StatusCodeHandler {
    private static String logTag;

    static {
        // The log tag is set once when the class loads, and every log call below uses it.
        logTag = StringDecoderA.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x1ef3));
    }

    private final AuthRecordStore repository;
    private final RequestFactory3 authenticator;
    private final AuthenticationClient executor;
    private final FlagDecoder keyStore;
    private final FacetFormatter responseBuilder;
    private final AuthenticatorSet policy;
    private final MessageFormatter formatter;

    public ReflectiveComponent(AuthRecordStore repository, RequestFactory3 authenticator, AuthenticationClient executor, FlagDecoder keyStore, FacetFormatter responseBuilder, AuthenticatorSet policy, MessageFormatter formatter) {
        this.repository = repository;
        this.authenticator = authenticator;
        this.executor = executor;
        this.keyStore = keyStore;
        this.responseBuilder = responseBuilder;
        this.policy = policy;
        this.formatter = formatter;
    }

    @Override
    public AsyncOperationResult createSession(AuthOperation dispatcher, String command, AuthResult result) {
        // A null result or a zero-length payload returns UAF_ASM_STATUS_ERROR without calling the
        // client.
        if (result == null || result.getPayload().getValue().length == 0) {
            return AsyncOperationResult.createEmpty().withStatus(AsmStatusCode.UAF_ASM_STATUS_ERROR).build();
        }

        final AuthenticatorResult3 authenticatorResult = AuthenticatorResult3.fromAuthenticatorResult(result);

        // Any exception from the client is logged and turned into the same error status, so client
        // failures never escape createSession.
        try {
            return executor.authenticate(authenticatorResult);
        } catch (Exception e) {
            Logger.logThrowable(logTag, e, ErrorCode.REPORTED.describe());
            return AsyncOperationResult.createEmpty().withStatus(AsmStatusCode.UAF_ASM_STATUS_ERROR).build();
        }
    }

    @Override
    public TlvNode authenticate(AuthOperation authOperation, String policy0, String sessionId) throws AsmException {
        try {
            // The status code acts as the authenticator key: it selects the stored record, is
            // checked against the policy, and gives the authenticator id.
            final Optional<Integer> statusCode = authOperation.getStatusCode();
            final Optional<SdkConfig> matchingRequest = repository.findRecord(policy0, statusCode.get(), sessionId);

            // A missing record yields USER_NOT_ENROLLED. This check comes before the authenticator
            // check, so an unenrolled user is reported even if the authenticator is also missing.
            if (!matchingRequest.isPresent()) {
                Logger.debug(logTag, LookupStringDecoderB.decodeString("", (short) (ConfigValues.randomInt() ^ 0x633e)) + statusCode.get());
                throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED, ErrorCode.UNKNOWN);
            }

            if (!policy.hasAuthenticator(statusCode.get())) {
                Logger.debug(logTag, EnvironmentChecker.decodeText("", (short) (KeyProviderC.getSeedInt() ^ 0xffffb405)));
                throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED, ErrorCode.UNKNOWN);
            }

            // If the next step is not a NamedValue, the cast throws ClassCastException, which the
            // RuntimeException handler below reports as AUTHENTICATOR_DISCONNECTED.
            final NamedValue decision = (NamedValue) authOperation.getNextStep().get();
            final int authenticatorId = policy.getAuthenticatorId(statusCode.get());
            final FeatureFlags2 unlockedAuthenticator = keyStore.decode(authenticatorId);

            // There are three outcomes. A non-empty state removes the record and sets
            // newAuthenticatorRequired to false. An empty state keeps the record and sets the flag
            // to true. A null state keeps the record and sets the flag to false.
            if (unlockedAuthenticator != null && !unlockedAuthenticator.isEmpty()) {
                repository.removeRecord(policy0, statusCode.get(), sessionId);
            }

            final String nextRequestId = decision.getValue();
            final boolean newAuthenticatorRequired = unlockedAuthenticator != null && unlockedAuthenticator.isEmpty();
            // This formats the record fetched before any removal, so the removal above does not
            // change the configuration.
            final String configuration = formatter.formatMessage(matchingRequest.get());

            // The argument order is positional: the next request id, the flag, the refreshed user
            // id, the formatted record, and then the policy.
            final String responseConfiguration = responseBuilder.format(
                    nextRequestId,
                    newAuthenticatorRequired,
                    repository.refreshUserId(),
                    configuration,
                    policy0
            );

            // The debug label is built at run time from a 26-slot buffer, shifting each character
            // down by key0 plus its position plus key1, and it is logged together with the
            // response configuration.
            final short key0 = (short) (ConfigValues.randomInt() ^ 0x4cde);
            final short key1 = (short) (ConfigValues.randomInt() ^ 0x69d3);
            final CodePointIterator decode0 = new CodePointIterator("");
            int pos0 = 0;
            int codePoints0[] = new int[26];
            while (decode0.hasNext()) {
                int codePoint0 = decode0.nextChar();
                CharCodec charCodec0 = CharCodec.forCode(codePoint0);
                codePoints0[pos0] =
                        charCodec0.decodeChar(
                            charCodec0.encodeChar(codePoint0) - (key0 + pos0) - key1
                        );
                pos0++;
            }
            final String bstr0 = new String(codePoints0, 0, pos0);
            Logger.debug(logTag, bstr0, responseConfiguration);

            // Builder failures become UAF_ASM_STATUS_ERROR inside resolveResponse; on success, the
            // payload's config is the returned node.
            return resolveResponse(authOperation, responseConfiguration).getConfig();

        } catch (RuntimeException e) {
            // Any RuntimeException from the lookup, decoding, formatting or logging steps is
            // logged and rethrown as AUTHENTICATOR_DISCONNECTED, with the original kept as the
            // cause.
            final short key0 = (short) (ConfigValues.randomInt() ^ 0x4d0f);
            final CodePointIterator decode0 = new CodePointIterator("");
            int pos0 = 0;
            int codePoints0[] = new int[21];
            while (decode0.hasNext()) {
                int codePoint0 = decode0.nextChar();
                CharCodec charCodec0 = CharCodec.forCode(codePoint0);
                codePoints0[pos0] =
                        charCodec0.decodeChar(
                            charCodec0.encodeChar(codePoint0) - (key0 + key0 + pos0)
                        );
                pos0++;
            }
            Logger.logThrowable(logTag, e, new String(codePoints0, 0, pos0));
            throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED, ErrorCode.UNKNOWN, e);
        }
    }

    private TlvPayload resolveResponse(AuthOperation authOperation, String configuration) throws AsmException {
        try {
            // Only AuthClientException2 is translated, keeping the original as the cause; other
            // exceptions propagate unchanged.
            return this.authenticator.buildRequest(authOperation, configuration);
        } catch (AuthClientException2 e) {
            Logger.logThrowable(logTag, e, StringDecoderC.decodeText("", (short) (KeyProviderB.getIntValue() ^ 0x13a2)));
            throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_ERROR, ErrorCode.UNKNOWN, e);
        }
    }

    // Resolves a member by its index; checked exceptions pass through unchanged.
    @Override
    public Object dispatch(int i, Object... objects) {
        try {
            // The index is reduced modulo a value derived from KeyProvider2.getSeed(). Unmatched
            // values go to super.dispatch with the already reduced index, not the original one.
            final int index = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
            switch (index) {
                case 3:
                    return resolveResponse((AuthOperation) objects[0], (String) objects[1]);
                case 2404:
                    return createSession((AuthOperation) objects[0], (String) objects[1], (AuthResult) objects[2]);
                case 2456:
                    return authenticate((AuthOperation) objects[0], (String) objects[1], (String) objects[2]);
                default:
                    return super.dispatch(index, objects);
            }
        } catch (Throwable thrown) {
            // Every throwable, including a checked AsmException, leaves as the same instance
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked throwable leave a method that declares none.
        // This method never returns normally; its RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
