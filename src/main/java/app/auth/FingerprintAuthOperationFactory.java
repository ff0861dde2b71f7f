/*
 * Dagger factory that builds a new KeyStoreCrypto from five providers on every get, with no
 * caching. Static helpers build either the factory or a KeyStoreCrypto from ready values.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintAuthOperationFactory implements Factory {
  /**
   * The field order here sets the argument order for the KeyStoreCrypto constructor.
   */
  private final Provider<SdkConfig2> contextProvider;

  private final Provider<KeyStoreHolder> verifierProvider;

  private final Provider<FlowServiceE> sessionProvider;

  private final Provider<Base64Codec> storeProvider;

  private final Provider<TaskRunner> configProvider;

  public FingerprintAuthOperationFactory(Provider<SdkConfig2> contextProvider,
      Provider<KeyStoreHolder> verifierProvider, Provider<FlowServiceE> sessionProvider,
      Provider<Base64Codec> storeProvider, Provider<TaskRunner> configProvider) {
    this.contextProvider = contextProvider;
    this.verifierProvider = verifierProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Calls get on each provider every time, so any scoping or reuse depends on the providers
   * themselves.
   */
  public KeyStoreCrypto provide() {
    return newInstance(contextProvider.get(), verifierProvider.get(), sessionProvider.get(), storeProvider.get(), configProvider.get());
  }

  public static FingerprintAuthOperationFactory create(
      Provider<SdkConfig2> contextProvider, Provider<KeyStoreHolder> verifierProvider,
      Provider<FlowServiceE> sessionProvider, Provider<Base64Codec> storeProvider,
      Provider<TaskRunner> configProvider) {
    return new FingerprintAuthOperationFactory(contextProvider, verifierProvider, sessionProvider, storeProvider, configProvider);
  }

  /**
   * context is typed Object and cast to SdkConfig2, so a wrong type fails here with
   * ClassCastException.
   */
  public static KeyStoreCrypto newInstance(Object context,
      KeyStoreHolder verifier, FlowServiceE session, Base64Codec store, TaskRunner config) {
    return new KeyStoreCrypto((SdkConfig2) context, verifier, session, store, config);
  }

  /**
   * Keys 1 and 647 after reduction both yield a fresh KeyStoreCrypto; any other key returns null.
   */
  public Object dispatch(int i, Object... os) {
    int key = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (key != 1) {
      if (key != 647) {
        return null;
      }
      return provide();
    }
    return newInstance(contextProvider.get(), verifierProvider.get(), sessionProvider.get(), storeProvider.get(), configProvider.get());
  }

  /**
   * Key 3 builds a factory from the five providers in os, and key 4 builds a KeyStoreCrypto from
   * five ready values in the same order. The raw Provider casts are unchecked, and other keys
   * return null.
   */
  public static Object dispatchStatic(int i, Object... os) {
    int key = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (key != 3) {
      if (key != 4) {
        return null;
      }
      return new KeyStoreCrypto((SdkConfig2) os[0], (KeyStoreHolder) os[1], (FlowServiceE) os[2],
          (Base64Codec) os[3], (TaskRunner) os[4]);
    }
    return new FingerprintAuthOperationFactory((Provider) os[0], (Provider) os[1], (Provider) os[2],
        (Provider) os[3], (Provider) os[4]);
  }
}
