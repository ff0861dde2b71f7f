package app.auth;

public abstract class AuthSession {
    public abstract KeyedRecord createSession();

    public abstract AuthSession withHost(String str);

    public abstract AuthSession withPath(String str);

    public abstract Object invoke(int dispatchKey, Object... dispatchArgs);
}
