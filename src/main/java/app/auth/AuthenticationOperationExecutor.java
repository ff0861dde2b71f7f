/*
 * Turns a request id, an authenticator and a TLV payload node into an AuthResult. processRequest
 * queues InitializerTask on the TaskRunner, parses the node into a TlvPayload and hands it to
 * createResult. createResult encodes the key data, writes it to the ProviderA repository and maps
 * the outcome to a status code. An AuthClientException2 on that path goes to ErrorMapper2 together
 * with a built message. toErrorResponse is a separate route that builds a result straight from an
 * exception.
 */
package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class AuthenticationOperationExecutor {

    private static final String LOG_TAG = "";

    private final ProviderA repository;
    private final Base64Codec encoder;
    private final ErrorMapper2 fallbackHandler;
    private final TaskRunner eventLog;

    @Inject
    public AuthenticationOperationExecutor(final ProviderA repository,
                                           final Base64Codec encoder,
                                           final ErrorMapper2 fallbackHandler,
                                           final TaskRunner eventLog) {
        this.repository = repository;
        this.encoder = encoder;
        this.fallbackHandler = fallbackHandler;
        this.eventLog = eventLog;
    }

    /**
     * Picks one status per payload. An invalid payload gives PARAMS_INVALID and never reaches the
     * repository. A failed write gives ERR_UNKNOWN. Every other case gives OK.
     */
    private AuthenticatorResult3 createResult(final TlvPayload payload,
                                              final String requestId,
                                              final BiometricDevice authenticator) {
        final AuthenticatorStatusCode status;
        if (!payload.isValid()) {
            Logger.info(LOG_TAG, ErrorLabels.decodeString("", (short) (SeedGenerator2.getIntValue() ^ (int) 0x19ba)));
            status = AuthenticatorStatusCode.UAF_CMD_STATUS_PARAMS_INVALID;
        } else {
            // The key data is stored in its encoded string form before any status is chosen.
            final String keyData = this.encoder.encode(payload.getKeyData());
            try {
                this.repository.write(keyData);
            } catch (final OperationException3 e) {
                final short offset = (short) (ConstantsA.getConstant() ^ (int) 0x636c);
                // The log message is built one code point at a time. Each value is raised by three
                // times the offset plus its position, and at most 25 code points fit.
                final int[] codePoints = new int[25];
                final CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    final int codePoint = reader.nextCodePoint();
                    final CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codePoints[length] = mapper.fromValue(offset + offset + offset + length + mapper.toValue(codePoint));
                    length++;
                }
                Logger.logThrowable(LOG_TAG, e, new String(codePoints, 0, length));
                status = AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN;
                // Returning early skips the authenticator update below, so a failed write never
                // records the request id.
                return AuthenticatorResult3.fromStatusCode(status);
            }
            // Only an AuthenticatorAdapter with an enabled payload stores the request id as its
            // last message. Other authenticators still get OK.
            if (authenticator instanceof AuthenticatorAdapter && payload.isEnabled()) {
                Logger.info(LOG_TAG, ChecksumUtils.decodeString("", (short) (SeedGenerator2.getIntValue() ^ (int) 0x2e07)));
                ((AuthenticatorAdapter) authenticator).setLastMessage(requestId);
            }
            status = AuthenticatorStatusCode.UAF_CMD_STATUS_OK;
        }
        return AuthenticatorResult3.fromStatusCode(status);
    }

    public AuthResult processRequest(final String requestId, final BiometricDevice authenticator, final TlvNode payloadTlv) {
        // The task is queued before parsing, so it is submitted even when the request then fails.
        this.eventLog.submit(InitializerTask.class);

        try {
            final TlvPayload payload = TlvPayload.fromTlv(payloadTlv);
            final AuthenticatorResult3 authenticatorResult = this.createResult(payload, requestId, authenticator);
            final TlvNode config = authenticatorResult.getConfig();
            return AuthResult.fromAuthenticator(authenticatorResult.getResult(), config);
        } catch (final AuthClientException2 e) {
            // A fresh ErrorMapper5 bound to this executor is created for each failure. The
            // fallback handler's result is returned instead of the exception being thrown.
            final ErrorMapper5 mapper5 = new ErrorMapper5(this);
            final short offset = (short) (MersenneRandom.nextInt() ^ 0xffffddc9);
            final int[] codePoints = new int[44];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.nextCodePoint();
                final CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (offset + length));
                length++;
            }
            return this.fallbackHandler.fromException(e,
                    new String(codePoints, 0, length),
                    mapper5);
        }
    }

    /**
     * Queues ReflectiveInitializer5, then takes the status from an AuthenticatorException and uses
     * ERR_UNKNOWN for any other exception.
     */
    AuthResult toErrorResponse(final Exception e) {
        this.eventLog.submit(ReflectiveInitializer5.class);

        final AuthenticatorStatusCode status = e instanceof AuthenticatorException
                ? ((AuthenticatorException) e).getStatusCode()
                : AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN;
        // The same status is used for the result and, wrapped as an optional status, for the
        // config node attached to it.
        return AuthResult.fromStatus(status, AuthenticatorResult3.fromAuthenticatorResult(OptionalStatusResult.ofStatus(status)).getConfig());
    }
}
