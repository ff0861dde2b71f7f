/*
 * Implements the SDK Optional interface over one possibly-null value. The absent state is a single
 * shared EMPTY instance whose value is null, while present instances reject null when constructed.
 * Static factories and the static and instance dispatch methods choose between these two states.
 * get throws NoSuchElementException when the value is absent. Equality compares only the wrapped
 * values, so an instance can equal another Optional implementation.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Optional 的简单实现。
 */
public class NullableOptional<T> implements Optional<T> {
    /**
     * Shared by ofNullable2, empty2 and dispatchStatic case 4, so every absent result from these
     * paths is this same instance.
     */
    private static final NullableOptional<?> EMPTY = new NullableOptional<>();
    private final T value;

    private NullableOptional() {
        this.value = null;
    }

    private NullableOptional(final T value) {
        // Throws NullPointerException for null, so only EMPTY ever holds a null value; ofNullable2
        // is the path that accepts null.
        this.value = Objects.requireNonNull(value);
    }

    public static <T> NullableOptional<T> of2(final T value) {
        return new NullableOptional<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> NullableOptional<T> ofNullable2(final T value) {
        return value != null ? NullableOptional.of2(value) : (NullableOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty2() {
        return (NullableOptional<T>) EMPTY;
    }

    public static Object dispatchStatic(int flowKey, Object... args) {
        // Cases 5 and 6 read args[0]. Case 5 calls the non-null constructor directly, so a null
        // argument throws, while case 6 maps null to EMPTY. Unknown routes return null.
        switch (flowKey % (KeyProvider.key() ^ 0xed2504f1)) {
            case 4:
                return EMPTY;
            case 5:
                return new NullableOptional<>(args[0]);
            case 6:
                return ofNullable2(args[0]);
            default:
                return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public T get() {
        if (value == null) {
            // The exception message is decoded from code points using seed and offset values
            // derived from StepSeed. The array size caps the message at 16 code points.
            final short seed = (short) (StepSeed.seed() ^ 0x20c8);
            final short offset = (short) (StepSeed.seed() ^ 0x2852);
            final int[] codePoints = new int[16];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.fromOffset(codec.toOffset(codePoint) - (seed + length) + offset);
                length++;
            }
            throw new NoSuchElementException(new String(codePoints, 0, length));
        }
        return value;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isPresent() {
        return value != null;
    }

    /** {@inheritDoc} */
    @Override
    public T orElse(final T other) {
        return value != null ? value : other;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Optional<?>)) {
            return false;
        }

        final Optional<?> other = (Optional<?>) obj;
        // Reads the other value through orElse(null), so two empty instances are equal, and a
        // present value equals an Optional that holds an equal value.
        return Objects.equals(value, other.orElse(null));
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // Consistent with equals: an empty instance hashes to 0 through Objects.hashCode.
        return Objects.hashCode(value);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        if (value != null) {
            // A present value is inserted into a decoded format string. The empty case below
            // decodes a fixed text of at most 14 code points instead.
            return String.format(FormatStrings.decode("", (short) (CipherSeed.seed() ^ 0x7674)), value);
        }
        final short seed = (short) (MaskSeed.seed() ^ 0xb52);
        final short offset = (short) (MaskSeed.seed() ^ 0x31fa);
        final int[] codePoints = new int[14];
        final CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromOffset(seed + length + codec.toOffset(codePoint) - offset);
            length++;
        }
        return new String(codePoints, 0, length);
    }

    @SuppressWarnings("unchecked")
    public Object dispatchCall(int flowKey, Object... args) {
        // Selects an instance operation by the remainder of flowKey. Cases 547 and 1693 read
        // args[0], and unmatched routes return null instead of throwing.
        switch (flowKey % (KeyProvider.key() ^ 0xed2504f1)) {
            case 547:
                return equals(args[0]);
            case 647:
                return get();
            case 1168:
                return hashCode();
            case 1328:
                return isPresent();
            case 1693:
                return orElse((T) args[0]);
            case 2190:
                return toString();
            default:
                return null;
        }
    }
}
