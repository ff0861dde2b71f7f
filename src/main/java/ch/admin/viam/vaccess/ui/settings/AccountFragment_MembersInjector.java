/*
 * Fills the injected fields of an AccountFragment: an account store, a biometric helper, the PIN
 * and password change managers and a handler factory. The constructor keeps one provider per
 * dependency. injectMembers asks each provider for a value and hands it to the matching static
 * inject method, which assigns the field directly. Those static methods can also be called on
 * their own to set a single field.
 */
package ch.admin.viam.vaccess.ui.settings;

import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.BiometricUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  /**
   * One provider per field. They are stored here but not called until injectMembers runs.
   */
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<BiometricUtils> biometricUtilsProvider;

  private final Provider<PinChangeManager> pinChangeManagerProvider;

  private final Provider<PasswordChangeManager> passwordChangeManagerProvider;

  private final Provider<HandlerFactory> handlerFactoryProvider;

  public AccountFragment_MembersInjector(Provider<AccountStore> accountStoreProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<PinChangeManager> pinChangeManagerProvider,
      Provider<PasswordChangeManager> passwordChangeManagerProvider,
      Provider<HandlerFactory> handlerFactoryProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.biometricUtilsProvider = biometricUtilsProvider;
    this.pinChangeManagerProvider = pinChangeManagerProvider;
    this.passwordChangeManagerProvider = passwordChangeManagerProvider;
    this.handlerFactoryProvider = handlerFactoryProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<AccountStore> accountStoreProvider, Provider<BiometricUtils> biometricUtilsProvider,
      Provider<PinChangeManager> pinChangeManagerProvider,
      Provider<PasswordChangeManager> passwordChangeManagerProvider,
      Provider<HandlerFactory> handlerFactoryProvider) {
    // Static alias for the constructor, taking the same five providers in the same order.
    return new AccountFragment_MembersInjector(accountStoreProvider, biometricUtilsProvider, pinChangeManagerProvider, passwordChangeManagerProvider, handlerFactoryProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Each call fetches values from every provider in this fixed order. Whether a provider returns
    // a shared or a new object depends on its binding, not on this class.
    injectAccountStore(instance, accountStoreProvider.get());
    injectBiometricUtils(instance, biometricUtilsProvider.get());
    injectPinChangeManager(instance, pinChangeManagerProvider.get());
    injectPasswordChangeManager(instance, passwordChangeManagerProvider.get());
    injectHandlerFactory(instance, handlerFactoryProvider.get());
  }

  public static void injectAccountStore(AccountFragment instance, AccountStore accountStore) {
    // Assigns the field directly, so AccountFragment must keep accountStore visible within this
    // package rather than private.
    instance.accountStore = accountStore;
  }

  public static void injectBiometricUtils(AccountFragment instance, BiometricUtils biometricUtils) {
    instance.biometricUtils = biometricUtils;
  }

  public static void injectPinChangeManager(AccountFragment instance,
      PinChangeManager pinChangeManager) {
    instance.pinChangeManager = pinChangeManager;
  }

  public static void injectPasswordChangeManager(AccountFragment instance,
      PasswordChangeManager passwordChangeManager) {
    instance.passwordChangeManager = passwordChangeManager;
  }

  public static void injectHandlerFactory(AccountFragment instance, HandlerFactory handlerFactory) {
    instance.handlerFactory = handlerFactory;
  }
}
