/*
 * Holds a client error's message and optional cause, both required non-null, and answers
 * description, cause, equality, hash code and text through one private dispatcher. Each public
 * method passes a fixed op code. The remainder of that code modulo a seed-derived divisor picks
 * the switch case, and invoke exposes the same dispatcher to callers holding any op code. Equality
 * accepts any NoDeviceLockFailure3 and compares the values of description() and cause(), not
 * concrete classes.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorDetail2 extends NoDeviceLockFailure3 {
    private final String message;
    private final Optional<Exception> cause;

    /**
     * A null message is checked first. With a message present, a null cause also fails, so a
     * constructed instance never holds null in either field. Both failures throw
     * NullPointerException carrying a message text built here.
     */
    ClientErrorDetail2(String message, Optional<Exception> cause) {
        if (message != null) {
            this.message = message;
            if (cause != null) {
                this.cause = cause;
                return;
            }
            // The cause-missing message is built one code point at a time: each is shifted back
            // within its GlyphMap by three times the key plus its position, and the array holds at
            // most 10 results.
            short key = (short) (ZetaSeed.value() ^ 0x5b29);
            int[] codes = new int[10];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMap glyph = GlyphMap.of(codePoint);
                codes[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (key + key + key + count));
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }
        throw new NullPointerException(TextDecoder.decode("", (short) (EpsilonSeed.value() ^ 0x5b00)));
    }

    /**
     * Returns null when the reduced op code matches no case, so the unboxing casts in equals and
     * hashCode would then throw NullPointerException.
     */
    private Object message(int op, Object... args) {
        Object m = null;

        switch (op % (DispatchSeed.value() ^ 0xed2504f1)) {
            // Text form: three built pieces wrap the message and the cause, and the cause is
            // appended through the Optional's own toString.
            case 2190: {
                short headKeyA = (short) (ZetaSeed.value() ^ 0x3318);
                short headKeyB = (short) (ZetaSeed.value() ^ 0x709);
                int[] headCodes = new int[46];
                CodePointReader headReader = new CodePointReader("");
                int headCount = 0;
                while (headReader.hasNext()) {
                    int codePoint = headReader.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    headCodes[headCount] = glyph.fromIndex(glyph.toIndex(codePoint) - (headKeyA + headCount) + headKeyB);
                    headCount++;
                }
                String head = new String(headCodes, 0, headCount);
                short middleKey = (short) (BetaSeed.value() ^ 0x3bce);
                int[] middleCodes = new int[8];
                CodePointReader middleReader = new CodePointReader("");
                int middleCount = 0;
                while (middleReader.hasNext()) {
                    int codePoint = middleReader.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    int index = glyph.toIndex(codePoint);
                    middleCodes[middleCount] = glyph.fromIndex((KeyTable.values[middleCount % KeyTable.values.length] ^ middleKey + middleKey + middleCount) + index);
                    middleCount++;
                }
                String middle = new String(middleCodes, 0, middleCount);
                short tailKeyA = (short) (AlphaSeed.value() ^ 0xffffc203);
                short tailKeyB = (short) (AlphaSeed.value() ^ 0xffffff41);
                int[] tailCodes = new int[1];
                CodePointReader tailReader = new CodePointReader("");
                int tailCount = 0;
                while (tailReader.hasNext()) {
                    int codePoint = tailReader.next();
                    GlyphMap glyph = GlyphMap.of(codePoint);
                    tailCodes[tailCount] = glyph.fromIndex(tailKeyA + tailCount + glyph.toIndex(codePoint) - tailKeyB);
                    tailCount++;
                }
                String tail = new String(tailCodes, 0, tailCount);
                m = new StringBuilder().append(head).append(message).append(middle).append(cause).append(tail).toString();
                break;
            }
            case 1168:
                // Multiplication binds tighter than XOR, so this is ((messageHash ^ 1000003) *
                // 1000003) ^ causeHash with int wrap-around. With both hashes 0 it yields 1000003
                // * 1000003 wrapped to int, which is -721379959.
                m = (message.hashCode() ^ 1000003) * 1000003 ^ cause.hashCode();
                break;
            case 547:
                // The same reference is equal at once. Another NoDeviceLockFailure3 is equal when
                // its description and cause equal this message and cause. Anything else, including
                // null, is unequal.
                boolean equal = true;
                Object other = args[0];
                if (other != this) {
                    if (other instanceof NoDeviceLockFailure3) {
                        MobileAuthenticationClientError po = (NoDeviceLockFailure3) other;
                        if (!message.equals(po.description()) || !cause.equals(po.cause())) {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
                m = equal;
                break;
            case 460:
                m = message;
                break;
            case 283:
                m = cause;
                break;
        }

        return m;
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) message(165349);
    }

    @Override
    public String description() {
        return (String) message(160524);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) message(198126, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) message(63693);
    }

    @Override
    public String toString() {
        return (String) message(9693);
    }

    public Object invoke(int op, Object... args) {
        return message(op, args);
    }
}
