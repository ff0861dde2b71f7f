/*
 * Registers PasswordVerificationViewModel with Hilt's view model lookup. BindsModule places the
 * instance in a ViewModel map under a lazy class key. KeyModule records a constant true entry
 * under that same key, which marks the class as present.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PasswordVerificationViewModel_HiltModules {
  private PasswordVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PasswordVerificationViewModel.class)
    public abstract ViewModel binds(PasswordVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PasswordVerificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
