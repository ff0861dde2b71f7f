/*
 * Builds PasswordValidator for Dagger from Android Resources; each get reads the Resources
 * provider at call time and constructs a new validator through newInstance.
 */
package ch.admin.viam.vaccess.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordValidator_Factory implements Factory<PasswordValidator> {
  private final Provider<Resources> resourcesProvider;

  public PasswordValidator_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PasswordValidator get() {
    return newInstance(resourcesProvider.get());
  }

  public static PasswordValidator_Factory create(Provider<Resources> resourcesProvider) {
    return new PasswordValidator_Factory(resourcesProvider);
  }

  /**
   * Static path for callers that already hold a Resources object.
   */
  public static PasswordValidator newInstance(Resources resources) {
    return new PasswordValidator(resources);
  }
}
