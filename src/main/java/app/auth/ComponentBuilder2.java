/*
 * Dagger subcomponent builder that binds a Configuration instance and yields an AuthSubcomponent,
 * exposing both steps through SdkConfigurator.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent.Builder
public interface ComponentBuilder2 extends SdkConfigurator {
    @BindsInstance
    ComponentBuilder2 bindConfiguration(Configuration configuration);

    @Override
    @BindsInstance
    default SdkConfigurator withConfiguration(Configuration configuration) {
        // Both entry points share one binding path.
        return this.bindConfiguration(configuration);
    }

    AuthSubcomponent sessionComponent();

    @Override
    default AuthSourceProvider getSettings() {
        return this.sessionComponent();
    }
}
