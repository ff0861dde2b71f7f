/*
 * Wraps KeyModule's constant true flag for PinVerificationViewModel as a Dagger Factory. create
 * hands back one shared instance, created lazily in a nested holder class, and get boxes the flag.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.internal.Factory;

public final class PinVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PinVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PinVerificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PinVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
