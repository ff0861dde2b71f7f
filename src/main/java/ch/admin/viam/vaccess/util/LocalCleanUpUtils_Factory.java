/*
 * Builds LocalCleanUpUtils for Dagger from SDK LocalData access, the AccountStore and Settings.
 * The factory stores one Provider per input; get resolves them in constructor order and constructs
 * a new LocalCleanUpUtils each time.
 */
package ch.admin.viam.vaccess.util;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.nevis.mobile.sdk.api.localdata.LocalData;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class LocalCleanUpUtils_Factory implements Factory<LocalCleanUpUtils> {
  /**
   * Provides a Kotlin Function0 that yields LocalData, not LocalData itself, so get hands over a
   * callable and LocalData is only produced when LocalCleanUpUtils invokes it.
   */
  private final Provider<Function0<? extends LocalData>> localDataProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<Settings> settingsProvider;

  public LocalCleanUpUtils_Factory(
      Provider<Function0<? extends LocalData>> localDataProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<Settings> settingsProvider) {
    this.localDataProvider = localDataProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocalCleanUpUtils get() {
    return newInstance(localDataProvider.get(), accountStoreProvider.get(), settingsProvider.get());
  }

  public static LocalCleanUpUtils_Factory create(
      Provider<Function0<? extends LocalData>> localDataProvider,
      Provider<AccountStore> accountStoreProvider, Provider<Settings> settingsProvider) {
    return new LocalCleanUpUtils_Factory(localDataProvider, accountStoreProvider, settingsProvider);
  }

  /**
   * The wildcard lets any function returning a LocalData subtype be passed.
   */
  public static LocalCleanUpUtils newInstance(
      Function0<? extends LocalData> localDataProvider, AccountStore accountStore,
      Settings settings) {
    return new LocalCleanUpUtils(localDataProvider, accountStore, settings);
  }
}
