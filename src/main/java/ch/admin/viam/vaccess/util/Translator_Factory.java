/*
 * Supplies Translator instances to Dagger: get reads a Context from the stored provider and hands
 * it to newInstance, which constructs the Translator.
 */
package ch.admin.viam.vaccess.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Translator_Factory implements Factory<Translator> {
    private final Provider<Context> contextProvider;

    public Translator_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Translator get() {
        // The provider is queried on every call and nothing is cached here, so each get builds a
        // new Translator.
        return newInstance(contextProvider.get());
    }

    public static Translator_Factory create(Provider<Context> contextProvider) {
        return new Translator_Factory(contextProvider);
    }

    public static Translator newInstance(Context context) {
        return new Translator(context);
    }
}
