/*
 * Holds a non-null name and uses it for equality, hashing and text. The equals, hashCode, toString
 * and toJson methods each pass a fixed code to a private dispatcher, which chooses a case by the
 * code's remainder against a seed-derived value. In the equality case, another JsonValue matches
 * when its toJson string equals this name. The hash is the name's hash XOR a constant. The text
 * form places the name between two decoded fragments.
 */
package app.auth;

abstract class NamedValue3 extends JsonValue {

    private final String name;

    NamedValue3(String name) {
        // The null check runs at construction, so the later cases can call name.equals and
        // name.hashCode without checking for null.
        if (name == null) {
            throw new NullPointerException(DecodingHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x129b)));
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) this.dispatch(53068, o);
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatch(91204);
    }

    @Override
    public String toString() {
        return (String) this.dispatch(239785);
    }

    // All object methods are routed through this dispatcher by operation code.
    private Object dispatch(int code, Object... params) {
        int seed = SeedGenerator3.getSeed() ^ 0xed2504f1;
        int op = code % seed;
        switch (op) {
            case 1:
                return name;
            case 547: {
                Object o = params[0];
                boolean result = true;
                // The identity check comes first and returns true. A null or non-JsonValue
                // argument fails instanceof and gives false.
                if (o != this) {
                    result = false;
                    if (o instanceof JsonValue) {
                        JsonValue jsonValue = (JsonValue) o;
                        result = name.equals(jsonValue.toJson());
                    }
                }
                return result;
            }
            case 1168:
                // For example, the name "a" has hash 97, and 97 ^ 0xf4243 (1000003) gives 999970.
                return name.hashCode() ^ 0xf4243;
            case 2190: {
                StringBuilder sb = new StringBuilder();
                short z = (short) (SeedGenerator2.getIntValue() ^ 0x7aab);
                int[] points = new int[44];
                CharCursor cursor = new CharCursor("");
                int idx = 0;
                while (cursor.hasNext()) {
                    int p = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(p);
                    // The shift grows with idx, so each position is adjusted by a different
                    // amount.
                    points[idx] = codec.decodeChar(z + idx + codec.encodeChar(p));
                    idx++;
                }
                sb.append(new String(points, 0, idx));
                sb.append(name);
                String t = StringTools.decodeString("", (short) (RandomSource.nextInt2() ^ 0x343a), (short) (RandomSource.nextInt2() ^ 0x7b44));
                sb.append(t);
                return sb.toString();
            }
        }
        return null;
    }

    @Override
    public Object invoke(int code, Object... params) {
        return this.dispatch(code, params);
    }

    @Override
    public String toJson() {
        return (String) this.dispatch(65027);
    }
}
