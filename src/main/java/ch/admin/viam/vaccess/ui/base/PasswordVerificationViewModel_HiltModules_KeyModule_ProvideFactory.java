/*
 * Wraps KeyModule's constant true flag for PasswordVerificationViewModel as a Dagger Factory.
 * create always returns the single holder-held instance, created on first use, and get boxes the
 * flag.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.internal.Factory;

public final class PasswordVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PasswordVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasswordVerificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PasswordVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
