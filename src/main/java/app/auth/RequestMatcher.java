package app.auth;

public final class RequestMatcher implements Filter {
    public final ClientStateBase descriptor;

    public RequestMatcher(ClientStateBase descriptor2) {
        this.descriptor = descriptor2;
    }

    @Override
    public final boolean test(Object p1) {
        return CertificatePinChecker.allowsVersion(this.descriptor, (AuthenticatorMetadata) p1);
    }
}
