package app.auth;

import android.security.keystore.KeyProperties;

public enum KeyAlgorithm {
    EC(KeyProperties.KEY_ALGORITHM_EC),
    RSA(KeyProperties.KEY_ALGORITHM_RSA);

    public static final KeyAlgorithm DEFAULT = EC;
    public static final KeyAlgorithm SECONDARY = EC;
    public static final KeyAlgorithm PRIMARY = RSA;
    public static final KeyAlgorithm STRICT = RSA;
    public static final KeyAlgorithm DEFAULT_USAGE = RSA;

    private final String algorithmName;

    KeyAlgorithm(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

    public String getAlgorithm() {
        return algorithmName;
    }
}
