/*
 * Registers SettingsActivityViewModel with Dagger under its own class as a lazy map key:
 * BindsModule adds it as a ViewModel entry and KeyModule adds a matching Boolean entry. The outer
 * class only groups the two modules.
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsActivityViewModel_HiltModules {
  private SettingsActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsActivityViewModel.class)
    public abstract ViewModel binds(SettingsActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsActivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
