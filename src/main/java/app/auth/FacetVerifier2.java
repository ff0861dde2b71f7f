/*
 * Receives the outcome of a facet lookup for a FIDO authentication operation and either continues
 * the operation or reports an error. It keeps the owning operation, the target URI and the request
 * settings; onMessage and onResult both call verify, which picks a branch from the seed-reduced
 * selector. A non-empty message is stored on the authorization settings. The enrolled
 * authenticator keys then pick a policy for the challenge signature, and the owner's authorization
 * check runs. An empty message or a FidoException instead ends in onFidoErrorDetailed on the
 * owner's session context, with a UAF callback built from the same URI and request.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

import java.net.URI;
import java.util.Set;

class FacetVerifier2 implements FingerprintCallbackListener {
    final URI uri;
    final FidoAuthenticationOperation owner;
    /**
     * Supplies the headers, authorization settings and session settings passed with every error
     * report.
     */
    final SdkConfig3 request;

    FacetVerifier2(FidoAuthenticationOperation owner, URI uri, SdkConfig3 request) {
        this.owner = owner;
        this.uri = uri;
        this.request = request;
    }

    private Object verify(int r, Object... args) {
        switch (r % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2435: {
                Object[] logArgs = new Object[1];
                FidoException fidoException = (FidoException) args[0];
                // The error goes to the session context before it is logged, with a callback that
                // carries the failing exception.
                FidoAuthenticationOperation.getSessionContext(this.owner).onFidoErrorDetailed(fidoException.getErrorCode(), this.uri, this.request.requestHeaders(), this.request.authorizationSettings(), this.request.sessionSettings(), FidoAuthenticationOperation.createUafCallback(this.owner, this.uri, this.request, fidoException));
                String logTag = FidoAuthenticationOperation.getLogTag();
                logArgs[0] = ClassNameDecoder.decodeString("", (short) (ConfigValues.randomInt() ^ 0x13ec)) + fidoException.getErrorCode();
                Logger.error(logTag, fidoException, logArgs);
                break;
            }
            case 2485: {
                String message = (String) args[0];
                Logger.debug(FidoAuthenticationOperation.getLogTag(), StringDecoderG.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0x4eca)) + message);
                // A null or empty message counts as an untrusted facet. It is reported as
                // UNTRUSTED_FACET_ID, and the authorization settings are left unchanged.
                if (StringUtils.isNullOrEmpty(message)) {
                    FidoAuthenticationOperation.getSessionContext(this.owner).onFidoErrorDetailed(FidoErrorCode.UNTRUSTED_FACET_ID, this.uri, this.request.requestHeaders(), this.request.authorizationSettings(), this.request.sessionSettings(), FidoAuthenticationOperation.createUafCallback(this.owner, this.uri, this.request, new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID)));
                    break;
                }
                // Must come before policy resolution and the authorization check, which work on
                // the same settings object.
                this.request.authorizationSettings().setMessage(message);
                try {
                    Set enrollments = FidoAuthenticationOperation.getEventBus(this.owner).listAuthenticatorKeys();
                    // The policy is resolved from the challenge's signature against the key set
                    // listed on the line above.
                    this.request.authorizationSettings().setPolicy(FidoAuthenticationOperation.getRepository(this.owner).resolve(this.request.authorizationSettings().getChallenge().getSignature(), enrollments));
                    FidoAuthenticationOperation.checkAuthorization(this.owner, this.uri, this.request, enrollments);
                } catch (FidoException e) {
                    Object[] logArgs = new Object[1];
                    String logTag = FidoAuthenticationOperation.getLogTag();
                    logArgs[0] = StringDecoderA.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x2455)) + e.getErrorCode();
                    Logger.error(logTag, e, logArgs);
                    FidoAuthenticationOperation.getSessionContext(this.owner).onFidoErrorDetailed(e.getErrorCode(), this.uri, this.request.requestHeaders(), this.request.authorizationSettings(), this.request.sessionSettings(), FidoAuthenticationOperation.createUafCallback(this.owner, this.uri, this.request, e));
                }
                break;
            }
        }
        // Both branches return null; onMessage and onResult ignore the result.
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return verify(selector, args);
    }

    @Override
    public void onMessage(String obj) {
        this.verify(205066, obj);
    }

    @Override
    public void onResult(FidoException fidoException) {
        this.verify(54956, fidoException);
    }
}
