package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProviderFactory implements Factory {
    private final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return dispatch(78178);
    }

    // Selects the operation from the call id
    private Object dispatch(int id, Object... args) {
        int key = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (key != 1) {
            if (key == 647) {
                return createWrapper();
            }
            return null;
        }
        return create(contextProvider.get());
    }

    public static Object dispatchStatic(int id, Object... args) {
        int key = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (key == 3) {
            return new ContextProviderFactory((Provider) args[0]);
        } else if (key == 4) {
            return new FingerprintHelper((Context) args[0]);
        }
        return null;
    }

    public static FingerprintHelper create(Context context) {
        return (FingerprintHelper) dispatchStatic(22513, context);
    }

    public static ContextProviderFactory ofProvider(Provider<Context> provider) {
        return (ContextProviderFactory) dispatchStatic(7506, provider);
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }

    public FingerprintHelper createWrapper() {
        Object result = dispatch(55023);
        return (FingerprintHelper) result;
    }
}
