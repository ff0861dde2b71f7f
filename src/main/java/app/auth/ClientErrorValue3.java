/*
 * Holds an immutable error value with a non-null description and an optional cause, exposed
 * through the InvalidPasswordError accessors. Each public override passes its own fixed selector
 * to the private invoke. invoke reduces the selector modulo a seed-derived value and runs the
 * matching case, or reaches the final null. Because the constructor rejects nulls, the cases can
 * dereference both fields without further checks.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorValue3 extends InvalidPasswordError{

    private final Optional<Exception> cause;

    private final String description;

     ClientErrorValue3(String description,Optional<Exception> cause) {
        {
            // Each check throws NullPointerException before its field is assigned, so an instance
            // never holds a null description or cause. An absent cause must arrive as an Optional
            // with no value, not as null.
            if (description == null) throw new NullPointerException(MessageDecoder.decode("",
                    (short) (SeedGenerator3.getSeed() ^ 0x56dd)));
            this.description = description;
        }
        {
            if (cause == null) throw new NullPointerException(PhraseDecoder.decode("",
                    (short) (SeedGenerator.getSeedInt() ^ 0xffffa903), (short) (SeedGenerator.getSeedInt() ^ 0xffffefca)));
            this.cause = cause;
        }
    }

    private Object invoke(int selector,Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 547:
               Object other = args[0] ;
                // Equality accepts any InvalidPasswordError and compares through its description()
                // and cause() accessors. A different implementation with equal values therefore
                // counts as equal.
                return this == other || (other instanceof InvalidPasswordError && description.equals(((InvalidPasswordError) other).description()) &&
                        cause.equals(((InvalidPasswordError) other).cause())
                );
            case 1168:
                 // Uses the multiply-xor hash: h = (1 * 1000003) ^ description.hashCode(), then h
                 // * 1000003 ^ cause.hashCode(), with int overflow wrapping silently. For example,
                 // with both hashes 0, the result is 1000003 * 1000003 wrapped to int, which is
                 // -721379959.
                 int h = 1;
                h *= 1000003;
                h ^= description.hashCode();
                h *= 1000003;
                return (h ^ cause.hashCode());
            case 460:
                return description ;
            case 2190:
                // Builds the text as a decoded prefix, the description, a decoded separator, the
                // cause's string form and a decoded suffix, in that order.
                StringBuilder builder = new StringBuilder();
                short k = (short)(StateMixer.getSeedHash() ^ 26784);
                int[] data = new int[35];
                String encoded = "";
                CodePointIterator iterator = new CodePointIterator(encoded);
                int j = 0;
                // Each code point is shifted back by (k + j) ^ KeyTable.keys[j % keys.length], so
                // both the seed-derived k and the position j affect it. data holds up to 35
                // results, and j counts how many are used.
                while (iterator.hasNext()) {
                    int cp = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(cp);
                    int cp2 = codec.encodeChar(cp);
                    int k1 = k + j;
                    int[] keys = KeyTable.keys;
                    int key = keys[j % keys.length];
                    cp2 -= k1 ^ key;
                    cp2 = codec.decodeChar(cp2);
                    data[j] = cp2;
                    ++j;
                }
                builder.append(new String(data, 0, j));
                builder.append(description);
                builder.append(ReflectionChecks.decodeString("",(short)(SeedGenerator.getSeedInt() ^ 35645)));
                builder.append(cause);
                builder.append(DecodingHelper.decodeString("",(short)(ConstantsA.getValue() ^ 30756)));
                return builder.toString();
            case 283:
                return cause;
        }
        return null;
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) invoke(65309, new Object[0]);
    }

    @Override
    public String description() {
        return (String) invoke(155522, new Object[0]);
    }

    @Override
    public boolean equals(Object obj) {
        return (boolean) invoke(118094, new Object[]{obj});
    }

    @Override
    public int hashCode() {
        return (int) invoke(86202, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) invoke(157252, new Object[0]);
    }

    public Object dispatchInstance(int selector, Object... args) {
        return invoke(selector, args);
    }
}
