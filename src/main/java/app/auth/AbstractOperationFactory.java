/*
 * Abstract base whose subclasses supply an AuthConfig2 and an Authenticator2. Its static dispatch
 * takes an id modulo a divisor derived from SeedGenerator3.getSeed() and, on a remainder of 6,
 * returns a new ChannelRequest; getFactory goes through that dispatch.
 */
package app.auth;

public abstract class AbstractOperationFactory {

    /**
     * Package-private, so only classes in app.auth can subclass it.
     */
    AbstractOperationFactory() {
    }

    static OperationBuilder4 getFactory() {
        return (OperationBuilder4) dispatch(77537);
    }

    abstract AuthConfig2 getRegistry();

    abstract Authenticator2 getResolver();

    public Object invoke(int unusedId, final Object... unusedArgs) {
        return null;
    }

    public static Object dispatch(int unusedId, final Object... unusedArgs) {
        ChannelRequest  handler;
        switch (unusedId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 6:
                // A new ChannelRequest is built on every hit, so callers never share one.
                handler = new ChannelRequest ();
                break;
            default:
                return null;
        }
        return handler;
    }
}
