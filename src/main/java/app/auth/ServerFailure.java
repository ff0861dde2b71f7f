/*
 * Holds an immutable failure record made of a description, an optional cause and a server, and the
 * constructor rejects null for each of them. Every accessor and the equals, hashCode and toString
 * overrides send a fixed id to one private dispatcher. The remainder of that id modulo a divisor
 * derived from the seed selects the case that does the work, and a remainder with no case yields
 * null. Equality and hashing both cover all three fields, so records holding the same values
 * compare equal and hash alike.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ServerFailure extends SkewCheckError {
    private final String description;

    private final Optional<Exception> cause;

    private final Server server;

    /**
     * Checks the arguments in declaration order, so when several are null the exception comes from
     * the first one. Each message text is produced by a helper call keyed by a short derived from
     * the seed.
     */
    ServerFailure(String description, Optional<Exception> cause, Server server) {
        if (description == null) {
            throw new NullPointerException(CipherHelper.decodeString("",
                (short) (SeedGenerator2.getIntValue() ^ 0x5f06), (short) (SeedGenerator2.getIntValue() ^ 0x9d8)));
        }
        this.description = description;
        if (cause == null) {
            throw new NullPointerException(HostsFileParser.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x3d17)));
        }
        this.cause = cause;
        if (server == null) {
            throw new NullPointerException(ProbeHelper.decodeString("",
                (short) (RandomSource.nextInt2() ^ 0x602a), (short) (RandomSource.nextInt2() ^ 0xe54)));
        }
        this.server = server;
    }

    @Override 
    public Optional<Exception> cause() {
        return (Optional) dispatch19(160347);
    }

    @Override 
    public String description() {
        return (String) dispatch19(238055);
    }

    @Override 
    public boolean equals(Object o) {
        return ((Boolean) dispatch19(25557, o)).booleanValue();
    }

    @Override 
    public int hashCode() {
        return ((Integer) dispatch19(153729)).intValue();
    }

    @Override 
    public Server server() {
        return (Server) dispatch19(229591);
    }

    @Override 
    public String toString() {
        return (String) dispatch19(124739);
    }

    public Object invoke(int methodId, Object... args) {
        return dispatch19(methodId, args);
    }

    private Object dispatch19(int methodId, Object... args) {
        // The divisor is recomputed from SeedGenerator3.getSeed() on every call. For the positive
        // ids the public methods pass, Java's remainder is never negative, and a zero divisor
        // would raise an ArithmeticException here.
        int variant = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (variant) {
            case 283:
                return this.cause;
            case 460:
                return this.description;
            // Accepts any SkewCheckError, not only a ServerFailure, and reads the other object
            // through its accessors. Another subclass with an equal description, cause and server
            // therefore also counts as equal.
            case 547: {
                Object other = args[0];
                boolean equal = false;
                if (other == this) {
                    equal = true;
                } else if (other instanceof SkewCheckError) {
                    SkewCheckError that = (SkewCheckError) other;
                    if (this.description.equals(that.description()) && this.cause.equals(that.cause())
                            && this.server.equals(that.server())) {
                        equal = true;
                    }
                }
                return Boolean.valueOf(equal);
            }
            case 1168:
                // Follows the common 1000003 hash pattern: the starting constant 0xf4243 is
                // 1000003 itself, and each step XORs in the next field's hash and multiplies.
                // Fields are folded in the order equals compares them, and int overflow wraps.
                return Integer.valueOf(((this.description.hashCode() ^ 0xf4243) * 1000003 ^ this.cause.hashCode()) * 1000003
                        ^ this.server.hashCode());
            case 2000:
                return this.server;
            // Builds the text as label, description, label, cause, label, server, then closing
            // text. Each local label is produced by reading code points from a reader and mapping
            // each one through its CharMapper, with the index shifted by a key and the position.
            case 2190: {
                StringBuilder builder = new StringBuilder();
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xffff8dab);
                int[] chars = new int[35];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // The position is folded into the shift, so the same code point maps
                    // differently at each position. The 35 slots of chars bound how many code
                    // points this loop can store.
                    chars[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key ^ count));
                    count++;
                }
                StringBuilder builder2 = builder.append(new String(chars, 0, count)).append(this.description);
                short key2 = (short) (SeedSource.value() ^ 0x282a);
                int[] chars2 = new int[8];
                CodePointReader reader2 = new CodePointReader("");
                int count2 = 0;
                while (reader2.hasNext()) {
                    int codePoint = reader2.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    chars2[count2] = mapper.fromIndex(mapper.toIndex(codePoint)
                            - (MaskTable.values[count2 % MaskTable.values.length] ^ key2 + count2));
                    count2++;
                }
                StringBuilder builder3 = builder2.append(new String(chars2, 0, count2)).append(this.cause);
                short key3 = (short) (SeedGenerator2.getIntValue() ^ 0x5266);
                int[] chars3 = new int[9];
                CodePointReader reader3 = new CodePointReader("");
                int count3 = 0;
                while (reader3.hasNext()) {
                    int codePoint = reader3.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Here the index grows instead: three times key3 plus the position is added
                    // before fromIndex maps it back.
                    chars3[count3] = mapper.fromIndex(key3 + key3 + key3 + count3 + mapper.toIndex(codePoint));
                    count3++;
                }
                // The Server and the Optional cause are appended through their own toString
                // results.
                return builder3.append(new String(chars3, 0, count3)).append(this.server)
                        .append(MetricsAccessor.dispatchResource("", (short) (SeedGenerator3.getSeed() ^ 0x1494))).toString();
            }
            default:
                return null;
        }
    }
}
