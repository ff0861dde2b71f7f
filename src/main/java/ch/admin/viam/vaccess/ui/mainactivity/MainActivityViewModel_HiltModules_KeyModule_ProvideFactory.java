/*
 * Dagger factory for KeyModule's constant true. get() and the static provide() both delegate to
 * MainActivityViewModel_HiltModules.KeyModule.provide().
 */
package ch.admin.viam.vaccess.ui.mainactivity;

import dagger.internal.Factory;

public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom creates the single instance on first use; this factory keeps no state, so
    // every caller can share it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
