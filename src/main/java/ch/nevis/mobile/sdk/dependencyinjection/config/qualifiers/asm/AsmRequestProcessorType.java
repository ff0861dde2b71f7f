package ch.nevis.mobile.sdk.dependencyinjection.config.qualifiers.asm;

import dagger.MapKey;

import app.auth.ProviderKey;

/**
 * Map key for the ASM request processors.
 */
@MapKey
public @interface AsmRequestProcessorType {
    ProviderKey value();
}
