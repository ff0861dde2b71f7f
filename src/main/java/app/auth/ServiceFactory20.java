/*
 * Dagger factory whose static side creates a new ReflectiveInitializer5 or returns the shared
 * instance from InstanceHolder14. Instance calls (get, createProduct, execute) go through a
 * private selector dispatcher that ends up calling the static newInstance or createProduct, each
 * reduced modulo the same KeyProvider2-derived key.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceFactory20 implements Factory {

    public static ServiceFactory20 create() {
        // Returns whatever InstanceHolder14 holds, cast to ServiceFactory20, rather than creating
        // a factory.
        return (ServiceFactory20)dispatchStatic(82536);
    }

    public static ReflectiveInitializer5 newInstance() {
        return (ReflectiveInitializer5)dispatchStatic(62529);
    }

    // Routes static calls by the selector reduced modulo a runtime key.
    public static Object dispatchStatic(int selector, Object... args) {
        switch(selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
        case 3:
            return InstanceHolder14.getInstance();
        case 4:
            // A new object is created each time this case is reached; there is no caching.
            return new ReflectiveInitializer5();
        default:
            return null;
        }
    }

    @Override
    public Object get() {
        // Dagger calls get to obtain the provided value; the result is passed through uncast.
        return this.dispatch(130699);
    }

    public ReflectiveInitializer5 createProduct() {
        return (ReflectiveInitializer5)this.dispatch(210085);
    }

    public Object execute(int selector, Object... args) {
        return this.dispatch(selector, args);
    }

    private Object dispatch(int selector, Object... args) {
        switch(selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
        case 1:
            // Delegates to the static newInstance, so instance and static paths create products
            // the same way.
            return newInstance();
        case 647:
            return this.createProduct();
        default:
            return null;
        }
    }
}
