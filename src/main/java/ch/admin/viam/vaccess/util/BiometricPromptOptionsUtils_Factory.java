/*
 * Builds BiometricPromptOptionsUtils for Dagger from Resources and an AccountStore; the factory
 * keeps one provider for each, and every get pulls a value from both and passes them to
 * newInstance, which calls the constructor.
 */
package ch.admin.viam.vaccess.util;

import android.content.res.Resources;

import ch.admin.viam.vaccess.services.account.AccountStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricPromptOptionsUtils_Factory implements Factory<BiometricPromptOptionsUtils> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountStore> accountStoreProvider;

  public BiometricPromptOptionsUtils_Factory(Provider<Resources> resourcesProvider,
      Provider<AccountStore> accountStoreProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public BiometricPromptOptionsUtils get() {
    // Providers are read in constructor order, Resources before AccountStore, once per call.
    return newInstance(resourcesProvider.get(), accountStoreProvider.get());
  }

  public static BiometricPromptOptionsUtils_Factory create(Provider<Resources> resourcesProvider,
      Provider<AccountStore> accountStoreProvider) {
    return new BiometricPromptOptionsUtils_Factory(resourcesProvider, accountStoreProvider);
  }

  /**
   * Static path for callers that already hold both values.
   */
  public static BiometricPromptOptionsUtils newInstance(Resources resources, AccountStore accountStore) {
    return new BiometricPromptOptionsUtils(resources, accountStore);
  }
}
