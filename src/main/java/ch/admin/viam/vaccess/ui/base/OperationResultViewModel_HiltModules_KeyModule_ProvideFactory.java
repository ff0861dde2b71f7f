/*
 * Exposes KeyModule's constant true flag for OperationResultViewModel as a Dagger Factory. create
 * returns one lazily created shared instance kept in a nested holder class, and get boxes the
 * flag.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.internal.Factory;

public final class OperationResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OperationResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OperationResultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OperationResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OperationResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
