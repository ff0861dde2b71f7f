/*
 * Populates a FingerprintVerificationFragment's userInteractionDelegate. injectMembers takes an
 * AppUserInteractionDelegate from the stored provider and passes it to the static helper, which
 * assigns it to the fragment's field without any checks.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.fingerprint;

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
public final class FingerprintVerificationFragment_MembersInjector implements MembersInjector<FingerprintVerificationFragment> {
  // get is called once per injectMembers call. Whether two fragments receive the same delegate is
  // decided by the provider's binding.
  private final Provider<AppUserInteractionDelegate> userInteractionDelegateProvider;

  public FingerprintVerificationFragment_MembersInjector(
      Provider<AppUserInteractionDelegate> userInteractionDelegateProvider) {
    this.userInteractionDelegateProvider = userInteractionDelegateProvider;
  }

  public static MembersInjector<FingerprintVerificationFragment> create(
      Provider<AppUserInteractionDelegate> userInteractionDelegateProvider) {
    return new FingerprintVerificationFragment_MembersInjector(userInteractionDelegateProvider);
  }

  @Override
  public void injectMembers(FingerprintVerificationFragment instance) {
    // Re-injecting a fragment replaces its delegate with the value from this later get call.
    injectUserInteractionDelegate(instance, userInteractionDelegateProvider.get());
  }

  // The assignment reaches the field directly, which requires the field to be non-private and
  // package-visible. The helper can also be called with a delegate obtained elsewhere.
  @InjectedFieldSignature(
      "ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.fingerprint.FingerprintVerificationFragment.userInteractionDelegate"
  )
  public static void injectUserInteractionDelegate(FingerprintVerificationFragment instance,
      AppUserInteractionDelegate userInteractionDelegate) {
    instance.userInteractionDelegate = userInteractionDelegate;
  }
}
