package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class StrongBoxSpecs {
    public static KeyGenParameterSpec.Builder setStrongBox(KeyGenParameterSpec.Builder builder, boolean isStrongBox) {
        return builder.setIsStrongBoxBacked(isStrongBox);
    }
}
