/*
 * Builds HomeItemViewHolder from a ViewDataBinding supplied by the caller at call time, since the
 * binding is not known to the graph.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home;

import androidx.databinding.ViewDataBinding;

public final class HomeItemViewHolder_Factory {
  public HomeItemViewHolder_Factory() {
  }

  public HomeItemViewHolder get(ViewDataBinding binding) {
    return newInstance(binding);
  }

  /**
   * Unlike the singleton factories, this returns a new factory on every call.
   */
  public static HomeItemViewHolder_Factory create() {
    return new HomeItemViewHolder_Factory();
  }

  public static HomeItemViewHolder newInstance(ViewDataBinding binding) {
    return new HomeItemViewHolder(binding);
  }
}
