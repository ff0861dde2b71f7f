/*
 * Registers QrCodeFragmentViewModel with Hilt's view model lookup using two modules. BindsModule,
 * in ViewModelComponent, puts the view model into the map of ViewModel bindings keyed by its
 * class. KeyModule, in SingletonComponent, adds the same class key with the value true to the key
 * set, which marks the class as an injectable view model.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = QrCodeFragmentViewModel.class
)
public final class QrCodeFragmentViewModel_HiltModules {
  private QrCodeFragmentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @OriginatingElement(
      topLevelClass = QrCodeFragmentViewModel.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QrCodeFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QrCodeFragmentViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  @OriginatingElement(
      topLevelClass = QrCodeFragmentViewModel.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrCodeFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the key exists, so it is always true.
      return true;
    }
  }
}
