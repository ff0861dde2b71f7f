/*
 * Abstract name/value type whose static factory of passes both strings to dispatch; remainder 4
 * builds a NameValuePair with args[0] as the name and args[1] as the value, and any other
 * remainder yields null.
 */
package app.auth;

public abstract class NamedValue implements BiometricMarker {

    protected NamedValue() {
    }

    public static NamedValue of(final String str, final String str2) {
        return (NamedValue) dispatch(20012, str, str2);
    }

    public static Object dispatch(int code, Object... args) {
        int s = code % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (s) {
            case 4:
                final String str = (String) args[0];
                final String value = (String) args[1];
                return new NameValuePair(str, value);
            default: {
                return null;
            }
        }
    }

    public abstract String getName();

    public abstract Object invoke(int code, Object... args);

    public abstract String getValue();
}
