/*
 * Declares the hook through which a WebViewFragment receives its injected members.
 */
package ch.admin.viam.vaccess.ui.settings;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
