/*
 * Holds a sync network failure as an immutable value made of a description, an optional cause and
 * a server, with value-based equals and hashCode. The constructor rejects a null in any of the
 * three. Every accessor, equals, hashCode and toString routes through dispatchMember, which
 * reduces a call code modulo a value derived from KeyProvider2.getSeed() and picks the member by
 * remainder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ServerFailure3 extends SyncNetworkError {
    /**
     * Never null once constructed, because the constructor rejects null; an absent cause must be
     * passed as an empty Optional.
     */
    private final Optional<Exception> cause;
    private final String description;
    private final Server server;

    /**
     * Checks run in the order description, cause, server, so only the first null found is
     * reported, each with its own decoded message.
     */
    ServerFailure3(String description, Optional<Exception> cause, Server server) {
        if (description != null) {
            this.description = description;
            if (cause != null) {
                this.cause = cause;
                if (server != null) {
                    this.server = server;
                    return;
                }
                // Reached only when description and cause are set but server is null.
                throw new NullPointerException(DualKeyDecoder.decode("",
                        (short) (KeyProviderE.getSeedHash() ^ 0x2991), (short) (KeyProviderE.getSeedHash() ^ 0x1bc2)));
            }
            // Reached when cause is null. Each code point is mapped through the CharCodec chosen
            // for it and shifted by position times step, XORed with key, to form the message.
            short key = (short) (MersenneRandom.nextInt() ^ 0xffff9d57);
            short step = (short) (MersenneRandom.nextInt() ^ 0xffffe380);
            int[] chars = new int[10];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar((count * step ^ key) + codec.encodeChar(codePoint));
                count++;
            }
            throw new NullPointerException(new String(chars, 0, count));
        }
        // Reached when description is null. Here the shift for each position is key XOR index,
        // with no step.
        short key = (short) (MersenneRandom.nextInt() ^ 0xffffefa8);
        int[] chars = new int[16];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            chars[count] = codec.decodeChar((key ^ count) + codec.encodeChar(codePoint));
            count++;
        }
        throw new NullPointerException(new String(chars, 0, count));
    }

    @Override // app.auth.SyncNetworkError
    public Optional<Exception> cause() {
        return (Optional) dispatchMember(207866, new Object[0]);
    }

    @Override // app.auth.SyncNetworkError
    public String description() {
        return (String) dispatchMember(205542, new Object[0]);
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatchMember(198126, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatchMember(233761, new Object[0])).intValue();
    }

    @Override // app.auth.SyncNetworkError
    public Server server() {
        return (Server) dispatchMember(202080, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) dispatchMember(122238, new Object[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchMember(i, objArr);
    }

    // Runs the member selected by the call code.
    private Object dispatchMember(int i, Object... objArr) {
        Object obj;
        // Remainders 283, 460 and 2000 return the stored cause, description and server. Remainder
        // 547 compares, 1168 hashes and 2190 formats.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 283:
                obj = this.cause;
                break;
            case 460:
                obj = this.description;
                break;
            case 547: {
                Object other = objArr[0];
                boolean same = true;
                // A reference to itself is equal at once. Otherwise the other object may be any
                // SyncNetworkError, not only this class, and must match on all three values
                // through its accessors.
                if (other != this) {
                    if (other instanceof SyncNetworkError) {
                        SyncNetworkError error = (SyncNetworkError) other;
                        if (!this.description.equals(error.description()) || !this.cause.equals(error.cause())
                                || !this.server.equals(error.server())) {
                            same = false;
                        }
                    } else {
                        // Null and non-SyncNetworkError arguments land here, since instanceof is
                        // false for null.
                        same = false;
                    }
                }
                obj = same;
                break;
            }
            // Folds the three hashes with the multiplier 1000003 in a fixed order, so equal
            // triples hash equally; int overflow simply wraps.
            case 1168:
                obj = ((this.description.hashCode() ^ 1000003) * 1000003 ^ this.cause.hashCode()) * 1000003
                        ^ this.server.hashCode();
                break;
            case 2000:
                obj = this.server;
                break;
            // Builds the text as four decoded fragments interleaved with description, cause and
            // server, in that order.
            case 2190: {
                StringBuilder sb = new StringBuilder();

                // Each fragment uses its own key scheme. Here the amount subtracted at position i
                // is i times step, XORed with key.
                short key = (short) (KeyProvider2.getSeed() ^ 0x1558);
                short step = (short) (KeyProvider2.getSeed() ^ 0xdf);
                int[] chars = new int[32];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (count * step ^ key));
                    count++;
                }
                sb.append(new String(chars, 0, count)).append(this.description);

                short key2 = (short) (MersenneRandom.nextInt() ^ 0xffffb235);
                int[] chars2 = new int[8];
                CodePointIterator iterator2 = new CodePointIterator("");
                int count2 = 0;
                while (iterator2.hasNext()) {
                    int codePoint = iterator2.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // The second fragment subtracts key2 XOR the position.
                    chars2[count2] = codec.decodeChar(codec.encodeChar(codePoint) - (key2 ^ count2));
                    count2++;
                }
                sb.append(new String(chars2, 0, count2)).append(this.cause);

                short key3 = (short) (KeyProviderC.getSeedInt() ^ 0xffffb926);
                int[] chars3 = new int[9];
                CodePointIterator iterator3 = new CodePointIterator("");
                int count3 = 0;
                while (iterator3.hasNext()) {
                    int codePoint = iterator3.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // The third fragment mixes in KeyTable.keys, cycling through it by position
                    // modulo its length, XORed with key3 plus the position.
                    chars3[count3] = codec.decodeChar(codec.encodeChar(codePoint)
                            - (KeyTable.keys[count3 % KeyTable.keys.length] ^ (key3 + count3)));
                    count3++;
                }
                sb.append(new String(chars3, 0, count3)).append(this.server);

                short key4 = (short) (KeyProviderD.getSeedValue() ^ 0x3a1b);
                int[] chars4 = new int[1];
                CodePointIterator iterator4 = new CodePointIterator("");
                int count4 = 0;
                while (iterator4.hasNext()) {
                    int codePoint = iterator4.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // The closing fragment adds three times key4 plus the position.
                    chars4[count4] = codec.decodeChar(key4 + key4 + key4 + count4 + codec.encodeChar(codePoint));
                    count4++;
                }
                obj = sb.append(new String(chars4, 0, count4)).toString();
                break;
            }
            default:
                return null;
        }
        return obj;
    }
}
