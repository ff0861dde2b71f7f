/*
 * Builds AccountViewModel instances from four providers: an account store, a biometric helper and
 * the PIN and password change managers. get pulls one value from each provider and passes them to
 * newInstance, which calls the constructor. create is a static alias for this factory's
 * constructor.
 */
package ch.admin.viam.vaccess.ui.settings;

import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.BiometricUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * Unlike AccountFragment_MembersInjector, this factory holds no HandlerFactory provider.
   */
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<BiometricUtils> biometricUtilsProvider;

  private final Provider<PinChangeManager> pinChangeManagerProvider;

  private final Provider<PasswordChangeManager> passwordChangeManagerProvider;

  public AccountViewModel_Factory(Provider<AccountStore> accountStoreProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<PinChangeManager> pinChangeManagerProvider,
      Provider<PasswordChangeManager> passwordChangeManagerProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.biometricUtilsProvider = biometricUtilsProvider;
    this.pinChangeManagerProvider = pinChangeManagerProvider;
    this.passwordChangeManagerProvider = passwordChangeManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    // Every get call constructs a new view model and calls each provider once. The arguments
    // follow the constructor's parameter order.
    return newInstance(accountStoreProvider.get(), biometricUtilsProvider.get(), pinChangeManagerProvider.get(), passwordChangeManagerProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<AccountStore> accountStoreProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<PinChangeManager> pinChangeManagerProvider,
      Provider<PasswordChangeManager> passwordChangeManagerProvider) {
    return new AccountViewModel_Factory(accountStoreProvider, biometricUtilsProvider, pinChangeManagerProvider, passwordChangeManagerProvider);
  }

  /**
   * Lets a caller supply the four dependencies directly, bypassing the providers.
   */
  public static AccountViewModel newInstance(AccountStore accountStore,
      BiometricUtils biometricUtils, PinChangeManager pinChangeManager,
      PasswordChangeManager passwordChangeManager) {
    return new AccountViewModel(accountStore, biometricUtils, pinChangeManager, passwordChangeManager);
  }
}
