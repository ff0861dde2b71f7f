/*
 * Fills the userInteractionDelegate field of a BiometricVerificationFragment. injectMembers asks
 * the stored provider for an AppUserInteractionDelegate and hands it to the static helper, which
 * writes it straight into the fragment.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.biometric;

import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class BiometricVerificationFragment_MembersInjector implements MembersInjector<BiometricVerificationFragment> {
  // This provider is queried on every injectMembers call. Whether fragments share one delegate
  // depends on the provider's binding, not on this class.
  private final Provider<AppUserInteractionDelegate> userInteractionDelegateProvider;

  public BiometricVerificationFragment_MembersInjector(
      Provider<AppUserInteractionDelegate> userInteractionDelegateProvider) {
    this.userInteractionDelegateProvider = userInteractionDelegateProvider;
  }

  public static MembersInjector<BiometricVerificationFragment> create(
      Provider<AppUserInteractionDelegate> userInteractionDelegateProvider) {
    return new BiometricVerificationFragment_MembersInjector(userInteractionDelegateProvider);
  }

  @Override
  public void injectMembers(BiometricVerificationFragment instance) {
    // Injecting the same fragment twice overwrites the field with whatever the second get returns.
    injectUserInteractionDelegate(instance, userInteractionDelegateProvider.get());
  }

  // The write goes directly to the field, so the field must stay non-private and visible from this
  // package. Callers can also use this helper to set a delegate without a provider.
  @InjectedFieldSignature(
      "ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.biometric.BiometricVerificationFragment.userInteractionDelegate"
  )
  public static void injectUserInteractionDelegate(BiometricVerificationFragment instance,
      AppUserInteractionDelegate userInteractionDelegate) {
    instance.userInteractionDelegate = userInteractionDelegate;
  }
}
