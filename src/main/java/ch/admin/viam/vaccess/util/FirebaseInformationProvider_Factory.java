/*
 * Builds FirebaseInformationProvider for Dagger from a Context; each get asks the Context provider
 * at call time and constructs a new object through newInstance.
 */
package ch.admin.viam.vaccess.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseInformationProvider_Factory implements Factory<FirebaseInformationProvider> {
  private final Provider<Context> contextProvider;

  public FirebaseInformationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseInformationProvider get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseInformationProvider_Factory create(Provider<Context> contextProvider) {
    return new FirebaseInformationProvider_Factory(contextProvider);
  }

  /**
   * Static path for code that already holds a Context and needs no Provider.
   */
  public static FirebaseInformationProvider newInstance(Context context) {
    return new FirebaseInformationProvider(context);
  }
}
