/*
 * Builds DeviceInformationService2 objects for dependency injection from nine providers. These
 * cover a Nevis SDK Configuration, a SessionAuthorizer, a ConfigReader, an AuthSessionStore, a
 * JweJwsCodec, a TaskRunner, a CryptoValidator, a TaskExecutor2 and an ExecutorHook. The static
 * createInstance either wraps the nine providers in a new factory or builds a service from nine
 * resolved values. The instance method resolve fetches one value from each provider and hands them
 * to provide. Branches in both methods come from the selector's remainder against
 * DispatchKey.seed(). A remainder with no case returns null, and the typed callers pass that null
 * on.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerFactory3 implements Factory {
  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionAuthorizer> settingsProvider;

  private final Provider<ConfigReader> httpClientProvider;

  private final Provider<AuthSessionStore> storageProvider;

  private final Provider<JweJwsCodec> dispatcherProvider;

  private final Provider<TaskRunner> sessionProvider;

  private final Provider<CryptoValidator> eventProvider;

  private final Provider<TaskExecutor2> keyProvider;

  private final Provider<ExecutorHook> handlerProvider;

  public HandlerFactory3(Provider<Configuration> configurationProvider,
      Provider<SessionAuthorizer> settingsProvider, Provider<ConfigReader> httpClientProvider,
      Provider<AuthSessionStore> storageProvider, Provider<JweJwsCodec> dispatcherProvider,
      Provider<TaskRunner> sessionProvider, Provider<CryptoValidator> eventProvider,
      Provider<TaskExecutor2> keyProvider, Provider<ExecutorHook> handlerProvider) {
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.storageProvider = storageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sessionProvider = sessionProvider;
    this.eventProvider = eventProvider;
    this.keyProvider = keyProvider;
    this.handlerProvider = handlerProvider;
  }

  // The branch is chosen by the selector's remainder against a runtime key.
  private Object resolve(int selector,Object... args) {
    // For instance, with a divisor of 100 a selector of 201 leaves 1 and builds a service from the
    // providers. A selector of 202 leaves 2, which has no case, so null comes back.
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 1:
        // The providers' get() calls run left to right, in the same order as the constructor
        // parameters of DeviceInformationService2. Reordering them here would hand values to the
        // wrong constructor slots through the casts in createInstance.
        return provide(configurationProvider.get(), settingsProvider.get(), httpClientProvider.get(), storageProvider.get(), dispatcherProvider.get(), sessionProvider.get(), eventProvider.get(), keyProvider.get(), handlerProvider.get());
      case 647:
        return provideHandler();
    }
    return null;
  }

  public static HandlerFactory3 create(Provider<Configuration> configurationProvider,
      Provider<SessionAuthorizer> settingsProvider, Provider<ConfigReader> httpClientProvider,
      Provider<AuthSessionStore> storageProvider, Provider<JweJwsCodec> dispatcherProvider,
      Provider<TaskRunner> sessionProvider, Provider<CryptoValidator> eventProvider,
      Provider<TaskExecutor2> keyProvider, Provider<ExecutorHook> handlerProvider) {
    // A remainder of 4 would return a DeviceInformationService2, and this cast would then throw
    // ClassCastException. An unmatched remainder returns null.
    return (HandlerFactory3) createInstance(187578, configurationProvider, settingsProvider, httpClientProvider, storageProvider, dispatcherProvider, sessionProvider, eventProvider, keyProvider, handlerProvider);
  }

  public static DeviceInformationService2 provide(Configuration configuration,
      SessionAuthorizer settings, ConfigReader httpClient, AuthSessionStore storage,
      JweJwsCodec dispatcher, TaskRunner session, CryptoValidator event, TaskExecutor2 key,
      ExecutorHook handler) {
    // This passes all nine values to createInstance in one varargs array, so the constructor cast
    // order must match the order of the parameters here.
    return (DeviceInformationService2) createInstance(125054, configuration, settings, httpClient, storage, dispatcher, session, event, key, handler);
  }

  public static Object createInstance(int selector,Object... args) {
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 3:
        // The nine provider casts are unchecked. A mismatched element only fails later, when its
        // get() result is cast.
        return new HandlerFactory3((Provider<Configuration>)args[0],(Provider<SessionAuthorizer>)args[1],(Provider<ConfigReader>)args[2],(Provider<AuthSessionStore>)args[3],(Provider<JweJwsCodec>)args[4],(Provider<TaskRunner>)args[5],(Provider<CryptoValidator>)args[6],(Provider<TaskExecutor2>)args[7],(Provider<ExecutorHook>)args[8]);
      case 4:
        // Each call builds a new service. Nothing here is cached between calls.
        return new DeviceInformationService2((Configuration)args[0],(SessionAuthorizer)args[1],(ConfigReader)args[2],(AuthSessionStore)args[3],(JweJwsCodec)args[4],(TaskRunner)args[5],(CryptoValidator)args[6],(TaskExecutor2)args[7],(ExecutorHook)args[8]);
    }
    return null;
  }

  @Override
  public Object get() {
    return resolve(90683);
  }

  public DeviceInformationService2 provideHandler() {
    return (DeviceInformationService2) resolve(115047);
  }

  public Object dispatch(int selector, Object... args) {
    // The caller's selector goes straight to resolve. Its args array is forwarded, but no branch
    // reads it.
    return resolve(selector, args);
  }
}
