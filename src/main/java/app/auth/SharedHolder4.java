/*
 * Holds one SignerFactory created at class load. getInstance returns it only when its fixed opcode
 * gives selector 1, and null otherwise.
 */
package app.auth;

final class SharedHolder4 {
    private static final SignerFactory instance = new SignerFactory();

    private SharedHolder4() {
    }

    public static Object dispatchInstance(int opcode, Object... args) {
        if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return instance;
    }

    static SignerFactory getInstance() {
        return (SignerFactory) dispatchInstance(220089);
    }
}
