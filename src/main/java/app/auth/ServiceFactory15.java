package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory15 implements Factory {
  private final Provider<DependencyResolver> bus;
  private final Provider<ProviderA> finder;
  private final Provider<ConfigReader> adapterProvider;

  public ServiceFactory15(
      Provider<DependencyResolver> bus,
      Provider<ProviderA> finder,
      Provider<ConfigReader> adapterProvider) {
    this.bus = bus;
    this.finder = finder;
    this.adapterProvider = adapterProvider;
  }

  public AuthenticatorSelector2 createValue() {
    return provideValue(bus.get(), finder.get(), adapterProvider.get());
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
    return dispatch(230739);
  }

  public Object dispatch(int methodId, Object... args) {
    int id = methodId % (SeedKey.value() ^ 0xed2504f1);
    switch (id) {
      case 1:
        return provideValue(bus.get(), finder.get(), adapterProvider.get());
      case 647:
        return createValue();
      default:
        return null;
    }
  }
}
