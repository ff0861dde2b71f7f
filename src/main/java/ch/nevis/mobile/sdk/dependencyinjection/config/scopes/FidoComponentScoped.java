/*
 * Dagger scope marker: bindings with it get one instance per component declaring this scope, and
 * it is retained at runtime.
 */
package ch.nevis.mobile.sdk.dependencyinjection.config.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FidoComponentScoped {
}
