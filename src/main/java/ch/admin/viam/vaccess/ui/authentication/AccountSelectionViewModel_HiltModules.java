/*
 * Registers AccountSelectionViewModel with two modules: one binds the class into a map of
 * ViewModels, and the other marks its class key as present in a map of booleans.
 */
package ch.admin.viam.vaccess.ui.authentication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountSelectionViewModel_HiltModules {
  private AccountSelectionViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry keyed by its class; the key is
     * resolved lazily.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AccountSelectionViewModel.class)
    public abstract ViewModel binds(AccountSelectionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only records that the key is present, under the same class key as the
     * binding.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountSelectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
