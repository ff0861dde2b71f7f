/*
 * Registers InBandAuthenticationActivityViewModel in two maps keyed by its class: one binds it as
 * a ViewModel, and the other records a true flag that marks the key as present.
 */
package ch.admin.viam.vaccess.ui.authentication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InBandAuthenticationActivityViewModel_HiltModules {
  private InBandAuthenticationActivityViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding adds the concrete view model as a ViewModel entry; the class key is resolved
     * lazily.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InBandAuthenticationActivityViewModel.class)
    public abstract ViewModel binds(InBandAuthenticationActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean's value carries no meaning beyond the presence of the key, which has to match
     * the one in BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InBandAuthenticationActivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
