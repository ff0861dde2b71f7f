/*
 * Registers AuthenticatorSelectionViewModel in two Dagger map bindings, both keyed lazily by its
 * class. BindsModule maps that key to the view model as a ViewModel. KeyModule maps it to the
 * constant true.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthenticatorSelectionViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules.
   */
  private AuthenticatorSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthenticatorSelectionViewModel.class)
    public abstract ViewModel binds(
        AuthenticatorSelectionViewModel authenticatorSelectionViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthenticatorSelectionViewModel.class)
    public static boolean provide() {
      // The constant value makes the entry meaningful only through its key.
      return true;
    }
  }
}
