/*
 * Dagger factory for PinProtectionChecker that keeps six providers and resolves them only when an
 * instance is requested. get and provider pass fixed codes to handle, whose branches either call
 * the no-argument provider or resolve every provider and call the static provider. That static
 * method and create go through staticHandle, which either builds a new factory from six providers
 * or passes six resolved dependencies to AuthModule.provideRepository. Branches are picked by the
 * code's remainder modulo a seed-derived divisor.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleFactory implements Factory<PinProtectionChecker> {
  /**
   * Only the providers are stored. Each construction calls get on them again, so whether instances
   * are shared depends on the providers themselves.
   */
  private final Provider<PinOperations> settingsProvider;

  private final Provider<TokenStore> cacheProvider;

  private final Provider<CryptoHelper> storeProvider;

  private final Provider<TaskRunner> clientProvider;

  private final Provider<TimeoutProvider> parserProvider;

  private final Provider<UrlResolver> configProvider;

  public ModuleFactory(Provider<PinOperations> settingsProvider, Provider<TokenStore> cacheProvider,
      Provider<CryptoHelper> storeProvider, Provider<TaskRunner> clientProvider,
      Provider<TimeoutProvider> parserProvider, Provider<UrlResolver> configProvider) {
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.parserProvider = parserProvider;
    this.configProvider = configProvider;
  }

  // Routes an operation code to the matching instance operation.
  private Object handle(int p, Object[] args) {
    switch (p % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 647:
        return provider();
      case 1:
        // Each provider is resolved once per call, in constructor-parameter order, before
        // provideRepository runs.
        return provider(settingsProvider.get(), cacheProvider.get(), storeProvider.get(),
            clientProvider.get(), parserProvider.get(), configProvider.get());
    }
    return null;
  }

  @Override
  public PinProtectionChecker get() {
    return (PinProtectionChecker) handle(105689, new Object[]{});
  }

  public PinProtectionChecker provider() {
    return (PinProtectionChecker) handle(125051, new Object[]{});
  }

  public Object dispatch(int p, Object... args) {
    return handle(p, args);
  }

  public static PinProtectionChecker provider(PinOperations settings, TokenStore cache,
      CryptoHelper store, TaskRunner client, TimeoutProvider parser, UrlResolver config) {
    return (PinProtectionChecker) staticHandle(70032, new Object[]{settings, cache, store, client, parser, config});
  }

  public static ModuleFactory create(Provider<PinOperations> settingsProvider,
      Provider<TokenStore> cacheProvider, Provider<CryptoHelper> storeProvider,
      Provider<TaskRunner> clientProvider, Provider<TimeoutProvider> parserProvider,
      Provider<UrlResolver> configProvider) {
    return (ModuleFactory) staticHandle(65029, new Object[]{settingsProvider, cacheProvider, storeProvider, clientProvider, parserProvider, configProvider});
  }

  // Routes an operation code to the matching static operation.
  public static Object staticHandle(int p, Object... args) {
    // A remainder matching neither case returns null instead of a factory or instance.
    switch (p % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        // These generic casts are unchecked. A provider of the wrong element type passes here and
        // fails only once its value is used.
        Provider<PinOperations> settingsProvider = (Provider<PinOperations>) args[0];
        Provider<TokenStore> cacheProvider = (Provider<TokenStore>) args[1];
        Provider<CryptoHelper> storeProvider = (Provider<CryptoHelper>) args[2];
        Provider<TaskRunner> clientProvider = (Provider<TaskRunner>) args[3];
        Provider<TimeoutProvider> parserProvider = (Provider<TimeoutProvider>) args[4];
        Provider<UrlResolver> configProvider = (Provider<UrlResolver>) args[5];
        return new ModuleFactory(settingsProvider, cacheProvider, storeProvider, clientProvider, parserProvider, configProvider);
      case 4:
        // These casts are checked, so an argument of the wrong type or in the wrong position
        // throws ClassCastException here.
        PinOperations settings = (PinOperations) args[0];
        TokenStore cache = (TokenStore) args[1];
        CryptoHelper store = (CryptoHelper) args[2];
        TaskRunner client = (TaskRunner) args[3];
        TimeoutProvider parser = (TimeoutProvider) args[4];
        UrlResolver config = (UrlResolver) args[5];
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null instance never reaches the caller through this branch.
        return Preconditions.checkNotNullFromProvides(AuthModule.provideRepository(settings,cache,store,client,parser,config));
    }
    return null;
  }
}
