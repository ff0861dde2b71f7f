package ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers.crypto;

import javax.inject.Qualifier;

/**
 * Annotation for declaring that a qualified component uses the FidoUafCredentialKeyMaterial.
 */
@Qualifier
public @interface WithFidoUafCredentialKeyMaterial {
}
