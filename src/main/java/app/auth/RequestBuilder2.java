/*
 * Abstract builder for Descriptor2. withName is routed through dispatch3, and its case 2 hands the
 * name to the subclass's copyWith.
 */
package app.auth;

public abstract class RequestBuilder2 {
    public abstract Descriptor2 build();

    private Object dispatch3(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                // Whether a new builder or this same one comes back is decided entirely by the
                // subclass's copyWith.
                return copyWith((String) objArr[0]);
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatch3(i, objArr);
    }

    public RequestBuilder2 withName(String name) {
        return (RequestBuilder2) dispatch3(10006, name);
    }

    abstract RequestBuilder2 copyWith(String str);

    public abstract RequestBuilder2 withOrigin(String origin);

    public abstract RequestBuilder2 withFlag(boolean flag);
}
