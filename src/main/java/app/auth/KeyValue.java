/*
 * Abstract pair of two strings. The static factory passes the key and value to dispatchStatic,
 * which builds a StringPair only when the code's remainder modulo a SeedGenerator3-derived value
 * is 4, and otherwise returns null.
 */
package app.auth;

public abstract class KeyValue {
    protected KeyValue() {
    }

    public abstract String getValue();

    public abstract String getSecond();

    public static KeyValue of(final String key, final String value) {
        return (KeyValue) dispatchStatic(12509, key, value);
    }

    // Builds a StringPair when the operation code reduces to the factory operation
    public static Object dispatchStatic(int operationCode, Object... params) {
        if (operationCode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 4) {
            return null;
        }
        String key = (String) params[0];
        String value = (String) params[1];
        return new StringPair(key, value);
    }
}
