/*
 * Holds one eagerly created ServiceFactory21 and returns it from instance() only when the
 * seed-reduced opcode residue is 1, and null otherwise.
 */
package app.auth;

final class InstanceHolder42 {

    private static final ServiceFactory21 INSTANCE = new ServiceFactory21();

    private InstanceHolder42() {
    }

    static ServiceFactory21 instance() {
        return (ServiceFactory21) dispatch(200081);
    }
    public static Object dispatch(int _opcode_, Object... _operands_) {
        return _opcode_ % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1 ? null : INSTANCE;
    }
}
