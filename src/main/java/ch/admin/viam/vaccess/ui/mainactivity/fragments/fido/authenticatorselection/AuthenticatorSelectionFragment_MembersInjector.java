/*
 * Fills the adapter factory, translator and biometric helper fields of
 * AuthenticatorSelectionFragment from three providers. injectMembers asks each provider once per
 * call and hands the value to a static setter that writes the field directly, so those fields must
 * stay accessible from this package. The fields remain unset until injectMembers runs, so the
 * fragment must not read them before injection.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection;

import ch.admin.viam.vaccess.util.BiometricUtils;
import ch.admin.viam.vaccess.util.Translator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticatorSelectionFragment_MembersInjector implements MembersInjector<AuthenticatorSelectionFragment> {
  private final Provider<AuthenticatorListAdapterFactory> adapterFactoryProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<BiometricUtils> biometricUtilsProvider;

  public AuthenticatorSelectionFragment_MembersInjector(
      Provider<AuthenticatorListAdapterFactory> adapterFactoryProvider,
      Provider<Translator> translatorProvider, Provider<BiometricUtils> biometricUtilsProvider) {
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.translatorProvider = translatorProvider;
    this.biometricUtilsProvider = biometricUtilsProvider;
  }

  public static MembersInjector<AuthenticatorSelectionFragment> create(
      Provider<AuthenticatorListAdapterFactory> adapterFactoryProvider,
      Provider<Translator> translatorProvider, Provider<BiometricUtils> biometricUtilsProvider) {
    return new AuthenticatorSelectionFragment_MembersInjector(adapterFactoryProvider, translatorProvider, biometricUtilsProvider);
  }

  @Override
  public void injectMembers(AuthenticatorSelectionFragment instance) {
    // There is one provider lookup per field per call, so injecting again replaces all three
    // fields with fresh lookups.
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    injectTranslator(instance, translatorProvider.get());
    injectBiometricUtils(instance, biometricUtilsProvider.get());
  }

  // These static setters let a field be assigned from a value already in hand, without going
  // through a provider.
  public static void injectAdapterFactory(AuthenticatorSelectionFragment instance,
      AuthenticatorListAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectTranslator(AuthenticatorSelectionFragment instance,
      Translator translator) {
    instance.translator = translator;
  }

  public static void injectBiometricUtils(AuthenticatorSelectionFragment instance,
      BiometricUtils biometricUtils) {
    instance.biometricUtils = biometricUtils;
  }
}
