/*
 * Immutable value object for a network error, holding a detail text, an optional cause and the
 * Server involved. The constructor rejects a null for any of the three with a NullPointerException
 * whose message comes from a helper decoder. Accessors, equals, hashCode and toString all forward
 * fixed ids to one dispatch method, which reduces them modulo a seed-derived divisor and switches
 * on the result.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

final class NetworkErrorImpl extends NetworkErrorBase {
    private final String detail;
    private final Optional<Exception> causeOpt;
    private final Server serverInfo;

    NetworkErrorImpl(final String detail, final Optional<Exception> causeOpt, final Server serverInfo) {
        // Checks run in parameter order. For example, if both detail and serverInfo are null, the
        // exception comes from this first check.
        if (detail == null) {
            throw new NullPointerException(ClassNames.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xffffd53d), (short)(MersenneRandom.nextInt() ^ 0xffffb573)));
        }
        this.detail = detail;
        if (causeOpt == null) {
            throw new NullPointerException(FieldStrings.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xffffe9d2), (short)(MersenneRandom.nextInt() ^ 0xffff822d)));
        }
        this.causeOpt = causeOpt;
        if (serverInfo == null) {
            throw new NullPointerException(InvokeStrings.decode("", (short)(KeyProviderC.getSeedInt() ^ 0xffff9f8f), (short)(KeyProviderC.getSeedInt() ^ 0xffffd8d3)));
        }
        this.serverInfo = serverInfo;
    }
    
    @Override
    public String description() {
        return (String) dispatch(138015);
    }
    
    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(95321);
    }
    
    @Override
    public Server server() {
        return (Server) dispatch(174569);
    }

    @Override
    public boolean equals(Object o) {
        // o is passed as the single vararg, so a null o arrives as args = {null}. It matches
        // neither this nor NetworkErrorBase, and the result is false.
        return (Boolean) dispatch(235641, o);
    }

    @Override
    public int hashCode() {
        // Unboxes the Integer built in the hash branch.
        return (Integer) dispatch(108711);
    }
    
    @Override
    public String toString() {
        return (String) dispatch(109733);
    }

    public Object dispatch(int methodId, Object... args) {
        switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 283:
                return this.causeOpt;
            case 460:
                return this.detail;
            case 547:
                Object first = args[0];
                boolean result = false;
                if (first == this) {
                    result = true;
                }
                else if (first instanceof NetworkErrorBase) {
                    NetworkErrorBase other = (NetworkErrorBase) first;
                    if (this.detail.equals(other.description()) && this.causeOpt.equals(other.cause()) && this.serverInfo.equals(other.server())) {
                        result = true;
                    }
                }

                return result;
            case 1168:
                // Mixes the three fields that equals compares, keeping equal objects at equal
                // hashes. Int multiplication by 1000003 overflows silently, which only scrambles
                // the bits further.
                int hash = (((this.detail.hashCode() ^ 1000003) * 1000003) ^ this.causeOpt.hashCode()) * 1000003;
                hash ^= this.serverInfo.hashCode();

                return hash;
            case 2000:
                return this.serverInfo;
            case 2190:
                // Interleaves decoded label segments with detail, the cause Optional's own
                // toString, and the server, then appends a decoded closing token.
                StringBuilder builder = new StringBuilder();
                short key1 = (short)(KeyProviderC.getSeedInt() ^ 0xffffa38e);
                short mod1 = (short)(KeyProviderC.getSeedInt() ^ 0xffffe784);
                int[] chars1 = new int[32];
                CodePointIterator iter1 = new CodePointIterator("");
                int count1 = 0;
                while (iter1.hasNext()) {
                    int ch1 = iter1.nextChar();
                    CharCodec codec1 = CharCodec.forCode(ch1);
                    int v1 = codec1.encodeChar(ch1);
                    // The shift is key1 + mod1 + position, so it grows by one per character.
                    v1 = key1 + count1 + v1 + mod1;
                    chars1[count1++] = codec1.decodeChar(v1);
                }
                builder.append(new String(chars1, 0, count1));
                builder.append(this.detail);
                short key2 = (short)(KeyProvider2.getSeed() ^ 0x77ce);
                short mod2 = (short)(KeyProvider2.getSeed() ^ 0x294d);
                int[] chars2 = new int[8];
                CodePointIterator iter2 = new CodePointIterator("");
                int count2 = 0;
                while (iter2.hasNext()) {
                    int ch2 = iter2.nextChar();
                    CharCodec codec2 = CharCodec.forCode(ch2);
                    int v2 = codec2.encodeChar(ch2);
                    // Java applies * before ^. At position 0 the shift is therefore just key2, and
                    // at position 1 it is mod2 ^ key2.
                    v2 = (count2 * mod2 ^ key2) + v2;
                    chars2[count2++] = codec2.decodeChar(v2);
                }
                builder.append(new String(chars2, 0, count2));
                builder.append(this.causeOpt);
                String tail = LookupStringDecoderF.decodeString("", (short)(KeyProviderB.getIntValue() ^ 0x7309));
                builder.append(tail);
                builder.append(this.serverInfo);
                String token = CipherHelper.decodeString("\t", (short)(MersenneRandom.nextInt() ^ 0xffffa199), (short)(MersenneRandom.nextInt() ^ 0xffffaebc));
                builder.append(token);

                return builder.toString();
        }
        
        // Unmatched remainders return null. The callers cast that to null, except equals and
        // hashCode, where unboxing throws NullPointerException.
        return null;
    }
}
