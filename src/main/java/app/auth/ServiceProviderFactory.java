/*
 * Wraps one CryptoHelper provider. createInstance constructs either this factory or a
 * NetworkModule, and resolve obtains a module by calling the provider. Both choose their branch
 * from the selector's remainder against DispatchKey.seed(), and unmatched remainders return null.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkModule taking a single CryptoHelper provider.
 */
public final class ServiceProviderFactory implements Factory {
  private final Provider<CryptoHelper> cryptoHelperProvider;

  public ServiceProviderFactory(Provider<CryptoHelper> cryptoHelperProvider) {
    this.cryptoHelperProvider = cryptoHelperProvider;
  }

  public static ServiceProviderFactory create(Provider<CryptoHelper> cryptoHelperProvider) {
    return (ServiceProviderFactory) createInstance(140059, cryptoHelperProvider);
  }

  public static NetworkModule provide(CryptoHelper delegate) {
    return (NetworkModule) createInstance(137559, delegate);
  }

  // The branch is chosen by the selector's remainder against a runtime key.
  private Object resolve(int selector,Object... args) {
    // For example, with a divisor of 5 a selector of 6 leaves 1 and builds a module, while a
    // selector of 7 leaves 2 and returns null.
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 1:
        // The provider is queried on every lookup, so each call builds a new NetworkModule.
        return provide(cryptoHelperProvider.get());
      case 647:
        return provideService();
    }
    return null;
  }

  public static Object createInstance(int selector,Object... args) {
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 3:
        // args[0] must be a Provider. The cast is unchecked, so a wrong type only fails when its
        // get() result is used.
        return new ServiceProviderFactory((Provider<CryptoHelper>)args[0]);
      case 4:
        return new NetworkModule((CryptoHelper)args[0]);
    }
    return null;
  }

  @Override
  public Object get() {
    return resolve(135701);
  }

  public Object dispatch(int selector, Object... args) {
    return resolve(selector, args);
  }

  public NetworkModule provideService() {
    return (NetworkModule) resolve(190077);
  }
}
