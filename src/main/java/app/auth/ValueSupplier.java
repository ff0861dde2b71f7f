/*
 * Supplier whose get returns FeatureFlags.getSdkIntProvider() as an untyped Object on each call.
 */
package app.auth;

public final class ValueSupplier implements ValueSupplier3 {
    @Override
    public final Object get() {
        return FeatureFlags.getSdkIntProvider();
    }
}
