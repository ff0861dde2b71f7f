/*
 * Declares the hook through which the component injects a HomeFragment's fields.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
