/*
 * Binds HomeFragmentViewModel into Dagger's view model maps under a lazily resolved class key.
 * BindsModule maps that key to the view model typed as ViewModel. KeyModule stores true under the
 * same key, so the class is listed as a known view model.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeFragmentViewModel_HiltModules {
  /**
   * Never instantiated; it only holds the two modules.
   */
  private HomeFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeFragmentViewModel.class)
    public abstract ViewModel binds(HomeFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeFragmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
