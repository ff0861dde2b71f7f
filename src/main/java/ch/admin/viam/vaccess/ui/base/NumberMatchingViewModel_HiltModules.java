/*
 * Wires NumberMatchingViewModel into Hilt's view model lookup through two maps keyed by the view
 * model class. BindsModule, installed in the view model component, binds the class key to the
 * injected instance as a ViewModel. KeyModule, installed in the activity retained component, puts
 * the same key with the value true into the key set.
 */
package ch.admin.viam.vaccess.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NumberMatchingViewModel_HiltModules {

  private NumberMatchingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {

    private BindsModule() {
    }

    /**
     * The HiltViewModelMap qualifier places this entry in Hilt's view model map rather than in an
     * unqualified ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NumberMatchingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NumberMatchingViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NumberMatchingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
