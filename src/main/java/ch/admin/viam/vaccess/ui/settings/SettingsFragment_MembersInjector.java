/*
 * Fills SettingsFragment's one injectable field, the list adapter factory, from a single provider.
 * injectMembers() resolves the provider on each call and delegates to the static
 * injectListAdapterFactory(). That method writes the field directly, so the field must stay
 * non-private and non-final.
 */
package ch.admin.viam.vaccess.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsListAdapterFactory> listAdapterFactoryProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsListAdapterFactory> listAdapterFactoryProvider) {
    this.listAdapterFactoryProvider = listAdapterFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsListAdapterFactory> listAdapterFactoryProvider) {
    return new SettingsFragment_MembersInjector(listAdapterFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectListAdapterFactory(instance, listAdapterFactoryProvider.get());
  }

  public static void injectListAdapterFactory(SettingsFragment instance,
      SettingsListAdapterFactory listAdapterFactory) {
    instance.listAdapterFactory = listAdapterFactory;
  }
}
