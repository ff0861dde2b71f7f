/*
 * Exposes KeyModule's constant as a Factory<Boolean>, so get() and provide() yield the same value
 * that KeyModule.provide() returns.
 */
package ch.admin.viam.vaccess.ui.authentication;

import dagger.internal.Factory;

public final class TransactionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance. The factory holds no state, so a single object serves every
   * caller.
   */
  public static TransactionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create() first touches it, relying on the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final TransactionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
