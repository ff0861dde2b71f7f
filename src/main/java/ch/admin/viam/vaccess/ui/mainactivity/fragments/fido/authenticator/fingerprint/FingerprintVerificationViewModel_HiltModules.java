/*
 * Registers FingerprintVerificationViewModel through two map contributions keyed by its class.
 * BindsModule maps the key to the view model typed as ViewModel. KeyModule maps the same key to
 * true.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.fingerprint;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FingerprintVerificationViewModel_HiltModules {
  private FingerprintVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FingerprintVerificationViewModel.class)
    public abstract ViewModel binds(FingerprintVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FingerprintVerificationViewModel.class)
    public static boolean provide() {
      // This always returns true, so the entry records that the key exists rather than carrying a
      // varying value.
      return true;
    }
  }
}
