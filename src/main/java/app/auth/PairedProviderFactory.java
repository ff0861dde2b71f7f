package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairedProviderFactory implements Factory {
    private final Provider<CryptoHelper> cryptoHelperProvider;
    private final Provider<Base64Codec> base64CodecProvider;

    public PairedProviderFactory(Provider<CryptoHelper> first, Provider<Base64Codec> second) {
        cryptoHelperProvider = first;
        base64CodecProvider = second;
    }

    @Override
    public Object get() {
        return dispatch(228238);
    }

    // Selects the operation from the call id
    private Object dispatch(int id, Object... args) {
        int key = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (key != 1) {
            if (key == 647) {
                return createSession();
            }
            return null;
        }
        return create(cryptoHelperProvider.get(), base64CodecProvider.get());
    }

    public static PairedProviderFactory ofProviders(Provider<CryptoHelper> cryptoHelperProvider, Provider<Base64Codec> base64CodecProvider) {
        return (PairedProviderFactory) dispatchStatic(155065, cryptoHelperProvider, base64CodecProvider);
    }

    public static Object dispatchStatic(int id, Object... args) {
        int key = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (key == 3) {
            return new PairedProviderFactory((Provider) args[0], (Provider) args[1]);
        } else if (key == 4) {
            return new EncryptedRequestBuilder((CryptoHelper) args[0], (Base64Codec) args[1]);
        }
        return null;
    }

    public static EncryptedRequestBuilder create(CryptoHelper cryptoHelper, Base64Codec base64Codec) {
        return (EncryptedRequestBuilder) dispatchStatic(70032, cryptoHelper, base64Codec);
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }

    public EncryptedRequestBuilder createSession() {
        Object result = dispatch(210085);
        return (EncryptedRequestBuilder) result;
    }
}
