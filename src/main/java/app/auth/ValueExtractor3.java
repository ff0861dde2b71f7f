/*
 * Mapper that casts its input to AttachmentHintType and returns that value's hint when the id
 * reaches case 2489. Input of another type throws ClassCastException, and null throws
 * NullPointerException.
 */
package app.auth;

public final class ValueExtractor3
implements Mapper {
    private Object dispatch(int id, Object ... args) {
        int code = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (code) {
            default: {
                return null;
            }
            case 2489: 
        }
        return ((AttachmentHintType)args[0]).getHint();
    }

    public Object invoke(int id, Object ... args) {
        return this.dispatch(id, args);
    }

    @Override
    public final Object apply(Object object) {
        return this.dispatch(247587, object);
    }
}
