/*
 * Holds one ObjectFactory3, created when the class initializes, and hands out that same instance
 * through the seed-keyed static dispatcher.
 */
package app.auth;

final class InstanceHolder21 {
    private InstanceHolder21() {
    }

    private final static ObjectFactory3 INSTANCE = new ObjectFactory3();

    static ObjectFactory3 getInstance() {
        return (ObjectFactory3) dispatchStatic(0x3a9f);
    }

    public static Object dispatchStatic(int ek$$opcode, Object... ek$$args) {
        switch (ek$$opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
        }

        return null;
    }
}
