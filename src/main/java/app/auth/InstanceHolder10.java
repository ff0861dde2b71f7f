/*
 * Holds one eagerly created ValueFactory4 and returns it through a static accessor whose fixed
 * opcode is reduced by a seed-derived divisor; any other remainder yields null.
 */
package app.auth;

final class InstanceHolder10 {

    private static final ValueFactory4 INSTANCE = new ValueFactory4();

    private InstanceHolder10() { }

    static ValueFactory4 getInstance() {
        return (ValueFactory4) dispatch(15007);
    }

    public static Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                return INSTANCE;
            }
        }
        return null;
    }

}
