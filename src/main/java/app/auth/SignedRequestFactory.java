/*
 * Contract for building signed requests. One method signs an encrypted payload with a proof over a
 * challenge for an authenticator; the other signs a request built from token fields and a flag.
 * Both take a Signature and the auth configuration.
 */
package app.auth;

import java.security.Signature;

public interface SignedRequestFactory {
    OperationRequestBase signWithProof(BiometricDevice device, EncryptedPayloadBase payload, Signature signature, byte[] challenge,
            Authenticator2 authenticator, AuthConfig2 config) throws AuthClientException2, OperationException3;

    AuthCredential signRequest(BiometricDevice device, TokenFields tokenFields, boolean flag, Signature signature, byte[] challenge,
            AuthConfig2 config) throws WrappedException, AuthClientException2, OperationException3;
}
