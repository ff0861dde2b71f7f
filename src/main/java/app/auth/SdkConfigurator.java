package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

public interface SdkConfigurator {

    SdkConfigurator withConfiguration(Configuration configuration);

    AuthSourceProvider getSettings();
}
