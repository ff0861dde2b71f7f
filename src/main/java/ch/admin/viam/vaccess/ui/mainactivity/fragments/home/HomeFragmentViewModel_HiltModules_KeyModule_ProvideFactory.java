/*
 * Hands KeyModule's true value to Dagger as a Boolean factory. create always returns the one
 * instance kept by the nested holder. get boxes the value that provide reads from KeyModule.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home;

import dagger.internal.Factory;

public final class HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized the first time create is called.
   */
  private static final class InstanceHolder {
    private static final HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
