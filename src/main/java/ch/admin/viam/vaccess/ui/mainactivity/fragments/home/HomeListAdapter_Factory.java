/*
 * Builds a HomeListAdapter from a view model and Resources supplied at call time. It holds no
 * state: get forwards to the static newInstance, which calls the adapter's constructor.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home;

import android.content.res.Resources;

public final class HomeListAdapter_Factory {
  public HomeListAdapter_Factory() {
  }

  public HomeListAdapter get(HomeFragmentViewModel observedViewModel, Resources resources) {
    return newInstance(observedViewModel, resources);
  }

  public static HomeListAdapter_Factory create() {
    return new HomeListAdapter_Factory();
  }

  public static HomeListAdapter newInstance(HomeFragmentViewModel observedViewModel,
      Resources resources) {
    return new HomeListAdapter(observedViewModel, resources);
  }
}
