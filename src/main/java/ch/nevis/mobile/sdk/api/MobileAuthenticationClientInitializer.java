/*
 * Fluent setup for creating a MobileAuthenticationClient: each setter returns an initializer so
 * calls can be chained, and execute runs the setup. Results go to the registered consumers as a
 * MobileAuthenticationClient or an InitializationError.
 */
package ch.nevis.mobile.sdk.api;

import android.app.Application;
import android.content.Context;

import ch.nevis.mobile.sdk.api.util.Consumer;

import app.auth.AuthenticationClientImpl;

public interface MobileAuthenticationClientInitializer {

	static MobileAuthenticationClientInitializer initializer() {
		// The concrete initializer comes from AuthenticationClientImpl.
		return AuthenticationClientImpl.initializer();
	}

	@Deprecated(since = "3.7.0")
	MobileAuthenticationClientInitializer application(Application application);

	MobileAuthenticationClientInitializer context(Context context);

	MobileAuthenticationClientInitializer configuration(Configuration configuration);

	MobileAuthenticationClientInitializer onSuccess(Consumer<MobileAuthenticationClient> consumer);

	MobileAuthenticationClientInitializer onError(Consumer<InitializationError> consumer);

	void execute();
}
