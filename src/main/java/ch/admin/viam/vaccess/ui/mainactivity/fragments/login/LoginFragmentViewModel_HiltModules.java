/*
 * Registers LoginFragmentViewModel in two Hilt maps keyed by its class. BindsModule maps the key
 * to the injectable instance typed as ViewModel. KeyModule maps the same key to a flag.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginFragmentViewModel_HiltModules {
  private LoginFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginFragmentViewModel.class)
    public abstract ViewModel binds(LoginFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginFragmentViewModel.class)
    public static boolean provide() {
      // Constant flag; only the entry under the class key carries meaning.
      return true;
    }
  }
}
