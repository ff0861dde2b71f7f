/*
 * Answers whether the device's Android API level reaches given release thresholds. Each check
 * compares the level from an injected ValueSupplier3 against a Build.VERSION_CODES constant. The
 * package-private constructor can therefore supply any level, while the no-argument constructor
 * uses ValueSupplier. Several feature queries reuse the same thresholds, and all routing goes
 * through switches keyed by the id modulo a seed-derived value.
 */
package app.auth;

import android.os.Build;

public class SdkVersionChecker {

    /**
     * get() is unboxed on every check, so a supplier that returns null throws
     * NullPointerException.
     */
    private final ValueSupplier3<Integer> apiLevelSource;

    public SdkVersionChecker() {
        this(new ValueSupplier());
    }

    SdkVersionChecker(ValueSupplier3<Integer> apiLevelSource) {
        this.apiLevelSource = apiLevelSource;
    }

    public static Object dispatch(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 6 -> loadSdkInt();
            case 9 -> Build.VERSION.SDK_INT;
            default -> null;
        };
    }

    private static Integer loadSdkInt() {
        return (Integer) dispatch(47528);
    }

    public static Integer currentSdkInt() {
        return (Integer) dispatch(142563);
    }

    private Object dispatchCheck(int methodId, Object... args) {
        return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            // The comparisons are inclusive: level 28 passes the P check (28) and fails the Q
            // check (29).
            case 1 -> apiLevelSource.get() >= Build.VERSION_CODES.N;
            case 2 -> apiLevelSource.get() >= Build.VERSION_CODES.P;
            case 3 -> apiLevelSource.get() >= Build.VERSION_CODES.Q;
            case 4 -> apiLevelSource.get() >= Build.VERSION_CODES.R;
            case 5 -> apiLevelSource.get() >= Build.VERSION_CODES.S;
            default -> null;
        };
    }

    public Object invoke(int methodId, Object... args) {
        return dispatchCheck(methodId, args);
    }

    public boolean isNougatOrLater() {
        return (Boolean) dispatchCheck(175071);
    }

    public boolean isPieOrLater() {
        return (Boolean) dispatchCheck(220090);
    }

    public boolean isAndroid10OrLater() {
        return (Boolean) dispatchCheck(225093);
    }

    public boolean isAndroid11OrLater() {
        return (Boolean) dispatchCheck(137559);
    }

    public boolean isAndroid12OrLater() {
        return (Boolean) dispatchCheck(130057);
    }

    /**
     * isBiometricPromptSupported, isStrongBoxRequired and isBiometricRequired all come down to the
     * same API 28 check.
     */
    public boolean isBiometricPromptSupported() {
        return isPieOrLater();
    }

    public boolean isAuthenticatorTypesSupported() {
        return isAndroid11OrLater();
    }

    public boolean isStrongBoxRequired() {
        return isPieOrLater();
    }

    public boolean isBiometricRequired() {
        return isBiometricPromptSupported();
    }

    /**
     * isEnabled, isSupported and isAndroid12OrLater always give the same answer, since each
     * delegates to the next.
     */
    public boolean isEnabled() {
        return isSupported();
    }

    public boolean isSupported() {
        return isAndroid12OrLater();
    }
}
