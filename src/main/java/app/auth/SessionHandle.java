/*
 * Names a session within an AuthContext; create passes the context and name to dispatch, which
 * builds a KeyNamePair from them when the code maps to case 5 and returns null otherwise.
 */
package app.auth;

public abstract class SessionHandle implements ClientMarker {

    protected SessionHandle() {
    }

    public abstract AuthContext getOwner();

    public abstract String getName();

    public abstract Object run(int code, Object... inputs);

    public static SessionHandle create(final AuthContext context, final String sessionName) {
        return (SessionHandle) dispatch(120053, context, sessionName);
    }

    public static Object dispatch(int code, Object... inputs) {
        // Any remainder other than 5 returns null, and create then gives back null without a cast
        // error.
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 5) {
            return null;
        }
        AuthContext context = (AuthContext) inputs[0];
        String sessionName = (String) inputs[1];
        return new KeyNamePair(context, sessionName);
    }
}
