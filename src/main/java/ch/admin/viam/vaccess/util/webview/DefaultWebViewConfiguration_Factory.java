/*
 * Creates DefaultWebViewConfiguration objects for dependency injection, each wrapping a
 * WebViewClient obtained from the injected provider.
 */
package ch.admin.viam.vaccess.util.webview;

import android.webkit.WebViewClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultWebViewConfiguration_Factory implements Factory<DefaultWebViewConfiguration> {
  private final Provider<WebViewClient> webViewClientProvider;

  public DefaultWebViewConfiguration_Factory(Provider<WebViewClient> webViewClientProvider) {
    this.webViewClientProvider = webViewClientProvider;
  }

  @Override
  public DefaultWebViewConfiguration get() {
    // The provider is called on every get. Whether successive configurations share one client or
    // get distinct ones depends on that provider's scope.
    return newInstance(webViewClientProvider.get());
  }

  public static DefaultWebViewConfiguration_Factory create(
      Provider<WebViewClient> webViewClientProvider) {
    return new DefaultWebViewConfiguration_Factory(webViewClientProvider);
  }

  public static DefaultWebViewConfiguration newInstance(WebViewClient webViewClient) {
    return new DefaultWebViewConfiguration(webViewClient);
  }
}
