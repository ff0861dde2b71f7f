/*
 * Registers PinVerificationViewModel with Hilt's view model lookup. BindsModule binds the instance
 * into a ViewModel map under a lazy class key. KeyModule adds a constant true entry under the same
 * key, which marks the class as present.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PinVerificationViewModel_HiltModules {
  private PinVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PinVerificationViewModel.class)
    public abstract ViewModel binds(PinVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PinVerificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
