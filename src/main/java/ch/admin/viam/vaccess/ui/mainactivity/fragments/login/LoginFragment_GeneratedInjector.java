/*
 * Hilt implements this to inject fields into an existing LoginFragment.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
