/*
 * SDK factory that builds an AuthSourceProvider from a context and a configuration. A static
 * ResultProvider component is built once from the first context seen and shared by all factory
 * instances. Each factory instance also caches its own client, so later calls ignore any new
 * context or configuration they pass.
 */
package app.auth;

import android.content.Context;

import ch.nevis.mobile.sdk.api.Configuration;

public class SdkBootstrap3 implements SdkFactory {

    private static ResultProvider component;
    private AuthSourceProvider client;

    @Override
    public AuthSourceProvider create(Context context, Configuration configuration) {
        return (AuthSourceProvider) createClient(122517, context, configuration);
    }

    // Lazily builds the shared component on first use.
    public static Object dispatchStatic(int state, Object... args) {
        switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 2:
                Context context = (Context) args[0];
                // The component is built only on the first call; a context passed on any later
                // call is not used.
                if (SdkBootstrap3.component == null) {
                    SdkBootstrap3.component = DefaultConfigFactory.create().setContext(context).buildTypedComponent();
                }

                return component;
        }
        return null;
    }

    private Object createClient(int state, Object... args) {
        switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 2469:
                Context context = (Context) args[0];
                Configuration configuration = (Configuration) args[1];
                // Once client is set, later create calls on this instance return it unchanged,
                // whatever configuration they pass.
                if (client == null) {
                    client = getComponent(context).provideResult()
                            .withConfiguration(configuration)
                            .getSettings();
                }
                return client;
        }
        return null;
    }

    static ResultProvider getComponent(Context context) {
        return (ResultProvider) dispatchStatic(152563, context);
    }

    public Object dispatch(int state, Object... data) {
        return createClient(state, data);
    }
}
