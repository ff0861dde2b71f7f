/*
 * Hilt installs this interface in the fragment component. Calling its one method on that component
 * fills the injected fields of a FingerprintVerificationFragment.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.fingerprint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FingerprintVerificationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FingerprintVerificationFragment_GeneratedInjector {
  void injectFingerprintVerificationFragment(
      FingerprintVerificationFragment fingerprintVerificationFragment);
}
