/*
 * Supplies KeyModule's true flag to Dagger as a Factory of Boolean. create returns one shared
 * instance kept in a nested holder class, which the JVM initializes on first access. get and
 * provide both forward to KeyModule.provide.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.account;

import dagger.internal.Factory;

public final class UpdateAccountDescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateAccountDescriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateAccountDescriptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create first runs.
   */
  private static final class InstanceHolder {
    private static final UpdateAccountDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateAccountDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
