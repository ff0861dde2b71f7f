/*
 * A Dagger factory that supplies an OkHttp Dispatcher. Its get method and its instance and static
 * accessors all route through dispatch methods that pick a case from the id modulo a value derived
 * from KeyProvider2.getSeed().
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Dispatcher;

public final class DispatcherFactory implements Factory {

    private Object dispatch(int id, Object... args) {
        switch(id % (0xed2504f1 ^ KeyProvider2.getSeed())) {
            case 1:
                return dispatcher();
            case 647:
                return newDispatcher();
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return this.dispatch(100687);
    }

    public static DispatcherFactory create() {
        return (DispatcherFactory)dispatchStatic(67530);
    }

    public static Dispatcher dispatcher() {
        return (Dispatcher)dispatchStatic(160068);
    }

    public static Object dispatchStatic(int id, Object... args) {
        switch (id % (0xed2504f1 ^ KeyProvider2.getSeed())) {
            case 3:
                return SessionHolder.getInstance();
            case 4:
                // Dagger's Preconditions throws if SdkModule2 provides null, so no null Dispatcher
                // enters the graph.
                return Preconditions.checkNotNullFromProvides(SdkModule2.provideDispatcher());
        }
        return null;
    }

    public Dispatcher newDispatcher() {
        return (Dispatcher) dispatch(17508);
    }

    public Object dispatchCall(int s, Object... t) {
        return dispatch(s, t);
    }


}
