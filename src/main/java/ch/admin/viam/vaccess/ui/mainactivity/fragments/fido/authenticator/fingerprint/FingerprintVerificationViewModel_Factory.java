/*
 * Builds FingerprintVerificationViewModel instances for injection. get asks the stored provider
 * for a Translator and passes it to newInstance, which calls the view model's constructor.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.fingerprint;

import ch.admin.viam.vaccess.util.Translator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FingerprintVerificationViewModel_Factory implements Factory<FingerprintVerificationViewModel> {
  // This provider is consulted on each get, so every call returns a new view model built with the
  // Translator the provider yields at that moment.
  private final Provider<Translator> translatorProvider;

  public FingerprintVerificationViewModel_Factory(Provider<Translator> translatorProvider) {
    this.translatorProvider = translatorProvider;
  }

  @Override
  public FingerprintVerificationViewModel get() {
    return newInstance(translatorProvider.get());
  }

  public static FingerprintVerificationViewModel_Factory create(
      Provider<Translator> translatorProvider) {
    return new FingerprintVerificationViewModel_Factory(translatorProvider);
  }

  public static FingerprintVerificationViewModel newInstance(Translator translator) {
    return new FingerprintVerificationViewModel(translator);
  }
}
