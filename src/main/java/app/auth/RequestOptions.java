/*
 * Abstract builder of an AuthResponse, where subclasses supply the context, the option handling
 * and build. withOption goes through dispatch, whose only case calls applyOption, so subclasses
 * change option handling by implementing applyOption.
 */
package app.auth;

public abstract class RequestOptions {
    public abstract RequestOptions withContext(AuthenticatorResult2 authenticatorResult2);

    public RequestOptions withOption(AuthCredential listener) {
        return (RequestOptions) this.dispatch(92538, listener);
    }

    abstract RequestOptions applyOption(AuthCredential listener);

    public abstract AuthResponse build();

    private Object dispatch(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                return this.applyOption((AuthCredential) args[0]);
            }
        }
        return null;
    }

    public Object invoke(int n, Object... args) {
        return this.dispatch(n, args);
    }
}
