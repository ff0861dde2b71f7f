/*
 * Supplies the Boolean for KeyModule's map entry. Both get and the static provide forward to
 * KeyModule.provide, which returns true. create always returns the single instance held in
 * InstanceHolder.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.fingerprint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FingerprintVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FingerprintVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FingerprintVerificationViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built the first time this holder class is initialized, on the first create call.
  // The JVM's class initialization locking makes it exactly one object across threads.
  private static final class InstanceHolder {
    private static final FingerprintVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FingerprintVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
