/*
 * Builds SetPasswordViewModel instances for Dagger from one CustomUserAgentHeaderProvider provider
 * held since construction. Each get call asks that provider again. newInstance builds the view
 * model from a value the caller already holds.
 */
package ch.admin.viam.vaccess.ui.base;

import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  public SetPasswordViewModel_Factory(
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    // If the provider throws, no view model is created and the exception reaches the caller.
    return newInstance(customUserAgentHeaderProvider.get());
  }

  public static SetPasswordViewModel_Factory create(
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    return new SetPasswordViewModel_Factory(customUserAgentHeaderProvider);
  }

  public static SetPasswordViewModel newInstance(
      CustomUserAgentHeaderProvider customUserAgentHeaderProvider) {
    return new SetPasswordViewModel(customUserAgentHeaderProvider);
  }
}
