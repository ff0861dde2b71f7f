/*
 * Registers SetPinViewModel in two Dagger multibinding maps keyed lazily by its class: KeyModule
 * puts a constant true under the key, and BindsModule binds the instance as a ViewModel under that
 * same key.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SetPinViewModel_HiltModules {
  private SetPinViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SetPinViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger's Binds reuses SetPinViewModel's own binding, so the map entry creates it however
     * that binding is defined.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SetPinViewModel.class)
    public abstract ViewModel binds(SetPinViewModel vm);
  }
}
