/*
 * Dagger factory for ProviderA. The get and newComponent methods pass codes to dispatchGet. Its
 * branches either pull one value from each of the seven Providers and pass them to
 * provideComponent, or call newComponent. Construction of both ProviderA and the factory itself
 * runs through buildOrCreate, which casts the passed values by position.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkComponentFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ClientFactory12> clientFactoryProvider;

  private final Provider<KeyPairManager> keyPairManagerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<TaskRunner> taskRunnerProvider;

  private final Provider<FlowServiceE> flowServiceProvider;

  private final Provider<KeyStoreHolder> keyStoreHolderProvider;

  /**
   * Providers are stored without null checks; they are only dereferenced when a value is built.
   */
  public SdkComponentFactory(Provider<Context> contextProvider,
      Provider<ClientFactory12> clientFactoryProvider, Provider<KeyPairManager> keyPairManagerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<TaskRunner> taskRunnerProvider,
      Provider<FlowServiceE> flowServiceProvider, Provider<KeyStoreHolder> keyStoreHolderProvider) {
    this.contextProvider = contextProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.keyPairManagerProvider = keyPairManagerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.taskRunnerProvider = taskRunnerProvider;
    this.flowServiceProvider = flowServiceProvider;
    this.keyStoreHolderProvider = keyStoreHolderProvider;
  }

  public static SdkComponentFactory create(Provider<Context> contextProvider,
      Provider<ClientFactory12> clientFactoryProvider, Provider<KeyPairManager> keyPairManagerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<TaskRunner> taskRunnerProvider,
      Provider<FlowServiceE> flowServiceProvider, Provider<KeyStoreHolder> keyStoreHolderProvider) {
    return (SdkComponentFactory) buildOrCreate(125053, contextProvider, clientFactoryProvider, keyPairManagerProvider, featureFlagsProvider, taskRunnerProvider, flowServiceProvider, keyStoreHolderProvider);
  }

  // Operation codes are reduced by the runtime key before selecting a branch.
  public static Object buildOrCreate(int i, Object... objArr) {
    // Branches cast objArr by position, so callers must pass the seven values in constructor
    // order; a value in the wrong slot fails with ClassCastException.
    switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 3:
        return new SdkComponentFactory((Provider) objArr[0], (Provider) objArr[1], (Provider) objArr[2], (Provider) objArr[3], (Provider) objArr[4], (Provider) objArr[5], (Provider) objArr[6]);
      case 4:
        return new ProviderA((Context) objArr[0], (ClientFactory12) objArr[1], (KeyPairManager) objArr[2], (FeatureFlags) objArr[3], (TaskRunner) objArr[4], (FlowServiceE) objArr[5], (KeyStoreHolder) objArr[6]);
      default:
        return null;
    }
  }

  public static ProviderA provideComponent(Context context, ClientFactory12 clientFactory12, KeyPairManager keyPairManager, FeatureFlags featureFlags, TaskRunner authenticatorStore, FlowServiceE flowServiceE, KeyStoreHolder keyStoreHolder) {
    return (ProviderA) buildOrCreate(5006, context, clientFactory12, keyPairManager, featureFlags, authenticatorStore, flowServiceE, keyStoreHolder);
  }

  private Object dispatchGet(int i, Object... objArr) {
    switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 1:
        // Every call asks each Provider again, so whether values are shared depends on those
        // Providers' own scoping, not on this factory.
        return provideComponent(this.contextProvider.get(), this.clientFactoryProvider.get(), this.keyPairManagerProvider.get(), this.featureFlagsProvider.get(), this.taskRunnerProvider.get(), this.flowServiceProvider.get(), this.keyStoreHolderProvider.get());
      case 647:
        return newComponent();
      default:
        return null;
    }
  }

  @Override
  public Object get() {
    return dispatchGet(53168);
  }

  public ProviderA newComponent() {
    return (ProviderA) dispatchGet(200081);
  }

  /**
   * Exposes dispatchGet by code to other classes.
   */
  public Object dispatch(int i, Object... objArr) {
    return dispatchGet(i, objArr);
  }
}
