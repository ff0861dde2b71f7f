package ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers.crypto;

import javax.inject.Qualifier;

import app.auth.KeyMaterialKind;

/**
 * Annotation for declaring that a qualified component uses an AesKeyMaterial version of the given KeyMaterialKind.
 */
@Qualifier
public @interface WithAesKeyMaterial {
    /**
     * Distinguishes bindings that differ only in the kind of AES key material.
     */
    KeyMaterialKind value();
}
