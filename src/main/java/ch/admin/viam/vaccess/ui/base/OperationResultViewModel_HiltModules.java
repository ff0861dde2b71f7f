/*
 * Registers OperationResultViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into a ViewModel map keyed lazily by its class. KeyModule adds a
 * constant true entry under the same class key, which marks the class as present.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OperationResultViewModel_HiltModules {
  private OperationResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OperationResultViewModel.class)
    public abstract ViewModel binds(OperationResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OperationResultViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
