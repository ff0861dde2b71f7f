package app.auth;

/** Filter that delegates to {@link CertificatePinChecker#evaluateRule}. */
public final class ResultPredicate2 implements Filter {

    public final CertificatePinChecker source;
    public final ClientStateBase handler;

    public ResultPredicate2(CertificatePinChecker source, ClientStateBase handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public final boolean test(Object value) {
        return CertificatePinChecker.allowsDeviceRule(source, handler, (AuthenticatorMetadata) value);
    }

}
