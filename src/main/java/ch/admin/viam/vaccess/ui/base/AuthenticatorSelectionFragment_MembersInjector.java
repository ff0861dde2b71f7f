/*
 * Fills the listAdapterFactory field of an AuthenticatorSelectionFragment. injectMembers asks the
 * provider for a value when it is called, and the static helper performs the assignment. The field
 * is the fragment's only injected member here.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatorSelectionFragment_MembersInjector implements MembersInjector<AuthenticatorSelectionFragment> {
  private final Provider<AuthenticatorListAdapterFactory> listAdapterFactoryProvider;

  public AuthenticatorSelectionFragment_MembersInjector(
      Provider<AuthenticatorListAdapterFactory> listAdapterFactoryProvider) {
    this.listAdapterFactoryProvider = listAdapterFactoryProvider;
  }

  public static MembersInjector<AuthenticatorSelectionFragment> create(
      Provider<AuthenticatorListAdapterFactory> listAdapterFactoryProvider) {
    return new AuthenticatorSelectionFragment_MembersInjector(listAdapterFactoryProvider);
  }

  /**
   * This must run before the fragment reads listAdapterFactory; until then this injector has not
   * set the field.
   */
  @Override
  public void injectMembers(AuthenticatorSelectionFragment instance) {
    injectListAdapterFactory(instance, listAdapterFactoryProvider.get());
  }

  /**
   * It writes the field directly, so the field must not be private for this code to compile.
   */
  public static void injectListAdapterFactory(AuthenticatorSelectionFragment instance,
      AuthenticatorListAdapterFactory listAdapterFactory) {
    instance.listAdapterFactory = listAdapterFactory;
  }
}
