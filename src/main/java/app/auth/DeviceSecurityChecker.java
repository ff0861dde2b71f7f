/*
 * Reports whether the device is secured through KeyguardManager.isDeviceSecure, reached through a
 * code-checked static dispatch and unboxed to boolean.
 */
package app.auth;

import android.app.KeyguardManager;

public final class DeviceSecurityChecker {

    public static boolean isDeviceSecure2(final KeyguardManager keyguardManager) {
        return (Boolean) invokeStatic(232594, keyguardManager);
    }

    // Routes a static invocation code to its implementation.
    public static Object invokeStatic(final int invocation, final Object... args) {
        // A code with a different remainder returns null, and unboxing that null in
        // isDeviceSecure2 throws NullPointerException.
        if (invocation % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return ((KeyguardManager) args[0]).isDeviceSecure();
    }
}
