/*
 * Collects a client id, a client secret and a server, then builds a DeviceNameMismatchImpl from
 * them. Each setter throws a NullPointerException on null right away and returns this for
 * chaining. Setters can be called in any order, and a repeated call overwrites the earlier value.
 * build checks that all three values are set and otherwise throws an IllegalStateException whose
 * message lists each missing one. Every error message is assembled at run time, from shifted code
 * points or a helper call.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

final class ServerRequestBuilder extends LocalDataEditor {
    /**
     * All three stay null until their setters run, and build treats null as not yet set.
     */
    private String clientId;
    private String clientSecret;
    private Server server;

    @Override
    LocalDataEditor withServer(Server server) {
        if (server == null) {
            short mask = (short) (SeedGenerator2.getIntValue() ^ 0x71ea);
            // The array has room for at most 11 code points, and the loop fills one slot per code
            // point read.
            int[] codes = new int[11];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Because + binds tighter than ^, the shift is the key table entry XOR (mask +
                // position). The table repeats by position modulo its length.
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (KeyTable.keys[count % KeyTable.keys.length] ^ mask + count));
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }
        this.server = server;
        return this;
    }

    @Override
    DeviceNameMismatchBase build() {
        // Fails if any of the three values is missing. The message gets one part per missing
        // value, in the order client id, secret, server, so if only the server is missing, only
        // the last part is appended.
        if (this.clientId == null || this.clientSecret == null || this.server == null) {
            StringBuilder sb = new StringBuilder();
            if(this.clientId == null) {
                short mask = (short) (ShiftSource.value() ^ 0xffffc1b2);
                short step = (short) (ShiftSource.value() ^ 0xffffc2f7);
                int[] codes = new int[13];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // The key table entry is XORed with position times step plus mask. For
                    // example, position 2 uses keys[2 % length] ^ (2 * step + mask).
                    codes[count] = codec.fromValue(codec.toValue(codePoint) - (KeyTable.keys[count % KeyTable.keys.length] ^ count * step + mask));
                    count++;
                }
                sb.append(new String(codes, 0, count));
            }

            if(this.clientSecret == null) {
                short mask = (short) (SeedSource.value() ^ 0x327d);
                short offset = (short) (SeedSource.value() ^ 0x7be6);
                int[] codes = new int[19];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Each code point is raised by mask, its position and offset added together.
                    codes[count] = codec.fromValue(mask + count + codec.toValue(codePoint) + offset);
                    count++;
                }
                sb.append(new String(codes, 0, count));
            }

            if(this.server == null) {
                short mask = (short) (SaltSource.value() ^ 0xfffff33f);
                short step = (short) (SaltSource.value() ^ 0xffffe575);
                int[] codes = new int[7];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // The parentheses make position times step get XORed with mask before the sum
                    // is added.
                    codes[count] = codec.fromValue((count * step ^ mask) + codec.toValue(codePoint));
                    count++;
                }
                sb.append(new String(codes, 0, count));
            }
            // The message is the fixed prefix followed by the parts appended above.
            throw new IllegalStateException(ErrorDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x1f38)) + sb);
        }
        // Reached only when all three values are set. The builder keeps its values, so calling
        // build again gives another object with the same values.
        return new DeviceNameMismatchImpl(this.clientId, this.clientSecret, this.server);
    }

    @Override
    LocalDataEditor withClientSecret(String clientSecret) {
        if (clientSecret == null) {
            short mask = (short) (ShiftSource.value() ^ 0xffffe899);
            short step = (short) (ShiftSource.value() ^ 0xffff9344);
            int[] codes = new int[23];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point is lowered by (position times step) XOR mask, because * binds
                // tighter than ^.
                codes[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ mask));
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }
        this.clientSecret = clientSecret;
        return this;
    }

    @Override
    LocalDataEditor withClientId(String clientId) {
        if (clientId == null) {
            // Unlike the other setters, this one takes its message from a single helper call.
            throw new NullPointerException(MessageDecoder.decode("", (short) (SeedSource.value() ^ 0x40c5)));
        }
        this.clientId = clientId;
        return this;
    }

    @Override
    public Object invoke(int i, Object... args) {
        return null;
    }
}
