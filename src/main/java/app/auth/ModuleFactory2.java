/*
 * Dagger factory that builds an AuthMethodAvailability from a Context and an SdkVersionChecker
 * taken from two providers. get and getProduct go through handleCall. One branch reads both
 * providers and calls the static createModule, so every request builds a new instance and nothing
 * is cached. create and createModule use dispatchStatic, which builds the factory or the module
 * from positional params.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleFactory2 implements Factory {

    /**
     * The providers are queried each time a product is built, not when the factory is constructed.
     */
    private final Provider<Context> contextProvider;
    private final Provider<SdkVersionChecker> versionPolicyProvider;

    public ModuleFactory2(Provider<Context> contextProvider, Provider<SdkVersionChecker> versionPolicyProvider) {
        this.contextProvider = contextProvider;
        this.versionPolicyProvider = versionPolicyProvider;
    }

    public static ModuleFactory2 create(Provider<Context> contextProvider, Provider<SdkVersionChecker> versionPolicyProvider) {
        return (ModuleFactory2) dispatchStatic(120051, contextProvider, versionPolicyProvider);
    }

    public static AuthMethodAvailability createModule(final Context context, SdkVersionChecker versionPolicy) {
        return (AuthMethodAvailability) dispatchStatic(45022, context, versionPolicy);
    }

    public static Object dispatchStatic(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // create
            case 3:
                Provider<Context> contextProvider = (Provider<Context>) params[0];
                Provider<SdkVersionChecker> versionPolicyProvider = (Provider<SdkVersionChecker>) params[1];
                return new ModuleFactory2(contextProvider, versionPolicyProvider);

            // createModule
            case 4:
                Context context = (Context) params[0];
                SdkVersionChecker versionPolicy = (SdkVersionChecker) params[1];
                return new AuthMethodAvailability(
                        context,
                        versionPolicy);
        }
        return null;
    }

    /**
     * Instance dispatch: a key that matches neither case returns null, which get or getProduct
     * then return.
     */
    private Object handleCall(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // getProduct
            case 1:
                // The arguments are evaluated left to right, so if the context provider throws,
                // the version checker provider is never queried.
                return createModule(contextProvider.get(), versionPolicyProvider.get());

            // get
            case 647:
                // This branch delegates to getProduct, which re-enters handleCall with its own
                // call code.
                return getProduct();
        }
        return null;
    }

    @Override
    public Object get() {
        return handleCall(103188);
    }

    public Object dispatch(int callCode, Object... params) {
        return handleCall(callCode, params);
    }

    public AuthMethodAvailability getProduct() {
        return (AuthMethodAvailability) handleCall(152562);
    }
}
