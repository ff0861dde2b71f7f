/*
 * Immutable SyncPayload wrapping a non-null string, matching StringValue but for SyncPayload.
 * Equality compares the value with another SyncPayload's describe result, so equality crosses
 * subclasses. hashCode XORs the value's hash with 0xf4243. toString wraps the value in decoded
 * text, and describe returns the raw value.
 */
package app.auth;

abstract class StringValueBase
extends SyncPayload {
    private final String value;

    StringValueBase(String value) {
        // A null value never gets stored; the constructor throws a NullPointerException with a
        // decoded message.
        if (value != null) {
            this.value = value;
            return;
        }
        // Decodes the message inline.
        short seed = (short)(SeedGenerator3.getSeed() ^ 0xdf4);
        int[] codePoints = new int[13];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            // Each code point is shifted back by twice the seed plus its position.
            codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (seed + seed + count));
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
                // The prefix is decoded with two KeyProviderC-derived keys, and the suffix below
                // with a ShiftSource seed and KeyTable.
                StringBuilder builder = new StringBuilder().append(StringDecryptor.decodeWithOffsets("", (short)(KeyProviderC.getSeedInt() ^ 0xffff9bc9), (short)(KeyProviderC.getSeedInt() ^ 0xffffdc2e))).append(this.value);
                short seed = (short)(ShiftSource.next() ^ 0x36d6);
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    int offset = mapper.toOffset(codePoint);
                    // The KeyTable index wraps by modulo, so any text length reuses the table.
                    codePoints[count] = mapper.fromOffset((KeyTable.keys[count % KeyTable.keys.length] ^ seed + seed + count) + offset);
                    count++;
                }
                return builder.append(new String(codePoints, 0, count)).toString();
            }
            case 1168: {
                // Equal values give equal hashes, since the constant is the same for every
                // instance.
                return this.value.hashCode() ^ 0xf4243;
            }
            case 547: {
                Object obj = arrobject[0];
                if (obj == this) {
                    return true;
                }
                // Comparison goes through describe rather than the class, so any SyncPayload with
                // the same string is equal; null gives false.
                if (obj instanceof SyncPayload) {
                    SyncPayload syncPayload = (SyncPayload)obj;
                    return this.value.equals(syncPayload.describe());
                }
                return false;
            }
            case 1: 
        }
        // Reached by fall-through; returns the stored string.
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        return (boolean)this.runSwitch(38062, object);
    }

    @Override
    public int hashCode() {
        return (int)this.runSwitch(13673);
    }

    @Override
    public String toString() {
        return (String)this.runSwitch(187264);
    }

    @Override
    public Object dispatch(int n, Object ... arrobject) {
        return this.runSwitch(n, arrobject);
    }

    @Override
    public String describe() {
        return (String)this.runSwitch(70029);
    }
}
