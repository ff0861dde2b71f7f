/*
 * Builds UafResponseHandler objects for dependency injection: get asks each of the five providers
 * for a value and hands them to newInstance, which calls the UafResponseHandler constructor.
 * Nothing is cached, so every get returns a new object. invokeStatic and invoke reach the same
 * construction paths through an integer code instead of a method name.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleFactory3 implements Factory<UafResponseHandler> {
  /**
   * Field names differ from their types: source gives CredentialManager, settings
   * UserSessionResolver, store AuthSessionStore, cache DeviceInformationService and logger
   * ExecutorHook; get queries them in that order.
   */
  private final Provider<CredentialManager> sourceProvider;
  private final Provider<UserSessionResolver> settingsProvider;
  private final Provider<AuthSessionStore> storeProvider;
  private final Provider<DeviceInformationService> cacheProvider;
  private final Provider<ExecutorHook> loggerProvider;

  public ModuleFactory3(Provider<CredentialManager> sourceProvider, Provider<UserSessionResolver> settingsProvider, Provider<AuthSessionStore> storeProvider, Provider<DeviceInformationService> cacheProvider, Provider<ExecutorHook> loggerProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UafResponseHandler get() {
    return newInstance(this.sourceProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.cacheProvider.get(), this.loggerProvider.get());
  }

  public static ModuleFactory3 create(Provider<CredentialManager> sourceProvider, Provider<UserSessionResolver> settingsProvider, Provider<AuthSessionStore> storeProvider, Provider<DeviceInformationService> cacheProvider, Provider<ExecutorHook> loggerProvider) {
    return new ModuleFactory3(sourceProvider, settingsProvider, storeProvider, cacheProvider, loggerProvider);
  }

  public static UafResponseHandler newInstance(CredentialManager source, UserSessionResolver settings, AuthSessionStore store, DeviceInformationService cache, ExecutorHook logger) {
    return new UafResponseHandler(source, settings, store, cache, logger);
  }

  // Dispatches by code to create and newInstance.
  public static Object invokeStatic(int code, Object... args) {
    // The remainder against the SeedGenerator3-derived value picks the case, so zero or negative
    // codes return null. All five arguments are cast unchecked by position and must be present.
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        return create((Provider<CredentialManager>) args[0], (Provider<UserSessionResolver>) args[1], (Provider<AuthSessionStore>) args[2], (Provider<DeviceInformationService>) args[3], (Provider<ExecutorHook>) args[4]);
      case 4:
        return newInstance((CredentialManager) args[0], (UserSessionResolver) args[1], (AuthSessionStore) args[2], (DeviceInformationService) args[3], (ExecutorHook) args[4]);
      default:
        return null;
    }
  }

  // Dispatches by code to the instance builders.
  public Object invoke(int code, Object... args) {
    // Cases 1 and 647 both build a new UafResponseHandler from fresh provider values; any other
    // remainder returns null.
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return newInstance(this.sourceProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.cacheProvider.get(), this.loggerProvider.get());
      case 647:
        return get();
      default:
        return null;
    }
  }
}
