/*
 * A checked exception that keeps an ErrorCode and builds its message from that code's code() and
 * description(), optionally followed by details. Every constructor passes through messageOf, which
 * calls the public static formatMessage with a fixed selector. getError, equals and hashCode reach
 * their values through dispatchIdentity in the same way. Both dispatchers reduce the selector
 * modulo a value derived from KeyProvider2.getSeed() and return null when no case matches.
 */
package app.auth;

import java.util.Objects;

/**
 * Exception that carries an {@link ErrorCode}.
 */
public class AuthClientException2 extends Exception {
    private static final long serialVersionUID = -4307715464950935630L;
    /**
     * Assigned by every constructor and never changed afterwards.
     */
    private final ErrorCode error;

    /**
     * @param error error that lead to this exception
     */
    public AuthClientException2(ErrorCode error) {
        // A null details value means the message ends after the error description, with no details
        // suffix.
        this(error, (String) null);
    }

    /**
     * @param error   error that lead to this exception
     * @param details details on the error
     */
    public AuthClientException2(ErrorCode error, String details) {
        // The message is built in a static helper because super(...) must run before any instance
        // field exists. The formatting case calls error.code(), so it cannot format a null error.
        super(messageOf(error, details));
        this.error = error;
    }

    /**
     * @param error   error that lead to this exception
     * @param details details on the error
     * @param cause   the underlying exception that caused this error
     */
    public AuthClientException2(ErrorCode error, String details, Throwable cause) {
        super(messageOf(error, details), cause);
        this.error = error;
    }

    /**
     * @param error error that lead to this exception
     * @param cause the underlying exception that caused this error
     */
    public AuthClientException2(ErrorCode error, Throwable cause) {
        super(messageOf(error, null), cause);
        this.error = error;
    }

    /**
     * Obtain the error code.
     *
     * @return the error code
     */
    public ErrorCode getError() {
        return (ErrorCode) this.dispatchIdentity(2502);
    }

    private static String messageOf(ErrorCode error, String details) {
        return (String) formatMessage(142563, error, details);
    }

    /**
     * Assembles a label from ErrorLabels, the error code, a separator built in the loop, and the
     * error description. When details are present, it appends a second separator and the details.
     */
    public static Object formatMessage(int i, Object... args) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 6:
                ErrorCode error = (ErrorCode) args[0];
                String details = (String) args[1];

                StringBuilder builder = new StringBuilder()
                        .append(ErrorLabels.decodeString("", ((short) (SeedGenerator2.getIntValue() ^ 0x7af1))))
                        .append(error.code());

                short key = (short) (StateMixer.getSeedHash() ^ 0x4cf1);
                int[] codes = new int[12];
                CodeCursor cursor = new CodeCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codes[count] = codec.toChar(codec.toValue(codePoint)
                            - (KeyTable.VALUES[count % KeyTable.VALUES.length] ^ key + count));
                    count++;
                }

                final String message = builder
                        .append(new String(codes, 0, count))
                        .append(error.description())
                        .toString();

                // Without details, the base message is returned as it is.
                if (details == null) {
                    return message;
                }

                return message + StringDecoderG.decodeString("", ((short) (MersenneRandom.nextInt() ^ 0xffff9639)))
                        + details;

            default:
                return null;
        }

    }

    public Object dispatch(int i, Object... args) {
        return dispatchIdentity(i, args);
    }

    private Object dispatchIdentity(int i, Object... args) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return this.error;
            case 547:
                // Two exceptions are equal when their error codes, messages and causes match under
                // null-tolerant Objects.equals. Throwable does not override equals, so causes
                // match by identity unless a cause class defines its own equality.
                Object obj = args[0];

                if (obj == this) {
                    return true;
                }

                if (!(obj instanceof AuthClientException2)) {
                    return false;
                }

                AuthClientException2 other = (AuthClientException2) obj;

                return Objects.equals(this.error, other.error)
                        && Objects.equals(this.getMessage(), other.getMessage())
                        && Objects.equals(this.getCause(), other.getCause());
            case 1168:
                // Hashes the same three values that equality compares, so equal exceptions get
                // equal hash codes.
                return Objects.hash(this.error, this.getMessage(), this.getCause());
            default:
                return null;
        }

    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) this.dispatchIdentity(115593, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatchIdentity(26178);
    }
}
