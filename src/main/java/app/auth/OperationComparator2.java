/*
 * A Comparator that orders pending operations by delegating to
 * AbstractPendingOperation.compareByDispatchChannel. Both arguments must be
 * AbstractPendingOperation instances, or the casts throw ClassCastException.
 */
package app.auth;

import java.util.Comparator;

public final class OperationComparator2 implements Comparator {

    private Object dispatch(int i, Object... os) {
        int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (i2 != 330) {
            return null;
        }
        return AbstractPendingOperation.compareByDispatchChannel((AbstractPendingOperation) os[0], (AbstractPendingOperation) os[1]);
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }

    @Override
    public final int compare(Object first, Object second) {
        return (int) dispatch(105372, first, second);
    }
}
