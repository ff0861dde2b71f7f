/*
 * A Dagger Factory whose get() and accessors resolve through opcode routing. The static route
 * returns either InstanceHolder28's instance or a newly built ReflectiveInvoker8.
 */
package app.auth;

import dagger.internal.Factory;

public final class ResultProviderFactory implements Factory {
    public static ReflectiveInvoker8 provide() {
        return (ReflectiveInvoker8) route(2505);
    }

    public static ResultProviderFactory create() {
        return (ResultProviderFactory) route(145061);
    }
    public static Object route(int _opcode_, Object... _operands_) {
        // Residue 3 returns the instance held by InstanceHolder28, residue 4 builds a new object
        // on every call, and any other residue gives null.
        switch (_opcode_ % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: return InstanceHolder28.getInstance();
            case 4: return new ReflectiveInvoker8();
            default: return null;
        }
    }

    public ReflectiveInvoker8 reflectiveInvoker() {
        return (ReflectiveInvoker8) dispatch(225091);
    }

    @Override
    public Object get() {
        return dispatch(63172);
    }
    /**
     * Residue 1 calls the static provide, whose own route call decides the result again. Residue
     * 647 calls reflectiveInvoker, which dispatches once more with its own opcode.
     */
    private Object dispatch(int _opcode_, Object... _operands_) {
        switch (_opcode_ % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: return provide();
            case 647: return reflectiveInvoker();
            default: return null;
        }
    }

    public Object invoke(int _opcode_, Object... _operands_) {
        return dispatch(_opcode_, _operands_);
    }
}
