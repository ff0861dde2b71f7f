package app.auth;

public final class VerifySessionStepHandler implements ThrowingFunction<String, Void, KeyProviderException> {
    private final MobileAuthenticationClient2 client;

    public VerifySessionStepHandler(MobileAuthenticationClient2 client) {
        this.client = client;
    }

    @Override
    public Void apply(String value) throws KeyProviderException {
        return MobileAuthenticationClient2.updateRecordOf(client, value);
    }
}
