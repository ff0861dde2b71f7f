/*
 * Filter that accepts an AuthenticatorMetadata when CertificatePinChecker.allowsVersion approves
 * it for the held descriptor.
 */
package app.auth;

public final class RequestMatcher implements Filter {
    public final ClientStateBase descriptor;

    public RequestMatcher(ClientStateBase descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final boolean test(Object metadata) {
        // The argument is cast, so any object that is not AuthenticatorMetadata throws
        // ClassCastException.
        return CertificatePinChecker.allowsVersion(this.descriptor, (AuthenticatorMetadata) metadata);
    }
}
