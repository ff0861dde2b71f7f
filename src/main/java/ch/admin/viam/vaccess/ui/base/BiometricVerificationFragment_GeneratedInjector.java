/*
 * Declares the one method through which a BiometricVerificationFragment receives its dependencies.
 */
package ch.admin.viam.vaccess.ui.base;

public interface BiometricVerificationFragment_GeneratedInjector {
  void injectBiometricVerificationFragment(
      BiometricVerificationFragment biometricVerificationFragment);
}
