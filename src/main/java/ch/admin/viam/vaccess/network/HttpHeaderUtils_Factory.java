/*
 * Builds HttpHeaderUtils from the app Settings. get() resolves Settings from its provider and
 * passes it to the constructor through newInstance, while create wraps a Settings provider into a
 * new factory.
 */
package ch.admin.viam.vaccess.network;

import ch.admin.viam.vaccess.base.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpHeaderUtils_Factory implements Factory<HttpHeaderUtils> {
  private final Provider<Settings> settingsProvider;

  public HttpHeaderUtils_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HttpHeaderUtils get() {
    return newInstance(settingsProvider.get());
  }

  public static HttpHeaderUtils_Factory create(Provider<Settings> settingsProvider) {
    return new HttpHeaderUtils_Factory(settingsProvider);
  }

  public static HttpHeaderUtils newInstance(Settings settings) {
    return new HttpHeaderUtils(settings);
  }
}
