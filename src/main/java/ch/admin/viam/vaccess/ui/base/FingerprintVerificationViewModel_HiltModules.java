/*
 * Registers FingerprintVerificationViewModel in two Dagger multibinding maps keyed lazily by its
 * class. BindsModule maps the key to the injected view model as a ViewModel. KeyModule maps the
 * same key to true, marking the class as present.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FingerprintVerificationViewModel_HiltModules {

  private FingerprintVerificationViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {

    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FingerprintVerificationViewModel.class)
    public abstract ViewModel binds(FingerprintVerificationViewModel viewModel);
  }

  @Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FingerprintVerificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
