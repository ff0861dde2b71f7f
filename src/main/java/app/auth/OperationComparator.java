/*
 * Orders pending operations by creation time. compare passes both arguments to dispatch, whose
 * single handled case casts them to AbstractPendingOperation and calls compareByCreationTime; any
 * other reduced id returns null.
 */
package app.auth;

import java.util.Comparator;

public final class OperationComparator implements Comparator {

    @Override
    public final int compare(Object object, Object object2) {
        // Unboxing the dispatch result throws NullPointerException if the id does not reduce to
        // the handled case.
        return (Integer) this.dispatch(25340, object, object2);
    }

    public Object dispatch(int n, Object ... objectArray) {
        Object object = null;
        switch (n % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 330: {
                Object first = objectArray[0];
                object = objectArray[1];
                return AbstractPendingOperation.compareByCreationTime((AbstractPendingOperation) first, (AbstractPendingOperation) object);
            }
        }
        return null;
    }
}
