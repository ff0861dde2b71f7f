/*
 * Supplies AppLoggingInterceptor objects by pulling a Gson instance from its provider on each
 * get() and handing it to the constructor. create wraps a Gson provider into a factory, and
 * newInstance builds an interceptor straight from a Gson value.
 */
package ch.admin.viam.vaccess.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLoggingInterceptor_Factory implements Factory<AppLoggingInterceptor> {
  private final Provider<Gson> gsonProvider;

  public AppLoggingInterceptor_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppLoggingInterceptor get() {
    return newInstance(gsonProvider.get());
  }

  public static AppLoggingInterceptor_Factory create(Provider<Gson> gsonProvider) {
    return new AppLoggingInterceptor_Factory(gsonProvider);
  }

  public static AppLoggingInterceptor newInstance(Gson gson) {
    return new AppLoggingInterceptor(gson);
  }
}
