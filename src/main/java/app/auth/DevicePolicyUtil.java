/*
 * Asks Android's DevicePolicyManager whether the given package is the profile owner. dispatchInt16
 * answers only when the reduced selector is 1 and otherwise returns null.
 */
package app.auth;

import android.app.admin.DevicePolicyManager;

public final class DevicePolicyUtil {

    public static boolean isProfileOwner(DevicePolicyManager devicePolicyManager, String packageName) {
        return ((Boolean) dispatchInt16(242598, new Object[]{devicePolicyManager, packageName})).booleanValue();
    }

    public static Object dispatchInt16(int i, Object... args) {
        if ((i % (KeyProvider2.getSeed() ^ 0xed2504f1)) != 1) {
            return null;
        }
        return Boolean.valueOf(((DevicePolicyManager) args[0]).isProfileOwnerApp((String) args[1]));
    }

}
