package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeySpecFactory {
    public static KeyGenParameterSpec buildSpec(KeyGenParameterSpec.Builder builder) {
        return builder.build();
    }
}
