/*
 * Immutable value holding an error description and an optional cause, with equality, hashing and
 * text built inside one private dispatch. The constructor checks both fields, so every later case
 * can use them without null checks. Each public accessor and Object override passes a selector to
 * dispatch. Dispatch takes that selector modulo a seed-derived value to pick the case, and an
 * unmatched selector returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthenticationError3 extends InvalidPinError2 {
    private final String description;
    private final Optional<Exception> cause;

    /**
     * Rejects nulls in order: a null description throws before the cause is looked at. Each case
     * throws a NullPointerException with its own message, decoded at run time from a seed.
     */
    AuthenticationError3(String description, Optional<Exception> cause) {
        if (description != null) {
            this.description = description;
            if (cause != null) {
                this.cause = cause;
                return;
            }
            short seed = (short) (ConstantsA.value() ^ 0x6383);
            int[] decoded = new int[10];
            CharCursor _chars = new CharCursor("");
            int _idx = 0;
            while (_chars.hasNext()) {
                int _code = _chars.nextChar();
                CharCodec _codec = CharCodec.forCode(_code);
                int _encoded = _codec.encodeChar(_code);
                int _sum = seed + _idx;
                int _diff = _encoded - _sum;
                decoded[_idx] = _codec.decodeChar(_diff);
                _idx++;
            }
            String message = new String(decoded, 0, _idx);
            throw new NullPointerException(message);
        }
        short seed = (short) (KeyProviderE.getSeedHash() ^ 0x7721);
        int[] decoded = new int[16];
        CharCursor _chars0 = new CharCursor("");
        int _idx0 = 0;
        while (_chars0.hasNext()) {
            int _code0 = _chars0.nextChar();
            CharCodec _codec0 = CharCodec.forCode(_code0);
            int _base = _idx0;
            int _tmp = seed + _base;
            int _encoded0 = _codec0.encodeChar(_code0);
            int _result = _tmp + _encoded0;
            decoded[_idx0] = _codec0.decodeChar(_result);
            _idx0++;
        }
        String message = new String(decoded, 0, _idx0);
        throw new NullPointerException(message);
    }

    private Object dispatch(int selector, Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 547: {
                Object other = args[0];
                if (this == other) return true;
                // Equality is accepted against any InvalidPinError2 and compares through its
                // description() and cause() accessors, so a different subclass with equal values
                // compares equal.
                if (other instanceof InvalidPinError2) {
                    InvalidPinError2 that = (InvalidPinError2) other;
                    return (this.description.equals(that.description()))
                            && (this.cause.equals(that.cause()));
                }
                return false;
            }
            case 1168: {
                // Combines the two field hashes with the multiplier 1000003. For example, if both
                // hash codes were 0, h goes 1 → 1000003 → 1000003 × 1000003, which wraps in int
                // arithmetic to -721379959.
                int h = 1;
                h *= 1000003;
                h ^= description.hashCode();
                h *= 1000003;
                h ^= cause.hashCode();
                return h;
            }
            case 460:
                return description;
            case 283:
                return cause;
            case 2190: {
                // The text is, in order: a decoded head, the description, a decoded middle, the
                // cause and a decoded tail.
                StringBuilder sb = new StringBuilder();
                short headSeedA = (short) (KeyProviderE.getSeedHash() ^ 0x1657);
                short headSeedB = (short) (KeyProviderE.getSeedHash() ^ 0x4248);
                int[] headChars = new int[30];
                CharCursor _chars = new CharCursor("");
                int _idx = 0;
                while (_chars.hasNext()) {
                    int _code = _chars.nextChar();
                    CharCodec _codec = CharCodec.forCode(_code);
                    int _step = _idx;
                    int _tmp = headSeedA + _step;
                    int _encoded = _codec.encodeChar(_code);
                    int _combined = _encoded - _tmp;
                    int _final = _combined - headSeedB;
                    headChars[_idx] = _codec.decodeChar(_final);
                    _idx++;
                }
                String headText = new String(headChars, 0, _idx);
                sb.append(headText)
                        .append(description);
                // The middle and tail pieces take their seeds from RandomSource and EntropySource
                // instead of KeyProviderE, so their text depends on what those sources return at
                // call time.
                short middleSeed = (short) (RandomSource.nextInt2() ^ 0x789f);
                int[] middleChars = new int[8];
                CharCursor _chars0 = new CharCursor("");
                int _idx0 = 0;
                while (_chars0.hasNext()) {
                    int _code0 = _chars0.nextChar();
                    CharCodec _codec0 = CharCodec.forCode(_code0);
                    int _calc = middleSeed + middleSeed;
                    int _offset = _idx0;
                    int _baseValue = _calc + _offset;
                    int _encodedChar0 = _codec0.encodeChar(_code0);
                    int _finalSum = _baseValue + _encodedChar0;
                    middleChars[_idx0] = _codec0.decodeChar(_finalSum);
                    _idx0++;
                }
                String middleText = new String(middleChars, 0, _idx0);
                sb.append(middleText)
                        .append(cause);
                short tailSeed = (short) (EntropySource.randomInt() ^ 0x405);
                String tailText = LookupStrings.decodeWithKey("", tailSeed);
                sb.append(tailText);
                return sb.toString();
            }
        }
        return null;
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) dispatch(212868);
    }

    @Override
    public String description() {
        return (String) dispatch(133013);
    }

    @Override
    public boolean equals(Object other) {
        // The result is unboxed, so dispatch must reach a case that returns a Boolean; a null
        // return would throw NullPointerException here.
        return (Boolean) dispatch(120595, other);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(111212);
    }

    @Override
    public String toString() {
        return (String) dispatch(232282);
    }

    /**
     * Exposes dispatch directly, so callers must pass a selector that reaches the intended case
     * along with the arguments that case reads.
     */
    public Object invokeInstance(int id, Object... args) {
        return dispatch(id, args);
    }
}
