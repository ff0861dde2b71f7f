package app.auth;

public final class ValueSupplier implements PayloadSupplier {
    @Override
    public final Object get() {
        return FeatureFlags.getSdkIntProvider();
    }
}
