/*
 * Dagger factory for the boolean entry that KeyModule contributes for
 * FingerprintVerificationViewModel; get() and the static provide() both return the module's
 * constant true.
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
public final class FingerprintVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // The factory has no state, so create() returns one shared instance instead of allocating a new
  // one.
  public static FingerprintVerificationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FingerprintVerificationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder defers building that instance until create() first touches it, relying on JVM class
  // initialization for one-time setup.
  private static final class InstanceHolder {
    private static final FingerprintVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FingerprintVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
