/*
 * Holds one eagerly created ConfigFactory3 and hands it out through dispatch, which returns it
 * only when the key's remainder is 1, otherwise null.
 */
package app.auth;

final class InstanceHolder6 {

    private static final ConfigFactory3 INSTANCE = new ConfigFactory3();

    public static Object dispatch(int key, Object... payload) {
        int slot = key % (KeyProvider2.getSeed() ^ 0xED2504F1);
        return slot != 1 ? null : INSTANCE;
    }

    private InstanceHolder6() {
    }

    static ConfigFactory3 getInstance() {
        return (ConfigFactory3) dispatch(97540);
    }

}
