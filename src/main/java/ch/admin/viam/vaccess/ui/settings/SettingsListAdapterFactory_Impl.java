/*
 * Turns a settings view model into a SettingsListAdapter by handing it to one
 * SettingsListAdapter_Factory held by this object. Each static method wraps one new instance in an
 * InstanceFactory, so every lookup through that provider returns the same factory object.
 */
package ch.admin.viam.vaccess.ui.settings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SettingsListAdapterFactory_Impl implements SettingsListAdapterFactory {
  private final SettingsListAdapter_Factory delegateFactory;

  SettingsListAdapterFactory_Impl(SettingsListAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingsListAdapter create(AbstractSettingsViewModel abstractSettingsViewModel) {
    return delegateFactory.get(abstractSettingsViewModel);
  }

  public static Provider<SettingsListAdapterFactory> create(
      SettingsListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsListAdapterFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as dagger.internal.Provider for callers that need that provider
   * type.
   */
  public static dagger.internal.Provider<SettingsListAdapterFactory> createFactoryProvider(
      SettingsListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsListAdapterFactory_Impl(delegateFactory));
  }
}
