/*
 * Dagger Factory for SdkConfig2. Static calls go through dispatchStatic, which either returns the
 * object from DefaultHolder2.getInstance() or constructs a new SdkConfig2; instance calls go
 * through dispatch, which reaches newService or provide.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceFactory5 implements Factory {


    public static Object dispatchStatic(int unusedId, final Object... unusedArgs) {
        Object client;
        switch (unusedId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3:
                // getInstance() casts this result to ServiceFactory5.
                client = DefaultHolder2.getInstance();
                break;
            case 4:
                // Each hit creates a fresh SdkConfig2, so there is no caching here.
                client = new SdkConfig2();
                break;
            default:
                return null;
        }
        return client;
    }

    public static SdkConfig2 newService() {
        return (SdkConfig2) dispatchStatic(7507);
    }

    public static ServiceFactory5 getInstance() {
        return (ServiceFactory5) dispatchStatic(112548);
    }

    private Object dispatch(int unusedId, final Object... unusedArgs) {
        SdkConfig2 client;
        switch (unusedId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                client = newService();
                break;
            case 647:
                // provide() dispatches again with its own id, so the result depends on where that
                // id lands.
                client = provide();
                break;
            default:
                return null;
        }
        return client;
    }

    @Override
    public Object get() {
        // get returns whatever dispatch gives, null included for unmatched remainders.
        return dispatch(78178);
    }

    public SdkConfig2 provide() {
        return (SdkConfig2) dispatch(22510);
    }

    public Object invoke(int unusedId, final Object... unusedArgs) {
        return dispatch(unusedId, unusedArgs);
    }
}
