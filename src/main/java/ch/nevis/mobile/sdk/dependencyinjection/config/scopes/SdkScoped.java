package ch.nevis.mobile.sdk.dependencyinjection.config.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scopes an object as singleton as long as the SDK is alive.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SdkScoped {
}
