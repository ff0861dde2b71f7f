/*
 * Adapts HomeListAdapter_Factory to the HomeListAdapterFactory interface. Callers supply the view
 * model and Resources at runtime, and the delegate builds the adapter. Both static create methods
 * wrap a new instance in an InstanceFactory, which returns that same object from every get.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home;

import android.content.res.Resources;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HomeListAdapterFactory_Impl implements HomeListAdapterFactory {
  private final HomeListAdapter_Factory delegateFactory;

  HomeListAdapterFactory_Impl(HomeListAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeListAdapter create(HomeFragmentViewModel observedViewModel, Resources resources) {
    // Passes the arguments through unchanged; each call yields a new adapter from the delegate.
    return delegateFactory.get(observedViewModel, resources);
  }

  public static Provider<HomeListAdapterFactory> create(HomeListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new HomeListAdapterFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HomeListAdapterFactory> createFactoryProvider(
      HomeListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new HomeListAdapterFactory_Impl(delegateFactory));
  }
}
