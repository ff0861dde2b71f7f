package ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers.crypto;

import dagger.MapKey;

import app.auth.DispatchTargetKeyMaterialKind;

/**
 * Annotation for declaring the DispatchTargetKeyMaterialKind of the mapping's value in a map.
 */
@MapKey
public @interface WithDispatchTargetKeyMaterial {
    /**
     * Each kind may map to one value only; a duplicate key fails the build.
     */
    DispatchTargetKeyMaterialKind value();
}
