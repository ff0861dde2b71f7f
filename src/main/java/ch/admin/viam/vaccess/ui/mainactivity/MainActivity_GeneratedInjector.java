/*
 * Interface that a Dagger component implements to inject fields into a MainActivity.
 */
package ch.admin.viam.vaccess.ui.mainactivity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
