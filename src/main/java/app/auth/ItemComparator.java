/*
 * Comparator that, through an opcode switch, orders two AbstractPendingOperation values with
 * AbstractPendingOperation.compareByPayload.
 */
package app.auth;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    private Object dispatchCompare(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 330:
                return AbstractPendingOperation.compareByPayload((AbstractPendingOperation) args[0], (AbstractPendingOperation) args[1]);
            default:
                return null;
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        // The switch result is unboxed, so it must be a non-null Integer. The arguments must be
        // AbstractPendingOperation instances or the cast in the switch fails.
        return ((Integer) dispatchCompare(30342, first, second)).intValue();
    }

    public Object invoke(int opcode, Object... args) {
        return dispatchCompare(opcode, args);
    }
}
