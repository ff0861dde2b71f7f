/*
 * Immutable error value with a description and an optional cause, extending
 * MalformedResponseError. The constructor rejects null arguments with a NullPointerException whose
 * message is built from code points. The accessors, equals, hashCode and toString each pass a
 * command to dispatch, which picks a case by remainder modulo a divisor derived from
 * SeedGenerator3.getSeed(). Equality holds against any MalformedResponseError whose description()
 * and cause() equal this object's fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorImpl4 extends MalformedResponseError {
    private final String description;
    private final Optional<Exception> cause;

    /**
     * A null str throws before optional is looked at, and a non-null str with a null optional
     * throws with a different message. Construction succeeds only when both arguments are
     * non-null, so both fields are never null afterwards.
     */
    ClientErrorImpl4(String str, Optional<Exception> optional) {
        if (str != null) {
            this.description = str;
            if (optional != null) {
                this.cause = optional;
                return;
            }
            short key = (short) (EntropySource.randomInt() ^ 0x7c2f);
            short offset = (short) (EntropySource.randomInt() ^ 0x58b4);
            int[] codes = new int[10];
            CodePointReader cursor = new CodePointReader("");
            int length = 0;
            while (cursor.hasMore()) {
                int c = cursor.next();
                CharTransform transform = CharTransform.forChar(c);
                // Each code point is shifted by key + index - offset, with both key and offset
                // drawn from EntropySource.
                codes[length] = transform.fromValue(key + length + transform.toValue(c) - offset);
                length++;
            }
            throw new NullPointerException(new String(codes, 0, length));
        }
        short key = (short) (MersenneRandom.nextInt() ^ 0xffffdee1);
        short step = (short) (MersenneRandom.nextInt() ^ 0xffffa813);
        int[] codes = new int[16];
        CodePointReader cursor = new CodePointReader("");
        int length = 0;
        while (cursor.hasMore()) {
            int c = cursor.next();
            CharTransform transform = CharTransform.forChar(c);
            int value = transform.toValue(c);
            // With Java precedence, the shift is KEYS[length % KEYS.length] ^ (2 * key + length *
            // step), and the code point value is added after the XOR.
            codes[length] = transform.fromValue((KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + key + length * step) + value);
            length++;
        }
        throw new NullPointerException(new String(codes, 0, length));
    }


    private Object dispatch(int cmd, Object... args) {
        switch (cmd % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return cause;
            case 460:
                return this.description;
            case 547:
                Object obj = args[0];
                if (obj == this) {
                    return Boolean.valueOf(true);
                }
                // The test is against MalformedResponseError rather than this class, so another
                // subclass with equal description and cause also compares equal.
                if (!(obj instanceof MalformedResponseError)) {
                    return Boolean.valueOf(false);
                }
                MobileAuthenticationClientError other = (MalformedResponseError) obj;
                // No null checks are needed on this side, because the constructor guarantees both
                // fields are non-null. A null from other.description() makes the result false.
                return Boolean.valueOf(this.description.equals(other.description()) && this.cause.equals(other.cause()));
            case 1168:
                // Overflow wraps. With both hash codes 0, the result is (0 ^ 1000003) * 1000003 =
                // 1000006000009, which wraps in int to -721379959.
                return Integer.valueOf(((this.description.hashCode() ^ 1000003) * 1000003) ^ this.cause.hashCode());
            case 2190:
                // The string is a decoded prefix, then the description, a decoded separator, the
                // cause, and a decoded suffix, in that order.
                StringBuilder append = new StringBuilder()
                        .append(SplitDecoder.decode("",
                        (short) (EntropySource.randomInt() ^ 0x51a), (short) (EntropySource.randomInt() ^ 0x21a7))).append(this.description);
                short key = (short) (KeySource.next() ^ 0x6b5e);
                short offset = (short) (KeySource.next() ^ 0x59bf);
                int[] codes = new int[8];
                CodePointReader cursor = new CodePointReader("");
                int length = 0;
                while (cursor.hasMore()) {
                    int c = cursor.next();
                    CharTransform transform = CharTransform.forChar(c);
                    codes[length] = transform.fromValue(key + length + transform.toValue(c) + offset);
                    length++;
                }
                StringBuilder append2 = append.append(new String(codes, 0, length)).append(this.cause);
                short suffixKey = (short) (EntropySource.randomInt() ^ 0x7fa0);
                short suffixStep = (short) (EntropySource.randomInt() ^ 0x751e);
                int[] suffixCodes = new int[1];
                CodePointReader suffixCursor = new CodePointReader("");
                int suffixLength = 0;
                while (suffixCursor.hasMore()) {
                    int c = suffixCursor.next();
                    CharTransform transform = CharTransform.forChar(c);
                    suffixCodes[suffixLength] = transform.fromValue((suffixLength * suffixStep ^ suffixKey) + transform.toValue(c));
                    suffixLength++;
                }
                return append2.append(new String(suffixCodes, 0, suffixLength)).toString();
        }
        return null;
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(5285, new Object[0]);
    }

    @Override
    public String description() {
        return (String) dispatch(92997, new Object[0]);
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch(215633, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(71196, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch(244787, new Object[0]);
    }

        /**
         * Reaches any dispatch case directly; the args array is used only by the equals case.
         */
        public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
        }
    }
