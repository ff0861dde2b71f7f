/*
 * Mapper that returns the hint of an AttachmentHintType. apply casts its input, so any other input
 * type throws ClassCastException, and unmatched keys give null.
 */
package app.auth;

public final class ResultConverter implements Mapper {
    private Object dispatch2(int i, Object... objArr) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2489) {
            return null;
        }
        return ((AttachmentHintType) objArr[0]).getHint();
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatch2(i, objArr);
    }

    @Override
    public final Object apply(Object obj) {
        return dispatch2(77519, obj);
    }
}
