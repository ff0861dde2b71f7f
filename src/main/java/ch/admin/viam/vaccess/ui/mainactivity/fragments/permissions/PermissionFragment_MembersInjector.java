/*
 * Fills the injected settings field of a PermissionFragment. It stores a Settings provider and
 * asks it for a value each time injectMembers runs. The static injectSettings does the field write
 * and can also be called directly with a ready Settings value.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions;

import ch.admin.viam.vaccess.base.Settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {
  private final Provider<Settings> settingsProvider;

  public PermissionFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<PermissionFragment> create(Provider<Settings> settingsProvider) {
    return new PermissionFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(PermissionFragment instance) {
    // Calls the provider on every injection, so whether fragments share one Settings depends on
    // how that binding is scoped.
    injectSettings(instance, settingsProvider.get());
  }

  @InjectedFieldSignature("ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragment.settings")
  public static void injectSettings(PermissionFragment instance, Settings settings) {
    // Writes the field directly, so the field must be reachable from this package.
    instance.settings = settings;
  }
}
