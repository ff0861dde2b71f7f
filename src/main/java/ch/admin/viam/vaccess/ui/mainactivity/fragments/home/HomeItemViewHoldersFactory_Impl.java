/*
 * Implements HomeItemViewHoldersFactory by forwarding each create call to
 * HomeItemViewHolder_Factory, so callers pass the binding while construction stays in one place.
 * The static methods wrap one instance in InstanceFactory, whose provider returns that same object
 * on every get.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home;

import androidx.databinding.ViewDataBinding;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HomeItemViewHoldersFactory_Impl implements HomeItemViewHoldersFactory {
  private final HomeItemViewHolder_Factory delegateFactory;

  /**
   * Package-private, so outside this package instances come only through the static create
   * methods.
   */
  HomeItemViewHoldersFactory_Impl(HomeItemViewHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeItemViewHolder create(ViewDataBinding binding) {
    return delegateFactory.get(binding);
  }

  public static Provider<HomeItemViewHoldersFactory> create(
      HomeItemViewHolder_Factory delegateFactory) {
    return InstanceFactory.create(new HomeItemViewHoldersFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as create, differing only in the Provider type returned.
   */
  public static dagger.internal.Provider<HomeItemViewHoldersFactory> createFactoryProvider(
      HomeItemViewHolder_Factory delegateFactory) {
    return InstanceFactory.create(new HomeItemViewHoldersFactory_Impl(delegateFactory));
  }
}
