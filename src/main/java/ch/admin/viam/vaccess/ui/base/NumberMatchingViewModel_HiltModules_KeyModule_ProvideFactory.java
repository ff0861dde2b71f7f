/*
 * Dagger factory for the true entry that KeyModule adds to the key set for
 * NumberMatchingViewModel; get() and the static provide() both return that module constant.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NumberMatchingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // The factory is stateless, so every create() call yields the same lazily built instance from
  // InstanceHolder.
  public static NumberMatchingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NumberMatchingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NumberMatchingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NumberMatchingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
