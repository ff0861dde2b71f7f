/*
 * Immutable error value that holds a description, an optional cause and the Server involved,
 * exposed through the ClockSkewError2 accessors. The constructor rejects any null argument before
 * storing it, so the later methods read the three fields without null checks. Each accessor, and
 * equals, hashCode and toString, passes a fixed id to invoke. invoke reduces that id modulo the
 * SeedGenerator3 value and switches on the remainder to choose a field read, the comparison, the
 * hash or the text.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ErrorInfo extends ClockSkewError2 {

    private final String description;
    private final Optional<Exception> cause;
    private final Server server;

    /**
     * Arguments are checked in parameter order, so with several nulls the NullPointerException
     * comes from the first one. Each message is built by a CharCursor loop that shifts every
     * character code by an offset made from a key and the character's index.
     */
    ErrorInfo(final String description, final Optional<Exception> cause, final Server server) {
        if (description == null) {
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x747);
            int[] codes = new int[16];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                codes[i] = codec.decodeChar(codec.encodeChar(code) - (key + key + key + i));
                i++;
            }
            throw new NullPointerException(new String(codes, 0, i));
        } else {
            this.description = description;
            // The Optional must itself be non-null, so an absent cause has to arrive as an
            // Optional value rather than as null.
            if (cause == null) {
                throw new NullPointerException(CipherHelper2.decodeText("", (short) (MersenneRandom.nextInt() ^ 0xffff91ca)));
            } else {
                this.cause = cause;
                if (server == null) {
                    short key = (short) (RandomSource.nextInt2() ^ 0x6811);
                    short key2 = (short) (RandomSource.nextInt2() ^ 0x5578);
                    int[] codes = new int[11];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codes[i] = codec.decodeChar(codec.encodeChar(code) - (key + i) - key2);
                        i++;
                    }
                    throw new NullPointerException(new String(codes, 0, i));
                } else {
                    this.server = server;
                }
            }
        }
    }

    @Override
    public String description() {
        return ((String) this.invoke(72989));
    }

    @Override
    public Optional<Exception> cause() {
        return ((Optional) this.invoke(162848));
    }

    @Override
    public Server server() {
        return ((Server) this.invoke(117046));
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) this.invoke(230639, obj));
    }

    @Override
    public int hashCode() {
        return ((Integer) this.invoke(198747));
    }

    @Override
    public String toString() {
        return ((String) this.invoke(14695));
    }

    /**
     * Remainders that match no case return null.
     */
    public Object invoke(int method, Object... args) {
        Object result;
        switch (method % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                result = this.cause;
                break;
            case 460:
                result = this.description;
                break;
            case 547:
                boolean response;
                label39:
                {
                    Object o = args[0];
                    // The same instance is equal at once. Any other object must be a
                    // ClockSkewError2 whose three values all match. They are read through its
                    // accessors, so any implementation of that type can compare equal.
                    if (this != o) {
                        if (!(o instanceof ClockSkewError2)) {
                            response = false;
                            break label39;
                        }

                        ClockSkewError2 other = (ClockSkewError2) o;
                        if (!this.description.equals(other.description())
                                || !this.cause.equals(other.cause())
                                || !this.server.equals(other.server())) {
                            response = false;
                            break label39;
                        }
                    }

                    response = true;
                }

                result = response;
                break;
            case 1168:
                // The three fields are mixed with the multiply-by-1000003-then-XOR pattern, in a
                // fixed order. For example, h = 1 becomes 1 * 1000003 = 1000003 and is then XORed
                // with the description's hash.
                int h = 1;
                h *= 1000003;
                h ^= this.description.hashCode();
                h *= 1000003;
                h ^= this.cause.hashCode();
                h *= 1000003;
                h ^= this.server.hashCode();
                result = h;
                break;
            case 2000:
                result = this.server;
                break;
            case 2190: {
                // The text joins decoded labels with the description, cause and server, in that
                // order. Each label comes from its own CharCursor loop, and the last loop yields
                // at most one character.
                StringBuilder builder = new StringBuilder();
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffd6a1);
                int[] codes = new int[35];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    codes[i] = codec.decodeChar(codec.encodeChar(code) - (key + key + i));
                    i++;
                }
                builder.append(new String(codes, 0, i)).append(this.description);

                short key1 = (short) (SeedGenerator3.getSeed() ^ 0x2453);
                short key2 = (short) (SeedGenerator3.getSeed() ^ 0x528b);
                int[] codes1 = new int[8];
                CharCursor cursor1 = new CharCursor("");
                int i1 = 0;
                while (cursor1.hasNext()) {
                    int code = cursor1.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    codes1[i1] = codec.decodeChar(codec.encodeChar(code) - (key1 + i1) + key2);
                    i1++;
                }
                builder.append(new String(codes1, 0, i1)).append(this.cause);

                short key3 = (short) (SeedGenerator3.getSeed() ^ 0x1ffc);
                int[] codes2 = new int[9];
                CharCursor cursor2 = new CharCursor("");
                int i2 = 0;
                while (cursor2.hasNext()) {
                    int code = cursor2.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    int value = codec.encodeChar(code);
                    // The offset for this label also uses KeyTable.table entries, cycling through
                    // them by index modulo the table length.
                    codes2[i2] = codec.decodeChar((KeyTable.table[i2 % KeyTable.table.length] ^ key3 + key3 + i2) + value);
                    i2++;
                }
                builder.append(new String(codes2, 0, i2)).append(this.server);

                short key4 = (short) (RandomSource.nextInt2() ^ 0x740c);
                short key5 = (short) (RandomSource.nextInt2() ^ 0x173);
                int[] codes3 = new int[1];
                CharCursor cursor3 = new CharCursor("");
                int i3 = 0;
                while (cursor3.hasNext()) {
                    int code = cursor3.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    codes3[i3] = codec.decodeChar(key4 + i3 + codec.encodeChar(code) - key5);
                    i3++;
                }
                result = builder.append(new String(codes3, 0, i3)).toString();
                break;
            }
            default:
                return null;
        }

        return result;
    }
}
