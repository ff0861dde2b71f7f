/*
 * Registers SetPasswordViewModel with Hilt's view model lookup. BindsModule puts the instance in a
 * ViewModel map under a lazy class key. KeyModule contributes a constant true entry under the same
 * key, which marks the class as present.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SetPasswordViewModel_HiltModules {
  private SetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SetPasswordViewModel.class)
    public abstract ViewModel binds(SetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SetPasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
