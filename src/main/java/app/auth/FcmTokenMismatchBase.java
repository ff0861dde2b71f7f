/*
 * Base for reporting a mismatch between the FCM registration token the server holds and the one on
 * the device. Subclasses supply the raw tokens through readServerToken and readMobileToken.
 * dispatch wraps whichever token its case selects in Optional.ofNullable, so a null token becomes
 * an empty Optional.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class FcmTokenMismatchBase
implements DeviceInformationMismatch.FcmRegistrationTokenMismatch {
    protected FcmTokenMismatchBase() {
    }

    static ProtocolFactory getHelper() {
        return (ProtocolFactory)FcmTokenMismatchBase.create(122555);
    }

    // Runs the member selected by the remainder of the call code
    private Object dispatch(int code, Object ...args) {
        String string;
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 583: {
                string = this.readServerToken();
                break;
            }
            case 584: {
                string = this.readMobileToken();
                break;
            }
            default: {
                return null;
            }
        }
        // Both token cases end here; an unmatched remainder returns null before this point, not an
        // empty Optional.
        return Optional.ofNullable(string);
    }

    abstract String readMobileToken();

    abstract String readServerToken();

    public static Object create(int code, Object ...args) {
        // Only a remainder of 6 produces a new ServerBinding2, which getHelper casts to
        // ProtocolFactory; every other code gives null.
        if (code % (KeyProvider2.getSeed() ^ 0xed2504f1) != 6) return null;
        return new ServerBinding2();
    }

    @Override
    public Optional<String> fcmRegistrationTokenInServer() {
        return (Optional)this.dispatch(83117);
    }

    @Override
    public Optional<String> fcmRegistrationTokenInMobileDevice() {
        return (Optional)this.dispatch(200663);
    }

    public Object invoke(int code, Object ... args) {
        return this.dispatch(code, args);
    }
}
