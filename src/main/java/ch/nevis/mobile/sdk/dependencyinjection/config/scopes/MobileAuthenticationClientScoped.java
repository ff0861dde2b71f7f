package ch.nevis.mobile.sdk.dependencyinjection.config.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scopes an object as singleton to one and only one mobile authentication client.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MobileAuthenticationClientScoped {
}
