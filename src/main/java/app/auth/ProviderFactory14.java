/*
 * Dagger Factory that supplies a ConfigReader. Its static branches either return the factory
 * instance kept by InstanceHolder40 or take the value from SdkModule2.provideHeaderFactory() after
 * a Dagger null check. The instance methods get and createService route to branches that call
 * provideInstance or createService.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory14 implements Factory {
    @Override
    public Object get() {
        return dispatchInternal(213232, new Object[0]);
    }

    public ConfigReader createService() {
        return (ConfigReader) dispatchInternal(180073, new Object[0]);
    }

    public static ProviderFactory14 create() {
        return (ProviderFactory14) dispatchStatic(157566, new Object[0]);
    }

    public static ConfigReader provideInstance() {
        return (ConfigReader) dispatchStatic(117551, new Object[0]);
    }

    // Routes an instance call to the provider step selected by the key.
    private Object dispatchInternal(int dispatchKey, Object... dispatchArgs) {
        switch (dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Delegates to the static provideInstance, so each such call asks SdkModule2 for
                // its value again.
                return ProviderFactory14.provideInstance();
            case 647:
                return createService();
            default:
                return null;
        }
    }

    // Routes a static call to the factory or provided instance selected by the key.
    public static Object dispatchStatic(int dispatchKey, Object... dispatchArgs) {
        switch (dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                // create does not construct a new factory; it returns the instance kept by
                // InstanceHolder40.
                return InstanceHolder40.getInstance();
            case 4:
                // Dagger's checkNotNullFromProvides throws a NullPointerException if the module
                // method returns null.
                return (ConfigReader) Preconditions.checkNotNullFromProvides(SdkModule2.provideHeaderFactory());
            default:
                return null;
        }
    }

    public Object invoke(int dispatchKey, Object... dispatchArgs) {
        return dispatchInternal(dispatchKey, dispatchArgs);
    }
}
