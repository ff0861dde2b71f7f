/*
 * Dagger factory producing a FlowServiceE from an Android Context. get, getFingerprintHelper and
 * the index dispatchers all take the context from the injected provider or from an argument and
 * pass it through provide to SdkModule2.provideKeyStore. Nothing is cached here, so each call asks
 * provideKeyStore again.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProviderFactory2 implements Factory<FlowServiceE> {

    private final Provider<Context> contextProvider;

    public ContextProviderFactory2(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FlowServiceE get() {
        return provide(this.contextProvider.get());
    }

    public static FlowServiceE provide(final Context context) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers never receive null.
        return (FlowServiceE) Preconditions.checkNotNullFromProvides(SdkModule2.provideKeyStore(context));
    }

    public FlowServiceE getFingerprintHelper() {
        return provide(this.contextProvider.get());
    }

    public static ContextProviderFactory2 create(final Provider<Context> provider) {
        return new ContextProviderFactory2(provider);
    }

    // Routes an indexed static call to the matching member.
    public static Object dispatchStatic(int n, Object... array) {
        // The index is reduced modulo a value computed at runtime. Case 3 builds a factory from
        // array[0], case 4 provides from a Context in array[0], and any other result gives null.
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3:
                return new ContextProviderFactory2((Provider) array[0]);
            case 4:
                return (FlowServiceE) Preconditions.checkNotNullFromProvides(SdkModule2.provideKeyStore((Context) array[0]));
            default:
                return null;
        }
    }

    public Object invoke(int n, Object... array) {
        return this.dispatchInstance(n, array);
    }

    private Object dispatchInstance(int n, Object... array) {
        // Cases 647 and 1 both yield the same provided value; unmatched indices return null.
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 647:
                return this.getFingerprintHelper();
            case 1:
                return provide((Context) this.contextProvider.get());
            default:
                return null;
        }
    }
}
