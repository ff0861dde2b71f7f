package app.auth;

import android.security.keystore.KeyGenParameterSpec;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Static helper that applies an AlgorithmParameterSpec to an Android key-generation spec builder
 * and returns that builder for chaining.
 */
public final class KeyGenSpecs {
    public static KeyGenParameterSpec.Builder setAlgorithmSpec(KeyGenParameterSpec.Builder builder, AlgorithmParameterSpec algorithmParameterSpec) {
        return builder.setAlgorithmParameterSpec(algorithmParameterSpec);
    }
}
