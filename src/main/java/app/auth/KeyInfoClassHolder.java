package app.auth;

import android.security.keystore.KeyInfo;

public final class KeyInfoClassHolder {
    public static Class keyInfoClass() {
        return KeyInfo.class;
    }
}
