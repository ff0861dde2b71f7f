/*
 * Builds DefaultXCallBackURIConfiguration for Dagger from Settings; create wraps a Settings
 * provider, and each get reads it and constructs a new configuration object through newInstance.
 */
package ch.admin.viam.vaccess.util;

import ch.admin.viam.vaccess.base.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultXCallBackURIConfiguration_Factory implements Factory<DefaultXCallBackURIConfiguration> {
  private final Provider<Settings> settingsProvider;

  public DefaultXCallBackURIConfiguration_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DefaultXCallBackURIConfiguration get() {
    // Settings is taken from the provider on each call, not cached by the factory.
    return newInstance(settingsProvider.get());
  }

  public static DefaultXCallBackURIConfiguration_Factory create(Provider<Settings> settingsProvider) {
    return new DefaultXCallBackURIConfiguration_Factory(settingsProvider);
  }

  public static DefaultXCallBackURIConfiguration newInstance(Settings settings) {
    return new DefaultXCallBackURIConfiguration(settings);
  }
}
