/*
 * Fills the one injected field of an AdvancedSettingsFragment, the settings list adapter factory.
 * injectMembers takes a value from the stored provider and assigns it through
 * injectListAdapterFactory.
 */
package ch.admin.viam.vaccess.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvancedSettingsFragment_MembersInjector implements MembersInjector<AdvancedSettingsFragment> {
  private final Provider<SettingsListAdapterFactory> listAdapterFactoryProvider;

  public AdvancedSettingsFragment_MembersInjector(
      Provider<SettingsListAdapterFactory> listAdapterFactoryProvider) {
    this.listAdapterFactoryProvider = listAdapterFactoryProvider;
  }

  public static MembersInjector<AdvancedSettingsFragment> create(
      Provider<SettingsListAdapterFactory> listAdapterFactoryProvider) {
    return new AdvancedSettingsFragment_MembersInjector(listAdapterFactoryProvider);
  }

  @Override
  public void injectMembers(AdvancedSettingsFragment instance) {
    // The provider is asked again on every call.
    injectListAdapterFactory(instance, listAdapterFactoryProvider.get());
  }

  public static void injectListAdapterFactory(AdvancedSettingsFragment instance,
      SettingsListAdapterFactory listAdapterFactory) {
    // Assigns the field directly, so listAdapterFactory must not be private in
    // AdvancedSettingsFragment.
    instance.listAdapterFactory = listAdapterFactory;
  }
}
