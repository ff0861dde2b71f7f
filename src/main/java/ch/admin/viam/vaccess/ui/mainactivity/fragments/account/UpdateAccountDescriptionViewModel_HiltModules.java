/*
 * Registers UpdateAccountDescriptionViewModel in Dagger's multibinding maps under a lazily
 * resolved class key. BindsModule maps that key to the concrete view model typed as ViewModel.
 * KeyModule puts a true flag under the same key, which lists the class as an injectable view
 * model.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdateAccountDescriptionViewModel_HiltModules {
  /**
   * Only a holder for the two modules; it is never instantiated.
   */
  private UpdateAccountDescriptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpdateAccountDescriptionViewModel.class)
    public abstract ViewModel binds(UpdateAccountDescriptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpdateAccountDescriptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
