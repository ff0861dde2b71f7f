/*
 * Builds AppHeaderInterceptor instances for dependency injection. The factory holds a provider for
 * the header source. On each get() it asks that provider for a CustomUserAgentHeaderProvider and
 * passes it to the constructor through the static newInstance, which callers can also use directly
 * with a ready dependency.
 */
package ch.admin.viam.vaccess.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppHeaderInterceptor_Factory implements Factory<AppHeaderInterceptor> {
  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  public AppHeaderInterceptor_Factory(
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
  }

  @Override
  public AppHeaderInterceptor get() {
    // A new interceptor is built on every call, and the header provider is resolved again each
    // time, so sharing depends only on how the supplied Provider scopes it.
    return newInstance(customUserAgentHeaderProvider.get());
  }

  public static AppHeaderInterceptor_Factory create(
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    return new AppHeaderInterceptor_Factory(customUserAgentHeaderProvider);
  }

  public static AppHeaderInterceptor newInstance(
      CustomUserAgentHeaderProvider customUserAgentHeaderProvider) {
    return new AppHeaderInterceptor(customUserAgentHeaderProvider);
  }
}
