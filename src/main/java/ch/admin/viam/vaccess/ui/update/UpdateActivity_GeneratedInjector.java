/*
 * Contract through which a component fills the injected fields of an UpdateActivity.
 */
package ch.admin.viam.vaccess.ui.update;

public interface UpdateActivity_GeneratedInjector {
    void injectUpdateActivity(UpdateActivity updateActivity);
}
