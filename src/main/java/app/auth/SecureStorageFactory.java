/*
 * Dagger factory that builds a ContextHolder from an injected Context. get pulls the Context from
 * its provider on each call and delegates to provideSecureStorage. That method gets the value from
 * SdkModule2.provideDeviceInfo and rejects null through checkNotNullFromProvides. create only
 * wraps the constructor.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureStorageFactory implements Factory<ContextHolder> {
    private final Provider<Context> contextProvider;

    public SecureStorageFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public ContextHolder get() {
        return provideSecureStorage(contextProvider.get());
    }

    public static SecureStorageFactory create(Provider<Context> provider) {
        return new SecureStorageFactory(provider);
    }

    public static ContextHolder provideSecureStorage(Context context) {
        return (ContextHolder) Preconditions.checkNotNullFromProvides((ContextHolder) SdkModule2.provideDeviceInfo(context));
    }
}
