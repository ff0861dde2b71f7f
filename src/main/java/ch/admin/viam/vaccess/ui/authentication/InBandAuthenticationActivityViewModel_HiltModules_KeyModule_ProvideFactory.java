/*
 * Wraps KeyModule.provide in a Factory<Boolean>, with one shared factory held in InstanceHolder.
 */
package ch.admin.viam.vaccess.ui.authentication;

import dagger.internal.Factory;

public final class InBandAuthenticationActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Takes no arguments and returns the same factory on every call.
   */
  public static InBandAuthenticationActivityViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module on each call, so its result is always the module's constant true.
   */
  public static boolean provide() {
    return InBandAuthenticationActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InBandAuthenticationActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InBandAuthenticationActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
