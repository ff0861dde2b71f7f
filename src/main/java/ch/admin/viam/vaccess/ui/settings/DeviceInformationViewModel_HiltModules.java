/*
 * Registers DeviceInformationViewModel in Dagger map bindings keyed lazily by its class.
 * BindsModule puts the view model into a map of ViewModel. KeyModule puts true under the same key
 * into a map of booleans.
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeviceInformationViewModel_HiltModules {
  private DeviceInformationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeviceInformationViewModel.class)
    public abstract ViewModel binds(DeviceInformationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeviceInformationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
