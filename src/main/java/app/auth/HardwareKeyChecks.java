/*
 * Reads the Android keystore security level that a KeyInfo reports.
 */
package app.auth;

import android.security.keystore.KeyInfo;

public final class HardwareKeyChecks {

    public static int securityLevelOf(KeyInfo info) {
        return info.getSecurityLevel();
    }
}
