package ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers;

import javax.inject.Qualifier;

/**
 * Annotation for declaring that the qualified dependency respectively the subsequent dependency relies on encrypting or decrypting using password authentication.
 */
@Qualifier
public @interface Password {
}
