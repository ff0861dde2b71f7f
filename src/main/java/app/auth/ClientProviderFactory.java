/*
 * Builds MobileAuthRequestSender objects for dependency injection from four providers: a Nevis SDK
 * Configuration, a ConfigReader, a TaskExecutor2 and a TaskRunner. Construction of both the
 * factory and each sender goes through createInstance, and instance lookups go through resolve.
 * Both methods pick a branch from the selector's remainder against the same DispatchKey.seed()
 * value, so which path runs is settled at run time. A selector whose remainder matches no case
 * yields null, and the typed wrappers return that null unchanged.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientProviderFactory implements Factory {
  private final Provider<Configuration> configurationProvider;

  private final Provider<ConfigReader> httpClientProvider;

  private final Provider<TaskExecutor2> taskExecutorProvider;

  private final Provider<TaskRunner> taskRunnerProvider;

  public ClientProviderFactory(Provider<Configuration> configurationProvider,
      Provider<ConfigReader> httpClientProvider, Provider<TaskExecutor2> taskExecutorProvider,
      Provider<TaskRunner> taskRunnerProvider) {
    this.configurationProvider = configurationProvider;
    this.httpClientProvider = httpClientProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.taskRunnerProvider = taskRunnerProvider;
  }

  public static ClientProviderFactory create(Provider<Configuration> configurationProvider,
      Provider<ConfigReader> httpClientProvider, Provider<TaskExecutor2> taskExecutorProvider,
      Provider<TaskRunner> taskRunnerProvider) {
    return (ClientProviderFactory) createInstance(152564, configurationProvider, httpClientProvider, taskExecutorProvider, taskRunnerProvider);
  }

  public static MobileAuthRequestSender provide(Configuration configuration, ConfigReader httpClient,
      TaskExecutor2 session, TaskRunner key) {
    // Each call builds a new sender. The four arguments must be in the order that case 4 of
    // createInstance casts them.
    return (MobileAuthRequestSender) createInstance(125054, configuration, httpClient, session, key);
  }

  // The branch is chosen by the selector's remainder against a runtime key.
  private Object resolve(int selector,Object... args) {
    // With a divisor of 7, for example, a selector of 8 leaves 1 and is handled, while 9 leaves 2
    // and falls through to null. A divisor of zero makes % throw ArithmeticException.
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 1:
        // Each provider's get() is called at this point, so every lookup builds a new sender from
        // whatever the providers return then. This method never reads args.
        return provide(configurationProvider.get(), httpClientProvider.get(), taskExecutorProvider.get(), taskRunnerProvider.get());
      case 647:
        return provideClient();
    }
    return null;
  }

  public static Object createInstance(int selector,Object... args) {
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 3:
        // The casts are unchecked: args must hold at least four entries in this order, or the call
        // throws ClassCastException or ArrayIndexOutOfBoundsException.
        return new ClientProviderFactory((Provider<Configuration>)args[0],(Provider<ConfigReader>)args[1],(Provider<TaskExecutor2>)args[2],(Provider<TaskRunner>)args[3]);
      case 4:
        return new MobileAuthRequestSender((Configuration)args[0],(ConfigReader)args[1],(TaskExecutor2)args[2],(TaskRunner)args[3]);
    }
    return null;
  }

  @Override
  public Object get() {
    return resolve(10651);
  }

  public Object dispatch(int selector, Object... args) {
    return resolve(selector, args);
  }

  public MobileAuthRequestSender provideClient() {
    return (MobileAuthRequestSender) resolve(90037);
  }
}
