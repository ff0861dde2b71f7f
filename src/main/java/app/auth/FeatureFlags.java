package app.auth;

import android.os.Build;

public class FeatureFlags {
    private static Boolean cachedValue;

    public static boolean isEnabled() {
        return false;
    }

    public static Integer getSdkIntProvider() {
        return SdkVersionChecker.currentSdkInt();
    }

    public boolean isAdvancedEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public boolean isStrongBoxEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public boolean isUserAuthEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public boolean isLongTimeout() {
        return new SdkVersionChecker().isAndroid10OrLater();
    }
}
