/*
 * Interface that creates an AuthSourceProvider from an Android Context and an SDK Configuration.
 */
package app.auth;

import android.content.Context;

import ch.nevis.mobile.sdk.api.Configuration;

public interface SdkFactory {

    AuthSourceProvider create(Context appContext, Configuration sdkConfig);

}
