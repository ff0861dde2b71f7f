/*
 * An immutable error value holding a description and an optional exception cause, with equality,
 * hash and text all defined over both. The constructor rejects a null description or a null cause
 * with NullPointerException, so later branches can dereference both fields without checks. Each
 * public method passes a fixed selector to dispatch, which picks a branch by the remainder under
 * the runtime seed. Any other remainder returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorValue5 extends NoDeviceLockErrorBase {
    private final String description;
    /**
     * An absent cause is an empty Optional. Because the constructor rejects null and the field is
     * final, it is never null.
     */
    private final Optional<Exception> cause;

    ClientErrorValue5(String desc, Optional<Exception> cause) {
        // The description is checked before the cause, so a call with both null reports the
        // missing description.
        if (desc != null) {
            this.description = desc;
            if (cause == null) {
                String message = ProbeHelper.decodeString("",
                        (short) (RandomSource.nextInt2() ^ 0x1e9f),
                        (short) (RandomSource.nextInt2() ^ 0x1ded));
                throw new NullPointerException(message);
            }
            this.cause = cause;
        } else {
            // Builds the message for a null description from a key mixed with each character's
            // index, then throws.
            short key = (short) (0x34ee ^ StateMixer.getHash());
            int[] chars = new int[16];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int value = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(value);
                chars[n] = codec.decodeChar((key ^ n) + codec.encodeChar(value));
                n++;
            }
            String message = new String(chars, 0, n);
            throw new NullPointerException(message);
        }
    }

    // Routes each call by the remainder of its selector.
    private Object dispatch(int op, Object... args) {
        int sel = op % (0xed2504f1 ^ SeedGenerator3.getSeed());
        Object result;
        switch (sel) {
            case 283:
                return cause;
            case 460:
                return description;
            case 547:
                Object other = args[0];
                if (other == this) {
                    result = true;
                } else {
                    // Compares through the other object's accessors, so any NoDeviceLockErrorBase
                    // with an equal description and cause counts as equal, whatever its class.
                    result = other instanceof NoDeviceLockErrorBase &&
                            this.description.equals(((NoDeviceLockErrorBase) other).description()) &&
                            this.cause.equals(((NoDeviceLockErrorBase) other).cause());
                }
                return result;
            case 1168:
                // Mixes the same two fields that equality uses, so equal values give equal hashes.
                // The multiplication wraps silently in int arithmetic.
                return (description.hashCode() ^ 1000003) * 1000003 ^ cause.hashCode();
            case 2190:
                StringBuilder sb = new StringBuilder()
                        .append(CipherHelper.decodeString("",
                                (short) (MersenneRandom.nextInt() ^ 0xffffdb1c),
                                (short) (MersenneRandom.nextInt() ^ 0xffffbcef)))
                        .append(description);
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffcaa2);
                int[] chars = new int[8];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int value = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(value);
                    chars[n] = codec.decodeChar(codec.encodeChar(value) - (key ^ n));
                    n++;
                }
                // The text is the description and the cause, each placed after a fixed piece of
                // text, followed by one closing piece. The cause appears through its own toString.
                return sb.append(new String(chars, 0, n))
                        .append(cause)
                        .append(ChecksumUtils.decodeString("", (short) (ConstantsA.value() ^ 0x6383)))
                        .toString();
            default:
                return null;
        }
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) dispatch(70311);
    }

    @Override
    public String description() {
        return (String) dispatch(42977);
    }

    @Override
    public boolean equals(Object obj) {
        return (boolean) dispatch(198126, obj);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(123717);
    }

    @Override
    public String toString() {
        return (String) dispatch(89725);
    }

    public Object invokeDispatch(int op, Object... args) {
        return this.dispatch(op, args);
    }
}
