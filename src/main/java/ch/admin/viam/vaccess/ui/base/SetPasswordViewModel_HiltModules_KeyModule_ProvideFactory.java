/*
 * Exposes KeyModule's constant true flag for SetPasswordViewModel as a Dagger Factory. create
 * returns a single shared instance, created lazily in a holder class, and get boxes the flag.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.internal.Factory;

public final class SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetPasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
