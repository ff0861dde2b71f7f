/*
 * The fragment-scoped Hilt component implements this interface. Calling its single method fills
 * the injected fields of the given BiometricVerificationFragment.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.biometric;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BiometricVerificationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BiometricVerificationFragment_GeneratedInjector {
  void injectBiometricVerificationFragment(BiometricVerificationFragment biometricVerificationFragment);
}
