package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecs2 {
  public static KeyGenParameterSpec.Builder setRandomizedEncryption(KeyGenParameterSpec.Builder builder, boolean randomizedEncryptionRequired){
    return builder.setRandomizedEncryptionRequired(randomizedEncryptionRequired);
  }
  
}
