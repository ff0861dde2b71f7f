/*
 * Abstract fluent builder of request parameters that ends in build(), yielding a HeaderEntry;
 * subject() goes through dispatch, which calls withSubject only when the seed-reduced call id
 * leaves remainder 2 and otherwise returns null.
 */
package app.auth;

public abstract class RequestParams {

    private Object dispatch(int callId, Object... params) {
        switch (callId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {

            case 2: {
                return this.withSubject((String) params[0]);
            }

        }
        return null;
    }

    public abstract RequestParams withSubject(String subject);

    public Object dispatch2(int callId, Object... params) {
        return this.dispatch(callId, params);
    }

    public RequestParams subject(String subject) {
        return (RequestParams) dispatch(165068, subject);
    }

    public abstract RequestParams withEnabled(boolean b);

    public abstract HeaderEntry build();

    public abstract RequestParams withLocale(String string);
}
