package app.auth;

import android.security.keystore.KeyProperties;

public enum BiometricPolicy {
    EC(KeyProperties.KEY_ALGORITHM_EC),
    RSA(KeyProperties.KEY_ALGORITHM_RSA);

    public static final BiometricPolicy DEFAULT = EC;
    public static final BiometricPolicy SECONDARY = EC;
    public static final BiometricPolicy PRIMARY = RSA;
    public static final BiometricPolicy STRICT = RSA;
    public static final BiometricPolicy DEFAULT_USAGE = RSA;

    private final String algorithmName;

    BiometricPolicy(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

    public String getAlgorithm() {
        return algorithmName;
    }
}
