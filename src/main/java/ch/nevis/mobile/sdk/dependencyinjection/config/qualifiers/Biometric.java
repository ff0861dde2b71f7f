package ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers;

import javax.inject.Qualifier;

/**
 * Annotation for declaring that the qualified dependency relies on encrypting or decrypting using biometric authentication.
 */
@Qualifier
public @interface Biometric {
}
