/*
 * Immutable name and value strings exposed as a NamedValue. The accessors, equals, hashCode and
 * toString all go through invoke4, using a code reduced modulo a seed-derived divisor. The
 * constructor rejects null for either field, so the later cases can call methods on both without
 * checks. Unmatched codes return null instead of reaching a superclass.
 */
package app.auth;

final class NameValuePair extends NamedValue {

    private final String name;
    private final String value;

    NameValuePair(
        String name,
        String value) {

        super();

        // Each message is decoded only when its check fails.
        if (name == null) {
            throw new NullPointerException(StringDecoderG.decodeString("", (short) (KeyProviderD.getSeedValue() ^ 0x238c)));
        }
        this.name = name;

        if (value == null) {
            throw new NullPointerException(ClassNameDecoder.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x3e33)));
        }
        this.value = value;
    }

    @Override
    public String getName() {
        return (String) invoke4(137557);
    }

    @Override
    public String getValue() {
        return (String) invoke4(40017);
    }

    @Override
    public String toString() {
        return (String) invoke4(187264);
    }

    @Override
    public boolean equals(Object o) {
        return (boolean) invoke4(3048, o);
    }

    @Override
    public int hashCode() {
        return (int) invoke4(188743);
    }

    @Override
    public Object invoke(int i, Object... objects) {
        return invoke4(i, objects);
    }

    private Object invoke4(int i, Object... objects) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return this.name;
            case 2:
                return this.value;
            case 547: {
                Object o = objects[0];
                boolean eq = true;
                if (o != this) {
                    if (o instanceof NamedValue) {
                        NamedValue that = (NamedValue) o;
                        // Compares this name with the other's getValue() and this value with the
                        // other's getName(). The same instance, checked first, is always equal,
                        // and a non-NamedValue or null is unequal.
                        eq = name.equals(that.getValue());
                        eq = eq && value.equals(that.getName());
                    } else {
                        eq = false;
                    }
                }
                return eq;
            }
            case 1168: {
                // Uses the same xor-then-multiply mixing by 1000003 as ByteTriple, wrapping on int
                // overflow. Both fields are non-null after construction, so the String.hashCode
                // calls cannot throw here.
                int h = 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= value.hashCode();
                return h;
            }
            case 2190: {
                // Interleaves three decoded labels with name and value. Each of the first label's
                // code points is shifted down by the key plus its position.
                StringBuilder sb = new StringBuilder();
                short connectionOperation = (short) (KeyProvider2.getSeed() ^ 0x1d08);
                int[] chars = new int[19];
                int i1 = 0;
                CodePointIterator it = new CodePointIterator("");
                while (it.hasNext()) {
                    int codePoint = it.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    int cp = codec.encodeChar(codePoint);
                    cp -= connectionOperation + i1;
                    chars[i1++] = codec.decodeChar(cp);
                }
                String z1 = new String(chars, 0, i1);
                Object z2 = name;
                String z3 = OffsetDecoder.decode("", (short) (ConfigValues.randomInt() ^ 0x61a4));
                Object z4 = value;
                String z5 = PairKeyDecoder.decode("", (short) (KeyProviderC.getSeedInt() ^ 0xfffff01c), (short) (KeyProviderC.getSeedInt() ^ 0xffff8847));
                return sb.append(z1).append(z2).append(z3).append(z4).append(z5).toString();
            }
        }
        return null;
    }
}
