/*
 * Registers AdvancedSettingsViewModel with Dagger's map multibindings, keyed by its class. It does
 * this through one abstract binding module and one providing module.
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdvancedSettingsViewModel_HiltModules {
  /**
   * Private constructor, because only the nested modules are used and this holder is never
   * instantiated.
   */
  private AdvancedSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdvancedSettingsViewModel.class)
    public abstract ViewModel binds(AdvancedSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdvancedSettingsViewModel.class)
    public static boolean provide() {
      // The provided value is fixed at true.
      return true;
    }
  }
}
