/*
 * Builds ConfigUrlService for Dagger from Settings and a UriTemplateExpander from the uritemplate
 * package; each get resolves both providers at call time and constructs a new service via
 * newInstance.
 */
package ch.admin.viam.vaccess.util;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.util.uritemplate.UriTemplateExpander;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUrlService_Factory implements Factory<ConfigUrlService> {
  private final Provider<Settings> settingsProvider;

  /**
   * Kept as a Provider, like Settings, so no expander is obtained until get runs.
   */
  private final Provider<UriTemplateExpander> uriTemplateExpanderProvider;

  public ConfigUrlService_Factory(Provider<Settings> settingsProvider,
      Provider<UriTemplateExpander> uriTemplateExpanderProvider) {
    this.settingsProvider = settingsProvider;
    this.uriTemplateExpanderProvider = uriTemplateExpanderProvider;
  }

  @Override
  public ConfigUrlService get() {
    return newInstance(settingsProvider.get(), uriTemplateExpanderProvider.get());
  }

  public static ConfigUrlService_Factory create(Provider<Settings> settingsProvider,
      Provider<UriTemplateExpander> uriTemplateExpanderProvider) {
    return new ConfigUrlService_Factory(settingsProvider, uriTemplateExpanderProvider);
  }

  /**
   * Direct path for callers already holding Settings and an expander.
   */
  public static ConfigUrlService newInstance(Settings settings, UriTemplateExpander uriTemplateExpander) {
    return new ConfigUrlService(settings, uriTemplateExpander);
  }
}
