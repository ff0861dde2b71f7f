/*
 * Mapper that, for a remainder of 2489, casts its argument to Scope2 and returns its resolve()
 * result; apply routes through the same dispatcher.
 */
package app.auth;

public final class ResultExtractor2 implements Mapper {
    
    public Object invoke(int opcode, Object... params) {
        return dispatch(opcode, params);
    }

    private Object dispatch(int opcode, Object... params) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2489:
                return ((Scope2) params[0]).resolve();
        }
        return null;
    }

    @Override
    public final Object apply(Object param) {
        return dispatch(127539, param);
    }
}
