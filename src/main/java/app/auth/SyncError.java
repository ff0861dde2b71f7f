/*
 * Failure record that pairs a message with an optional exception. buildCause, description, equals,
 * hashCode and toString each pass a fixed id to handle. handle picks a branch from the id's
 * remainder over a value derived from KeyProvider2's seed and hands any unmatched remainder to the
 * parent's dispatch.
 */
package app.auth;

final class SyncError extends EnrollmentFailure {
    private final String message;
    private final Exception exception;

    SyncError(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    @Override
    Exception buildCause() {
        return (Exception) handle(20009);
    }

    @Override
    public String description() {
        return (String) handle(60484);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) handle(168114, o);
    }

    @Override
    public int hashCode() {
        return (Integer) handle(136222);
    }

    @Override
    public String toString() {
        return (String) handle(182262);
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }

    private Object handle(int id, Object... args) {
        // The remainder, not the original id, is what reaches super.dispatch at the end of handle.
        int index = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (index == 1) {
            return exception;
        }
        if (index == 460) {
            return message;
        }
        if (index == 547) {
            Object other = args[0];
            if (other == this) return true;
            if (!(other instanceof EnrollmentFailure)) return false;
            EnrollmentFailure that = (EnrollmentFailure) other;
            // Equality holds against any EnrollmentFailure whose description equals this message
            // and whose cause equals this exception, and a null exception matches only a null
            // cause.
            return this.message.equals(that.description()) && (this.exception != null ? this.exception.equals(that.buildCause()) : that.buildCause() == null);
        }
        if (index == 1168) {
            // Combines the message hash with the exception hash, using 0 when the exception is
            // null, so equal message and exception give equal hashes.
            return (message.hashCode() ^ 1000003) * 1000003 ^ (exception != null ? exception.hashCode() : 0);
        }
        // The result is built in order: a prefix, the message, a middle part, the exception, then
        // a suffix.
        if (index == 2190) {
            // The label parts around the fields are stored encoded and decoded here.
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decode("",
                    (short) (SeedProvider.getSeed() ^ 0xffffb476))).append(message);
            short base = (short) (KeyProvider2.getSeed() ^ 0x7f06);
            short offset = (short) (KeyProvider2.getSeed() ^ 0x574b);
            int[] codePoints = new int[16];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point's value is shifted by base plus its position minus offset, so
                // the second one gets base + 1 - offset added.
                codePoints[count] = codec.fromValue(base + count + codec.toValue(codePoint) - offset);
                count++;
            }
            StringBuilder withException = builder.append(new String(codePoints, 0, count)).append(exception);
            short key = (short) (SeedSupplier.getSeed() ^ 0x5502);
            short step = (short) (SeedSupplier.getSeed() ^ 0x6065);
            int[] suffix = new int[1];
            CodePointReader suffixReader = new CodePointReader("");
            int suffixCount = 0;
            while (suffixReader.hasNext()) {
                int codePoint = suffixReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                // Since + binds tighter than ^, the table entry is XORed with key + key +
                // suffixCount * step, and the code point's value is added afterwards.
                suffix[suffixCount] = codec.fromValue((KeyTable.values[suffixCount % KeyTable.values.length] ^ key + key + suffixCount * step) + value);
                suffixCount++;
            }
            return withException.append(new String(suffix, 0, suffixCount)).toString();
        }
        return super.dispatch(index, args);
    }
}
