/*
 * Static helper reporting whether the key described by a keystore KeyInfo is inside secure
 * hardware.
 */
package app.auth;

import android.security.keystore.KeyInfo;

public final class LegacyKeyChecks {
    public static boolean isInsideSecureHardware(final KeyInfo keyInfo) {
        return keyInfo.isInsideSecureHardware();
    }
}
