/*
 * Comparator that orders pending operations by delegating to
 * AbstractPendingOperation.compareByAdditionalInfo through a dispatch keyed on the remainder of an
 * operation code.
 */
package app.auth;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return (Integer) dispatch(55352, obj, obj2);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    private Object dispatch(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 330:
                Object lhs = objArr[0];
                Object rhs = objArr[1];
                // Both arguments must be AbstractPendingOperation instances; anything else throws
                // ClassCastException.
                return AbstractPendingOperation.compareByAdditionalInfo((AbstractPendingOperation) lhs, (AbstractPendingOperation) rhs);
            default:
                return null;
        }
    }
}
