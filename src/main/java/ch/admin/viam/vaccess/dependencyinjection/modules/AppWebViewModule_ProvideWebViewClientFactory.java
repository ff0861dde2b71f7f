/*
 * Supplies a WebViewClient, built by the module's provideWebViewClient with no inputs, through one
 * lazily created shared factory.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import android.webkit.WebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppWebViewModule_ProvideWebViewClientFactory implements Factory<WebViewClient> {
  @Override
  public WebViewClient get() {
    return provideWebViewClient();
  }

  public static AppWebViewModule_ProvideWebViewClientFactory create() {
    // Every call returns the same factory; the holder class is initialised only when this line is
    // first reached.
    return InstanceHolder.INSTANCE;
  }

  public static WebViewClient provideWebViewClient() {
    // A null client from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppWebViewModule.INSTANCE.provideWebViewClient());
  }

  private static final class InstanceHolder {
    private static final AppWebViewModule_ProvideWebViewClientFactory INSTANCE = new AppWebViewModule_ProvideWebViewClientFactory();
  }
}
