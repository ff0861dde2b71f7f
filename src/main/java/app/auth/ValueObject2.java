/*
 * Value type whose equality accepts any UnlockedStatus2, with a constant hash code and a toString
 * text built at run time. The three Object methods forward fixed selectors into route, which
 * reduces them modulo a seed-derived value and returns null for unmatched remainders.
 */
package app.auth;

final class ValueObject2 extends UnlockedStatus2 {

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) route(145605, new Object[]{obj})).booleanValue();
    }

    @Override
    public int hashCode() {
        return (Integer) route(66194);
    }

    @Override
    public String toString() {
        return (String) route(199769);
    }

    public Object dispatch(int selector, Object... args) {
        return route(selector, args);
    }

    private Object route(int i, Object... args) {
        Object obj;
        boolean equal = true;
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 547:
                Object other = args[0];
                // Any UnlockedStatus2 counts as equal, since there are no fields to compare.
                if (!(other == this || (other instanceof UnlockedStatus2))) {
                    equal = false;
                }
                return equal;
            case 1168:
                // A constant hash keeps hashCode consistent with an equals that treats all such
                // instances as equal.
                return 1;
            case 2190:
                short seedInt = (short) (KeyProviderC.getSeedInt() ^ 0xffffaced);
                int[] decoded = new int[25];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int length = 0;
                while (codePointIterator.hasNext()) {
                    int nextChar = codePointIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(nextChar);
                    // Each code point is shifted by the seed-derived value plus its index.
                    decoded[length] = codec.decodeChar(codec.encodeChar(nextChar) + seedInt + length);
                    length++;
                }
                obj = new String(decoded, 0, length);
                return obj;
            default:
                obj = null;
                return obj;
        }
    }
}
