/*
 * Abstract builder producing a UafRequest. Its setters are abstract and are reached either
 * directly or through dispatch, which maps reduced selector 5, 6 or 8 to fromLong, fromString or
 * withName, using args[0] as the value. The public add methods pass fixed codes to dispatch and
 * cast the result back to the builder.
 */
package app.auth;

public abstract class ItemBuilderBase {
    public abstract UafRequest build();

    abstract ItemBuilderBase withName(final String value);

    abstract ItemBuilderBase fromLong(final Long value);

    abstract ItemBuilderBase fromString(final String value);

    public abstract ItemBuilderBase fromInt(final int value);

    public Object dispatch(int code, Object... args) {
        final int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        // fromInt has no selector here, and any unmatched selector leaves the result null, which
        // the add methods' casts pass through as null.
        Object result = null;
        if (selector != 5) {
            if (selector != 6) {
                if (selector == 8) {
                    String name = (String) args[0];
                    result = withName(name);
                }
            } else {
                String value = (String) args[0];
                result = fromString(value);
            }
        } else {
            Long value = (Long) args[0];
            result = fromLong(value);
        }
        return result;
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    public ItemBuilderBase addText(String text) {
        return (ItemBuilderBase) dispatch(25016, text);
    }

    public ItemBuilderBase addLong(Long lng) {
        return (ItemBuilderBase) dispatch(152566, lng);
    }

    public ItemBuilderBase addString(String value) {
        return (ItemBuilderBase) dispatch(152569, value);
    }
}
