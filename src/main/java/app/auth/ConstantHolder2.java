/*
 * Holds one eagerly created ProviderFactory3 and hands it out through instance(), which gives null
 * whenever the seed-reduced opcode residue is not 1.
 */
package app.auth;

final class ConstantHolder2 {

    private static final ProviderFactory3 INSTANCE = new ProviderFactory3();

    private ConstantHolder2() {
    }
    static ProviderFactory3 instance() {
        return (ProviderFactory3) dispatch(130053);
    }

    public static Object dispatch(int _opcode_, Object... _operands_) {
        return _opcode_ % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1 ? null : INSTANCE;
    }
}
