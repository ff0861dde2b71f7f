/*
 * Dagger factory for KeyModule's constant true, shared as one instance. Both get() and the static
 * provide() return the value from KeyModule.provide().
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.internal.Factory;

public final class SetPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SetPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on first access, so every caller receives the same stateless
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetPinViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SetPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
