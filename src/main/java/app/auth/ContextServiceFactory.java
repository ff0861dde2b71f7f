/*
 * Builds AuthSessionStore objects from five providers: a ContextHolder, a KeyStoreCrypto, a
 * ConfigReader, a TaskRunner and an Android Context. The static createInstance constructs either
 * this factory or a store. The instance method resolve looks up a store by calling every provider
 * and passing the results to provide. Both derive their branch from the selector's remainder
 * against DispatchKey.seed(), and a remainder with no matching case gives null.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory {
  private final Provider<ContextHolder> keystoreProvider;

  private final Provider<KeyStoreCrypto> storageProvider;

  private final Provider<ConfigReader> httpClientProvider;

  private final Provider<TaskRunner> sessionProvider;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<ContextHolder> keystoreProvider,
      Provider<KeyStoreCrypto> storageProvider, Provider<ConfigReader> httpClientProvider,
      Provider<TaskRunner> sessionProvider, Provider<Context> contextProvider) {
    this.keystoreProvider = keystoreProvider;
    this.storageProvider = storageProvider;
    this.httpClientProvider = httpClientProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  // The branch is chosen by the selector's remainder against a runtime key.
  public static Object createInstance(int selector,Object... args) {
    // For a divisor of 10, a selector of 13 leaves 3 and builds the factory, 14 leaves 4 and
    // builds a store, and 15 returns null. Because the selector is positive, the remainder is
    // never negative.
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 3:
        // Argument order must match the constructor exactly. A shorter array throws
        // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException at the cast.
        return new ContextServiceFactory((Provider<ContextHolder>)args[0],(Provider<KeyStoreCrypto>)args[1],(Provider<ConfigReader>)args[2],(Provider<TaskRunner>)args[3],(Provider<Context>)args[4]);
      case 4:
        return new AuthSessionStore((ContextHolder)args[0],(KeyStoreCrypto)args[1],(ConfigReader)args[2],(TaskRunner)args[3],(Context)args[4]);
    }
    return null;
  }

  public static ContextServiceFactory create(Provider<ContextHolder> keystoreProvider,
      Provider<KeyStoreCrypto> storageProvider, Provider<ConfigReader> httpClientProvider,
      Provider<TaskRunner> sessionProvider, Provider<Context> contextProvider) {
    return (ContextServiceFactory) createInstance(192580, keystoreProvider, storageProvider, httpClientProvider, sessionProvider, contextProvider);
  }

  public static AuthSessionStore provide(ContextHolder keystore, KeyStoreCrypto storage,
      ConfigReader httpClient, TaskRunner session, Context context) {
    // A new store is built on every call. Nothing here caches or reuses it.
    return (AuthSessionStore) createInstance(127555, keystore, storage, httpClient, session, context);
  }

  private Object resolve(int selector,Object... args) {
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 1:
        // The five providers are queried in field order on each lookup. Any args passed in are
        // ignored.
        return provide(keystoreProvider.get(), storageProvider.get(), httpClientProvider.get(), sessionProvider.get(), contextProvider.get());
      case 647:
        return provideService();
    }
    return null;
  }

  @Override
  public Object get() {
    return resolve(190723);
  }

  public Object dispatch(int selector, Object... args) {
    return resolve(selector, args);
  }

  public AuthSessionStore provideService() {
    return (AuthSessionStore) resolve(12506);
  }
}
