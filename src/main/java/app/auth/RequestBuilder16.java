package app.auth;

public abstract class RequestBuilder16 {

    public abstract RequestBuilder16 withScheme(String valueA);

    public abstract RequestBuilder16 withHost(String valueA);

    public RequestBuilder16 withPath(String valueA) {
        return (RequestBuilder16) dispatchBuild(247604, valueA);
    }

    public abstract RequestBuilder16 withQuery(String valueA);

    public abstract TargetConfig build();

    private Object dispatchBuild(int i, Object... objArr) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 5) {
            return null;
        }
        return withQuery((String) objArr[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchBuild(i, objArr);
    }
}
