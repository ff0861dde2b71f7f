/*
 * Implements a Dagger Factory whose static and instance entry points each send a fixed id through
 * a dispatcher. The dispatcher takes the remainder of that id modulo a divisor derived from
 * SeedGenerator3.getSeed(). The static dispatcher returns a new OkHttpClientProvider for remainder
 * 4, ConstantHolder2.instance() for remainder 3, and null otherwise. The instance dispatcher maps
 * remainder 1 to createHolder and 647 to getHolder, so get() hands Dagger whatever its id selects.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory3 implements Factory {
    public static Object dispatchStatic(int methodId, Object... args) {
        int variant = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (variant != 3) {
            if (variant == 4) {
                return new OkHttpClientProvider();
            }
            return null;
        }
        return ConstantHolder2.instance();
    }

    public static ProviderFactory3 getInstance() {
        Object result = dispatchStatic(125053);
        return (ProviderFactory3) result;
    }

    public static OkHttpClientProvider createHolder() {
        Object result = dispatchStatic(2505);
        return (OkHttpClientProvider) result;
    }

    @Override 
    public Object get() {
        return dispatch(53168);
    }

    public Object invoke(int methodId, Object... args) {
        return dispatch(methodId, args);
    }

    private Object dispatch(int methodId, Object... args) {
        int variant = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (variant != 1) {
            return variant != 647 ? null : getHolder();
        } else {
            return createHolder();
        }
    }

    public OkHttpClientProvider getHolder() {
        Object result = dispatch(10005);
        return (OkHttpClientProvider) result;
    }
}
