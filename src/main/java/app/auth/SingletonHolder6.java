/*
 * Holds one ServiceFactory22 created when the class is initialized; getInstance returns it through
 * runSwitch. JVM class-initialization locking ensures the instance is created exactly once.
 */
package app.auth;

final class SingletonHolder6 {
    private static final ServiceFactory22 instance = new ServiceFactory22();

    private SingletonHolder6() {
    }

    public static Object runSwitch(int n, Object ... arrobject) {
        switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
            default: {
                return null;
            }
            case 1: 
        }
        // The same instance is returned on every call.
        return instance;
    }

    static ServiceFactory22 getInstance() {
        return (ServiceFactory22)SingletonHolder6.runSwitch(132554);
    }
}
