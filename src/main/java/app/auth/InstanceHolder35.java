/*
 * Holds one SdkInstanceFactory, created when the class initialises, and hands it out through
 * getInstance. getInstance routes via invoke, which returns the instance only for ids leaving
 * remainder 1 against the DispatchKey-derived modulus and null otherwise.
 */
package app.auth;

final class InstanceHolder35 {

    private static final SdkInstanceFactory INSTANCE =
            new SdkInstanceFactory();

    private InstanceHolder35() {
    }

    public static Object invoke(final int __id, final Object... __params) {
        if (__id % (DispatchKey.get() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }

    /**
     * Function that returns the singleton instance
     * @return instance
     */
    static SdkInstanceFactory getInstance() {
        return (SdkInstanceFactory) invoke(90037);
    }

}
