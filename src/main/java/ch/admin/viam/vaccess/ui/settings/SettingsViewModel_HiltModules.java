/*
 * Registers SettingsViewModel for Hilt's view model lookup through two Dagger modules keyed by
 * that class. BindsModule puts the view model into a map of ViewModel entries, and KeyModule puts
 * a flag under the same key.
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public static boolean provide() {
      // The value only marks the class as present; the key carries the meaning.
      return true;
    }
  }
}
