package ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers.crypto;

import dagger.MapKey;

/**
 * Annotation for declaring the decryptable object of the mapping type in a map.
 */
@MapKey
public @interface DecryptableObjectFactoryFor {
    /**
     * The class of the decryptable object type keys the map entry.
     */
    Class<?> value();
}
