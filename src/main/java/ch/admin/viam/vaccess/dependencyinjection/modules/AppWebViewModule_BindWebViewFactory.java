/*
 * Produces a SecureWebViewConfiguration by resolving a WebViewClient from its provider and passing
 * it to the web view module's bindWebView method. The client is looked up again on each get()
 * call. Whether that yields a fresh object depends on how the client binding is scoped.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import android.webkit.WebViewClient;

import ch.admin.viam.vaccess.util.webview.SecureWebViewConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppWebViewModule_BindWebViewFactory implements Factory<SecureWebViewConfiguration> {
  private final Provider<WebViewClient> webViewClientProvider;

  public AppWebViewModule_BindWebViewFactory(Provider<WebViewClient> webViewClientProvider) {
    this.webViewClientProvider = webViewClientProvider;
  }

  @Override
  public SecureWebViewConfiguration get() {
    return bindWebView(webViewClientProvider.get());
  }

  public static AppWebViewModule_BindWebViewFactory create(
      Provider<WebViewClient> webViewClientProvider) {
    return new AppWebViewModule_BindWebViewFactory(webViewClientProvider);
  }

  public static SecureWebViewConfiguration bindWebView(WebViewClient webViewClient) {
    // Rejects a null configuration from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppWebViewModule.INSTANCE.bindWebView(webViewClient));
  }
}
