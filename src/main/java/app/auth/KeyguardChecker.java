/*
 * Reports whether the device is secure, using a KeyguardManager fetched once from the context at
 * construction and passed to DeviceSecurityChecker.
 */
package app.auth;

import android.app.KeyguardManager;
import android.content.Context;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class KeyguardChecker {
    private final KeyguardManager keyguardManager;

    @Inject
    public KeyguardChecker(Context context) {
        // The looked-up service is cast to KeyguardManager, so a name resolving to any other
        // service type fails construction with ClassCastException.
        this.keyguardManager = (KeyguardManager) context.getSystemService(StringDecryptor.decodeWithKey("", (short) (RandomSource.nextInt2() ^ 0x7f4c)));
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                return DeviceSecurityChecker.isDeviceSecure2(this.keyguardManager);
            default:
                return null;
        }
    }

    public Object execute(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    /**
     * Unboxes the dispatch result, so a null from an unmatched case throws NullPointerException
     * here.
     */
    public boolean isDeviceSecure() {
        return (Boolean) dispatch(12506);
    }
}
