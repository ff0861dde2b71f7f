package app.auth;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public enum KeyStoreType {
    DEFAULT("AndroidKeyStore", "AndroidKeyStore"),
    SOFTWARE("BKS", BouncyCastleProvider.PROVIDER_NAME);

    public static final KeyStoreType KEYSTORE = DEFAULT;
    public static final KeyStoreType DEFAULT_PROVIDER = DEFAULT;
    public static final KeyStoreType UNKNOWN = DEFAULT;
    public static final KeyStoreType defaultSource = DEFAULT;
    public static final Settings settings = new Settings(SOFTWARE);

    private final String type;
    private final String providerName;

    KeyStoreType(String type, String providerName) {
        this.type = type;
        this.providerName = providerName;
    }

    public String getType() {
        return type;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProvider() {
        return providerName;
    }

    public boolean storesKeyPairManually() {
        return this != DEFAULT;
    }

    public char[] getPassword(String alias) {
        return this == DEFAULT ? null : settings.password();
    }

    public static final class Settings {
        private final KeyStoreType source;

        Settings(KeyStoreType source) {
            this.source = source;
        }

        public String keystoreType() {
            return source.type;
        }

        public String provider() {
            return source.providerName;
        }

        public char[] password() {
            return KeyStoreManager.DECODED_CHARS;
        }
    }
}
