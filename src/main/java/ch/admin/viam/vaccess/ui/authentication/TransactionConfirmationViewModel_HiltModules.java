/*
 * Registers TransactionConfirmationViewModel in two Dagger map bindings, both keyed lazily by the
 * view model's class. BindsModule maps that key to the view model itself as a ViewModel. KeyModule
 * maps the same key to the constant true.
 */
package ch.admin.viam.vaccess.ui.authentication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionConfirmationViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules and is never instantiated.
   */
  private TransactionConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransactionConfirmationViewModel.class)
    public abstract ViewModel binds(
        TransactionConfirmationViewModel transactionConfirmationViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransactionConfirmationViewModel.class)
    public static boolean provide() {
      // The value is constant, so this map entry carries no information beyond its key.
      return true;
    }
  }
}
