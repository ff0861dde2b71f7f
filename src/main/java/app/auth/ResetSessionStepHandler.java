package app.auth;

public final class ResetSessionStepHandler implements ThrowingFunction<String, Void, KeyProviderException> {
    private final MobileAuthenticationClient2 client;

    public ResetSessionStepHandler(MobileAuthenticationClient2 client) {
        this.client = client;
    }

    @Override
    public Void apply(String value) throws KeyProviderException {
        return MobileAuthenticationClient2.updateEntryOf(client, value);
    }
}
