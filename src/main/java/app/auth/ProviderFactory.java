/*
 * Acts as an injection factory for RecordFinder, holding a provider of ConfigReader. The route
 * case 1 asks the provider for a reader and passes it to provideInstance, whose routeStatic case 4
 * builds a new RecordFinder. create builds a new factory around a given provider through case 3,
 * and unmatched slots return null.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory {
  private final Provider<ConfigReader> configReaderProvider;

  public ProviderFactory(Provider<ConfigReader> configReaderProvider) {
    this.configReaderProvider = configReaderProvider;
  }

  @Override
  public Object get() {
    return route(248246);
  }

  public static ProviderFactory create(Provider<ConfigReader> configReaderProvider) {
    return (ProviderFactory)routeStatic(92540, configReaderProvider);
  }

  public static RecordFinder provideInstance(ConfigReader configReader) {
    return (RecordFinder)routeStatic(45022, configReader);
  }

  public RecordFinder createInstance() {
    return (RecordFinder)route(110045);
  }

  public Object dispatch(int slot, Object... args) {
    return route(slot, args);
  }

  // Selects the member by the slot modulo the seed-derived key.
  public static Object routeStatic(int slot, Object... args) {
    switch (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3: {
        // args[0] is cast to a raw Provider and handed to the generic constructor without a check
        // of its element type.
        return new ProviderFactory((Provider) args[0]);
      }
      case 4: {
        return new RecordFinder((ConfigReader) args[0]);
      }
    }
    return null;
  }

  private Object route(int slot, Object... args) {
    switch (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1: {
        // A reader is fetched from the provider on every call, so whether readers are shared is up
        // to the provider.
        return provideInstance(configReaderProvider.get());
      }
      case 647: {
        return createInstance();
      }
    }
    return null;
  }
}
