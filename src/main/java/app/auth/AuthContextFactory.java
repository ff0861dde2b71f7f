/*
 * Supplies a FileStore in the Dagger factory style. The instance method takes a Context from the
 * injected provider and passes it to the static provideAuthContext, which gets the store from
 * SdkModule2.provideStorage. get() is the untyped Provider entry point that routes into this path.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthContextFactory implements Factory {
    private final Provider<Context> contextProvider;

    public AuthContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Throws instead of returning null when provideStorage gives null. The cast expects that
     * result to be a FileStore.
     */
    public static FileStore provideAuthContext(final Context context) {
        return (FileStore) Preconditions.checkNotNullFromProvides(SdkModule2.provideStorage(context));
    }

    public FileStore createAuthContext() {
        return provideAuthContext(this.contextProvider.get());
    }

    @Override // javax.inject.Provider
    public Object get() {
        return createAuthContext();
    }

    /**
     * Builds a new factory on each call, and nothing is cached here.
     */
    public static AuthContextFactory create(Provider<Context> provider) {
        return new AuthContextFactory(provider);
    }
}
