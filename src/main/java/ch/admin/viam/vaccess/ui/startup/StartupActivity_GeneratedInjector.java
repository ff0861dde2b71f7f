/*
 * Contract through which a component fills the injected fields of a StartupActivity.
 */
package ch.admin.viam.vaccess.ui.startup;

public interface StartupActivity_GeneratedInjector {
    void injectStartupActivity(StartupActivity startupActivity);
}
