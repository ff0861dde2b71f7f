/*
 * Exposes the login KeyModule flag as a Boolean factory. It is stateless, so one shared instance
 * is used.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.login;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant on each call.
    return provide();
  }

  public static LoginFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoginFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
