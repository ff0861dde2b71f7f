/*
 * Builds AuthenticatorListAdapter instances by combining arguments supplied by the caller with a
 * view holder factory taken from an injected provider. get fetches that factory and hands
 * everything to newInstance, which runs the constructor, while create only wraps the provider.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection;

import ch.admin.viam.vaccess.fidosdk.data.Authenticator;
import ch.admin.viam.vaccess.util.BiometricUtils;
import ch.admin.viam.vaccess.util.SingleLiveEvent;
import ch.admin.viam.vaccess.util.Translator;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticatorListAdapter_Factory {
  private final Provider<AuthenticatorListItemViewHolderFactory> factoryProvider;

  public AuthenticatorListAdapter_Factory(
      Provider<AuthenticatorListItemViewHolderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public AuthenticatorListAdapter get(
      AuthenticatorListItemViewModel[] viewModels,
      SingleLiveEvent<Authenticator> authenticatorObserver,
      Translator translator,
      BiometricUtils biametricUtils) {
    // The provider is asked on every call, so each adapter receives the factory the provider
    // returns at that moment rather than one cached here.
    return newInstance(viewModels, authenticatorObserver, translator, biametricUtils, factoryProvider.get());
  }

  public static AuthenticatorListAdapter_Factory create(
      Provider<AuthenticatorListItemViewHolderFactory> factoryProvider) {
    return new AuthenticatorListAdapter_Factory(factoryProvider);
  }

  // Static so that callers that already hold a view holder factory can build an adapter without
  // any provider.
  public static AuthenticatorListAdapter newInstance(
      AuthenticatorListItemViewModel[] viewModels,
      SingleLiveEvent<Authenticator> authenticatorObserver, Translator translator,
      BiometricUtils biametricUtils, AuthenticatorListItemViewHolderFactory factory) {
    return new AuthenticatorListAdapter(viewModels, authenticatorObserver, translator, biametricUtils, factory);
  }
}
