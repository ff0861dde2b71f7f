/*
 * Exposes KeyModule's constant true as a Factory<Boolean>, with one shared factory that create
 * returns.
 */
package ch.admin.viam.vaccess.ui.authentication;

import dagger.internal.Factory;

public final class AccountSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module's method on each call, so it always returns what KeyModule.provide returns.
   */
  public static boolean provide() {
    return AccountSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AccountSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
