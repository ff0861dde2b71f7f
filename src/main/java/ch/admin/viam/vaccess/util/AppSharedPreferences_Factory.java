/*
 * Builds AppSharedPreferences for Dagger from a Context; get asks the Context provider at call
 * time and constructs a new object each time, so the factory itself keeps no built instance.
 */
package ch.admin.viam.vaccess.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSharedPreferences_Factory implements Factory<AppSharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AppSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new AppSharedPreferences_Factory(contextProvider);
  }

  /**
   * Lets code that already holds a Context build one without a Provider.
   */
  public static AppSharedPreferences newInstance(Context context) {
    return new AppSharedPreferences(context);
  }
}
