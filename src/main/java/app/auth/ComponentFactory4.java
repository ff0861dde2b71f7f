package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory4 implements Factory<FacetVerifier> {
  private final Provider<ConfigReader> uiProvider;
  private final Provider<StringProvider> configProvider;
  private final Provider<SessionAuthorizer> dataProvider;
  private final Provider<TaskRunner> clockProvider;

  public ComponentFactory4(Provider<ConfigReader> uiProvider, Provider<StringProvider> configProvider, Provider<SessionAuthorizer> dataProvider, Provider<TaskRunner> clockProvider) {
    this.uiProvider = uiProvider;
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FacetVerifier get() {
    return newInstance(this.uiProvider.get(), this.configProvider.get(), this.dataProvider.get(), this.clockProvider.get());
  }

  public static ComponentFactory4 create(Provider<ConfigReader> uiProvider, Provider<StringProvider> configProvider, Provider<SessionAuthorizer> dataProvider, Provider<TaskRunner> clockProvider) {
    return new ComponentFactory4(uiProvider, configProvider, dataProvider, clockProvider);
  }

  public static FacetVerifier newInstance(ConfigReader ui, StringProvider config, SessionAuthorizer data, TaskRunner clock) {
    return new FacetVerifier(ui, config, data, clock);
  }

  // Dispatches by code to create and newInstance.
  public static Object invokeStatic(int code, Object... args) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        return create((Provider<ConfigReader>) args[0], (Provider<StringProvider>) args[1], (Provider<SessionAuthorizer>) args[2], (Provider<TaskRunner>) args[3]);
      case 4:
        return newInstance((ConfigReader) args[0], (StringProvider) args[1], (SessionAuthorizer) args[2], (TaskRunner) args[3]);
      default:
        return null;
    }
  }

  // Dispatches by code to the instance builders.
  public Object invoke(int code, Object... args) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return newInstance(this.uiProvider.get(), this.configProvider.get(), this.dataProvider.get(), this.clockProvider.get());
      case 647:
        return get();
      default:
        return null;
    }
  }
}
