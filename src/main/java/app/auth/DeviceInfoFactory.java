/*
 * Dependency-injection Factory whose creating paths produce a KeyguardChecker from a Context. get,
 * createKeyguardChecker and newInstance each pass a fixed opcode to a switch. The instance switch
 * can pull a Context from contextProvider and hand it to newInstance. The static switch builds
 * either this factory or a KeyguardChecker from args[0].
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory {

    /**
     * Not read in the constructor; a Context is requested only when the creating branch runs.
     */
    private final Provider<Context> contextProvider;

    public DeviceInfoFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DeviceInfoFactory create(Provider<Context> contextProvider) {
        return (DeviceInfoFactory) dispatchStatic(157566, contextProvider);
    }

    private Object dispatchGet(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return newInstance(contextProvider.get());
            // Re-enters the same switch through createKeyguardChecker, which sends its own opcode.
            case 647:
                return createKeyguardChecker();
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return dispatchGet(218234);
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                // args[0] is cast unchecked, so an argument of the wrong type throws
                // ClassCastException.
                return new DeviceInfoFactory((Provider) args[0]);
            case 4:
                return new KeyguardChecker((Context) args[0]);
            default:
                return null;
        }
    }

    public KeyguardChecker createKeyguardChecker() {
        return (KeyguardChecker) dispatchGet(7504);
    }

    public Object invoke(int opcode, Object... args) {
        return dispatchGet(opcode, args);
    }

    public static KeyguardChecker newInstance(Context context) {
        return (KeyguardChecker) dispatchStatic(127555, context);
    }
}
