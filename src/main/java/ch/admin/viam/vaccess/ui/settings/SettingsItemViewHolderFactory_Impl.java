/*
 * Adapts SettingsItemViewHolder_Factory to the SettingsItemViewHolderFactory interface, so a
 * caller can create a view holder for a binding it supplies at call time. Both static methods wrap
 * one new instance in an InstanceFactory, which returns that same instance on every get().
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.databinding.ViewDataBinding;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SettingsItemViewHolderFactory_Impl implements SettingsItemViewHolderFactory {
  private final SettingsItemViewHolder_Factory delegateFactory;

  SettingsItemViewHolderFactory_Impl(SettingsItemViewHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SettingsItemViewHolder create(ViewDataBinding viewDataBinding) {
    // Delegates directly, so each call yields a new SettingsItemViewHolder.
    return delegateFactory.get(viewDataBinding);
  }

  public static Provider<SettingsItemViewHolderFactory> create(
      SettingsItemViewHolder_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsItemViewHolderFactory_Impl(delegateFactory));
  }

  /**
   * Same as create(), but typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<SettingsItemViewHolderFactory> createFactoryProvider(
      SettingsItemViewHolder_Factory delegateFactory) {
    return InstanceFactory.create(new SettingsItemViewHolderFactory_Impl(delegateFactory));
  }
}
