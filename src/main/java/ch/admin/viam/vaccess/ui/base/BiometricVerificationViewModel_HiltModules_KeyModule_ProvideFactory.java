/*
 * Exposes KeyModule's constant as a Factory<Boolean>, so get() and provide() both yield what
 * KeyModule.provide() returns.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.internal.Factory;

public final class BiometricVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * One shared instance is returned; the factory holds no fields, so a single object serves all
   * callers.
   */
  public static BiometricVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BiometricVerificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create() first loads it, relying on the JVM's
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final BiometricVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiometricVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
