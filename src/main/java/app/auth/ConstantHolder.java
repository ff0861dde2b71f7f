/*
 * Holds one eagerly created TokenFactory; getInstance returns it only when its code leaves
 * remainder 1 under the seed modulo, and null otherwise.
 */
package app.auth;

final class ConstantHolder {
    private static final TokenFactory INSTANCE = new TokenFactory();

    private ConstantHolder() {
    }

    static TokenFactory getInstance() {
        return (TokenFactory) dispatch(125051);
    }

    public static Object dispatch(int i10, Object... args) {
        if (i10 % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }
}
