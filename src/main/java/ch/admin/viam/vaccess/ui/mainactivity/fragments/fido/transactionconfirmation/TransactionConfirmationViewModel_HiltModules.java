/*
 * Registers TransactionConfirmationViewModel in two Hilt maps keyed by the class. BindsModule
 * exposes the injectable instance as a ViewModel. KeyModule adds a flag entry under the same key.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.transactionconfirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionConfirmationViewModel_HiltModules {
  private TransactionConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransactionConfirmationViewModel.class)
    public abstract ViewModel binds(TransactionConfirmationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransactionConfirmationViewModel.class)
    public static boolean provide() {
      // Constant flag; the entry exists to record the class key, so the value never varies.
      return true;
    }
  }
}
