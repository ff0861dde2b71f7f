package ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers.authenticators;

import dagger.MapKey;

import app.auth.AuthenticatorKind;

/**
 * Annotation for declaring the authenticator type of the mapping's value in a map.
 */
@MapKey
public @interface AuthenticatorType {

    /**
     * Each map entry must use a distinct kind, because duplicate keys fail the build.
     */
    AuthenticatorKind value();
}
