/*
 * Applies the given encryption padding names to a KeyGenParameterSpec builder and returns that
 * same builder so calls can be chained.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecHelper2 {
    public static KeyGenParameterSpec.Builder withEncryptionPaddings(KeyGenParameterSpec.Builder builder, String[] strArr) {
        return builder.setEncryptionPaddings(strArr);
    }
}
