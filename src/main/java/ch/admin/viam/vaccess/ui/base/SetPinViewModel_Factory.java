/*
 * Builds SetPinViewModel instances for Dagger from one CustomUserAgentHeaderProvider provider
 * stored at construction. The provider is asked again on every get call. newInstance offers the
 * same construction from a ready value.
 */
package ch.admin.viam.vaccess.ui.base;

import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPinViewModel_Factory implements Factory<SetPinViewModel> {
  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  public SetPinViewModel_Factory(
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
  }

  @Override
  public SetPinViewModel get() {
    // An exception from the provider stops construction and propagates to the caller.
    return newInstance(customUserAgentHeaderProvider.get());
  }

  public static SetPinViewModel_Factory create(
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    return new SetPinViewModel_Factory(customUserAgentHeaderProvider);
  }

  public static SetPinViewModel newInstance(
      CustomUserAgentHeaderProvider customUserAgentHeaderProvider) {
    return new SetPinViewModel(customUserAgentHeaderProvider);
  }
}
