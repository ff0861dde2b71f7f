/*
 * Builds ConfigUriTemplateExpander instances for dependency injection, taking the
 * UriTemplateExpander they need from an injected Provider.
 */
package ch.admin.viam.vaccess.util.uritemplate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUriTemplateExpander_Factory implements Factory<ConfigUriTemplateExpander> {
  private final Provider<UriTemplateExpander> uriTemplateExpanderProvider;

  public ConfigUriTemplateExpander_Factory(Provider<UriTemplateExpander> uriTemplateExpanderProvider) {
    this.uriTemplateExpanderProvider = uriTemplateExpanderProvider;
  }

  @Override
  public ConfigUriTemplateExpander get() {
    // The provider is queried on every call, and each call constructs a new expander. Whether that
    // dependency is shared depends on how the provider is scoped.
    return newInstance(uriTemplateExpanderProvider.get());
  }

  public static ConfigUriTemplateExpander_Factory create(
      Provider<UriTemplateExpander> uriTemplateExpanderProvider) {
    return new ConfigUriTemplateExpander_Factory(uriTemplateExpanderProvider);
  }

  public static ConfigUriTemplateExpander newInstance(UriTemplateExpander uriTemplateExpander) {
    // Takes the dependency directly, so code that already holds an expander can build one without
    // a Provider.
    return new ConfigUriTemplateExpander(uriTemplateExpander);
  }
}
