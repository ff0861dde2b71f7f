/*
 * Holds one SessionStore made at class load; getInstance fetches it via dispatch, which returns it
 * only when the reduced call id is 1, otherwise null.
 */
package app.auth;

final class InstanceHolder38 {
    private static final SessionStore instance = new SessionStore();

    private InstanceHolder38() {
    }

    static SessionStore getInstance() {
        return (SessionStore) dispatch(232594);
    }

    public static Object dispatch(int callId, Object... params){

        switch (callId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
        }
        return null;
    }
}
