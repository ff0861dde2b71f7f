/*
 * Holds the single InstanceFactory2, created when this class is first initialized, and returns it
 * through getInstance.
 */
package app.auth;

final class InstanceHolder31 {
    private static final InstanceFactory2 INSTANCE = new InstanceFactory2();

    private InstanceHolder31() {
    }

    public static Object dispatch(int op,Object... args) {

        // Only one case yields the instance; other reduced op codes give null.
        switch (op % (DispatchSeed.value() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
        }

        return null;
    }

    static InstanceFactory2 getInstance() {
        return (InstanceFactory2) dispatch(162566);
    }

}
