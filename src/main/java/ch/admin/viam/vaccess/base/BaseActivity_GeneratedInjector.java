/*
 * Declares one method for injecting dependencies into a BaseActivity instance.
 */
package ch.admin.viam.vaccess.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
