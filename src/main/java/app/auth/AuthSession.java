/*
 * Abstract builder: a host and a path are supplied through withHost and withPath, then
 * createSession produces a KeyedRecord.
 */
package app.auth;

public abstract class AuthSession {
    public abstract KeyedRecord createSession();

    public abstract AuthSession withHost(String host);

    public abstract AuthSession withPath(String path);

    public abstract Object invoke(int dispatchKey, Object... dispatchArgs);
}
