/*
 * Fills the webViewConfiguration field of a WebViewFragment from a stored provider. injectMembers
 * asks the provider for a value on each call and passes it to the static setter, which assigns the
 * field directly, so that field must be accessible from this package.
 */
package ch.admin.viam.vaccess.ui.settings;

import ch.admin.viam.vaccess.util.webview.SecureWebViewConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<SecureWebViewConfiguration> webViewConfigurationProvider;

  public WebViewFragment_MembersInjector(
      Provider<SecureWebViewConfiguration> webViewConfigurationProvider) {
    this.webViewConfigurationProvider = webViewConfigurationProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<SecureWebViewConfiguration> webViewConfigurationProvider) {
    return new WebViewFragment_MembersInjector(webViewConfigurationProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    injectWebViewConfiguration(instance, webViewConfigurationProvider.get());
  }

  public static void injectWebViewConfiguration(WebViewFragment instance,
      SecureWebViewConfiguration webViewConfiguration) {
    // Overwrites any earlier value, so calling injectMembers twice leaves the second configuration
    // from the provider in place.
    instance.webViewConfiguration = webViewConfiguration;
  }
}
