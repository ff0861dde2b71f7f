package ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers.authenticators;

import dagger.MapKey;

import app.auth.AuthenticatorKind;

/**
 * Annotation for declaring the key handle creator type of the mapping's value in a map.
 */
@MapKey
public @interface KeyHandleCreatorType {

    /**
     * Keys must be unique per map, so only one creator is bound per kind.
     */
    AuthenticatorKind value();
}
