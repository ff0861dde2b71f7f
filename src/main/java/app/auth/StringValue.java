/*
 * Immutable JsonModel2 wrapping a non-null string. equals compares the value with another
 * JsonModel2's describe result, so a different subclass with the same describe string counts as
 * equal. hashCode is the value's hash XORed with 0xf4243. toString places the value between two
 * decoded strings, and describe returns it as is.
 */
package app.auth;

abstract class StringValue
extends JsonModel2 {
    private final String value;

    StringValue(String value) {
        // Null is rejected with a NullPointerException whose message is decoded here.
        if (value != null) {
            this.value = value;
            return;
        }
        // Decodes the message inline.
        short seed = (short)(EntropySource.randomInt() ^ 0x74b8);
        int[] codePoints = new int[10];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            // Each code point is shifted by twice the seed plus its position.
            codePoints[count] = mapper.fromOffset(seed + seed + count + mapper.toOffset(codePoint));
            count++;
        }
        String message = new String(codePoints, 0, count);
        throw new NullPointerException(message);
    }

    private Object runSwitch(int n, Object ... arrobject) {
        switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
            default: {
                return null;
            }
            case 2190: {
                // Builds the toString form as decoded prefix, then the value, then a decoded
                // suffix.
                StringBuilder builder = new StringBuilder().append(StringDecryptor.decodeWithKey("", (short)(EntropySource.randomInt() ^ 0x24a))).append(this.value);
                short seed = (short)(MersenneRandom.nextInt() ^ 0xffffb1a0);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (seed + seed + count));
                    count++;
                }
                return builder.append(new String(codePoints, 0, count)).toString();
            }
            case 1168: {
                // XOR with one fixed constant keeps equal values mapping to equal hashes.
                return this.value.hashCode() ^ 0xf4243;
            }
            case 547: {
                Object obj = arrobject[0];
                // Identity short-circuit before any string comparison.
                if (obj == this) {
                    return true;
                }
                // A null or non-JsonModel2 argument fails instanceof and gives false.
                if (obj instanceof JsonModel2) {
                    JsonModel2 jsonModel2 = (JsonModel2)obj;
                    return this.value.equals(jsonModel2.describe());
                }
                return false;
            }
            case 1: 
        }
        // The fall-through branch returns the stored string unchanged.
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        return (boolean)this.runSwitch(73076, object);
    }

    @Override
    public int hashCode() {
        return (int)this.runSwitch(131220);
    }

    @Override
    public String toString() {
        return (String)this.runSwitch(134743);
    }

    @Override
    public Object dispatch(int n, Object ... arrobject) {
        return this.runSwitch(n, arrobject);
    }

    @Override
    public String describe() {
        return (String)this.runSwitch(50021);
    }
}
