/*
 * Creates a SettingsItemViewHolder for a given ViewDataBinding; it holds no state, so one factory
 * instance serves any number of bindings.
 */
package ch.admin.viam.vaccess.ui.settings;

import androidx.databinding.ViewDataBinding;

public final class SettingsItemViewHolder_Factory {
  public SettingsItemViewHolder_Factory() {
  }

  public SettingsItemViewHolder get(ViewDataBinding binding) {
    return newInstance(binding);
  }

  public static SettingsItemViewHolder_Factory create() {
    return new SettingsItemViewHolder_Factory();
  }

  public static SettingsItemViewHolder newInstance(ViewDataBinding binding) {
    return new SettingsItemViewHolder(binding);
  }
}
