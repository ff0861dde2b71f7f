/*
 * Provides AccountDescriptionProvider objects built from Android Resources. get() asks the stored
 * provider for Resources at call time and hands them to the constructor, so each instance gets
 * whatever Resources the provider returns at that moment.
 */
package ch.admin.viam.vaccess.services.account;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDescriptionProvider_Factory implements Factory<AccountDescriptionProvider> {
  private final Provider<Resources> resourcesProvider;

  public AccountDescriptionProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AccountDescriptionProvider get() {
    return newInstance(resourcesProvider.get());
  }

  public static AccountDescriptionProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new AccountDescriptionProvider_Factory(resourcesProvider);
  }

  public static AccountDescriptionProvider newInstance(Resources resources) {
    return new AccountDescriptionProvider(resources);
  }
}
