/*
 * Supplies AuthenticatorSelector2 instances from three injected providers. createValue reads each
 * provider once per call and hands the values to provideValue; provideValue and create both go
 * through dispatchStatic, which reduces a method id by the shared key and builds either a factory
 * or a selector. get goes through dispatch in the same way, and each call builds a new selector.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory15 implements Factory {
  private final Provider<DependencyResolver> dependencyResolverProvider;
  private final Provider<ProviderA> providerAProvider;
  private final Provider<ConfigReader> configReaderProvider;

  public ServiceFactory15(
      Provider<DependencyResolver> dependencyResolverProvider,
      Provider<ProviderA> providerAProvider,
      Provider<ConfigReader> configReaderProvider) {
    this.dependencyResolverProvider = dependencyResolverProvider;
    this.providerAProvider = providerAProvider;
    this.configReaderProvider = configReaderProvider;
  }

  public AuthenticatorSelector2 createValue() {
    // Providers are read in the order resolver, providerA, config reader, and are read again on
    // every call.
    return provideValue(dependencyResolverProvider.get(), providerAProvider.get(), configReaderProvider.get());
  }

  public static ServiceFactory15 create(
      Provider<DependencyResolver> bus,
      Provider<ProviderA> finder,
      Provider<ConfigReader> adapterProvider) {
    return (ServiceFactory15) dispatchStatic(37518, bus, finder, adapterProvider);
  }

  public static AuthenticatorSelector2 provideValue(
      DependencyResolver bus,
      ProviderA finder,
      ConfigReader adapterProvider) {
    return (AuthenticatorSelector2) dispatchStatic(40020, bus, finder, adapterProvider);
  }

  public static Object dispatchStatic(int methodId, Object... args) {
    // Method ids are reduced by the shared key before they are matched.
    int id = methodId % (SeedKey.value() ^ 0xed2504f1);
    // Case 3 builds a factory from three providers and case 4 builds a selector from three
    // resolved values. Any other reduced id yields null, which the casts in create and
    // provideValue pass on unchanged.
    switch (id) {
      case 3:
        return new ServiceFactory15((Provider<DependencyResolver>) args[0], (Provider<ProviderA>) args[1], (Provider<ConfigReader>) args[2]);
      case 4:
        return new AuthenticatorSelector2((DependencyResolver) args[0], (ProviderA) args[1], (ConfigReader) args[2]);
      default:
        return null;
    }
  }

  @Override
  public Object get() {
    // get goes through dispatch; both case 1 and case 647 produce a selector from the current
    // provider values.
    return dispatch(230739);
  }

  public Object dispatch(int methodId, Object... args) {
    int id = methodId % (SeedKey.value() ^ 0xed2504f1);
    switch (id) {
      case 1:
        return provideValue(dependencyResolverProvider.get(), providerAProvider.get(), configReaderProvider.get());
      case 647:
        return createValue();
      default:
        return null;
    }
  }
}
