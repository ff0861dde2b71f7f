/*
 * Defines an exception that carries an ASM status code and an error code, with a message made from
 * decoded text, the status code and the error code's description. Both constructors store the two
 * codes; the one taking a cause builds its message differently and hands the cause to Exception.
 * equals, hashCode and both getters pass a fixed code to one private selector, which picks a
 * branch by the remainder of that code modulo a seed-derived divisor. Its branches return either
 * code, hash the status code, error code and cause, or compare those three values with another
 * object.
 */
package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;

import java.util.Objects;

public class AsmException extends Exception {

    private final ErrorCode errorCode;

    private final AsmStatusCode statusCode;

    /**
     * Decodes up to 12 characters from a cursor, shifting each by c plus its index and by seed2,
     * then appends the status code, a second decoded piece and errorCode.describe(), so errorCode
     * must not be null.
     */
    private static String buildMessage(AsmStatusCode statusCode, ErrorCode errorCode) {
        StringBuilder sb = new StringBuilder();
        short c = (short) (SeedGenerator3.getSeed() ^ 0x3752);
        short seed2 = (short) (SeedGenerator3.getSeed() ^ 0x55f3);
        int[] iArr = new int[12];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            iArr[i] = forCode.decodeChar((forCode.encodeChar(nextChar) - (c + i)) - seed2);
            i++;
        }
        StringBuilder sb2 = sb.append(new String(iArr, 0, i)).append(statusCode);
        return sb2.append(StringDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffb68a)))
                .append(errorCode.describe()).toString();
    }

    /**
     * Same layout as buildMessage but in a different order: a decoded prefix, the status code, a
     * second decoded piece shifted by twice b2 plus the index, then the error code description.
     */
    private static String buildCauseMessage(AsmStatusCode statusCode, ErrorCode errorCode) {
        StringBuilder append = new StringBuilder().append(StringDecryptor.decodeWithKey("", (short) (SeedGenerator.getSeedInt() ^ 43134))).append(statusCode);
        short b2 = (short) (ConstantsA.value() ^ 9350);
        int[] iArr = new int[12];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            iArr[i] = forCode.decodeChar(forCode.encodeChar(nextChar) - (b2 + b2 + i));
            i++;
        }
        return append.append(new String(iArr, 0, i)).append(errorCode.describe()).toString();
    }

    /**
     * Remainder 1 gives the status code, 2 the error code, 1168 Objects.hash of status code, error
     * code and cause, and 547 an equality check against objArr[0]; any other remainder gives null.
     */
    private Object prepareZero(int i, Object... objArr) {
        int seed6 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        boolean z = false;
        if (seed6 == 1) {
            return this.statusCode;
        }
        if (seed6 == 2) {
            return this.errorCode;
        }
        if (seed6 != 547) {
            return seed6 != 1168 ? null : Integer.valueOf(Objects.hash(this.statusCode, this.errorCode, getCause()));
        }
        Object obj = objArr[0];
        // The same instance is always equal; otherwise the other object must have exactly this
        // runtime class, so a subclass instance never compares equal, and Objects.equals keeps
        // null fields comparable.
        if (obj == this) {
            z = true;
        } else if (obj != null && obj.getClass().equals(getClass())) {
            AsmException asmException = (AsmException) obj;
            if (Objects.equals(this.statusCode, asmException.statusCode) && Objects.equals(this.errorCode, asmException.errorCode) && Objects.equals(getCause(), asmException.getCause())) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }

    @Override
    public boolean equals(Object obj) {
        // The result is unboxed, so the code given here must select the equality branch.
        return ((Boolean) prepareZero(138102, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) prepareZero(218755, new Object[0])).intValue();
    }

    /**
     * Lets outside code call the selector with any code and arguments.
     */
    public Object invoke(int i, Object... objArr) {
        return prepareZero(i, objArr);
    }

    public AsmException(AsmStatusCode statusCode, ErrorCode errorCode) {
        super(buildMessage(statusCode, errorCode));
        this.errorCode = errorCode;
        this.statusCode = statusCode;
    }

    /**
     * The cause is passed to Exception, so getCause() feeds into both equality and the hash.
     */
    public AsmException(AsmStatusCode statusCode, ErrorCode errorCode2, Throwable cause) {
        super(buildCauseMessage(statusCode, errorCode2), cause);
        this.errorCode = errorCode2;
        this.statusCode = statusCode;
    }

    public ErrorCode getResponse() {
        return (ErrorCode) prepareZero(107545, new Object[0]);
    }

    public AsmStatusCode getStatusCode() {
        return (AsmStatusCode) prepareZero(247600, new Object[0]);
    }
}
