/*
 * Immutable value holder for a version number and seven byte arrays, exposed through the
 * TokenFields getters. Every public method funnels a fixed operation code into one private
 * dispatcher. The dispatcher reduces the code modulo a seed-derived value and switches on the
 * remainder to return a field, compare, hash or build text. Remainders it does not handle go to
 * the superclass dispatcher. Equality and hashing cover the version and all seven arrays by
 * content.
 */
package app.auth;

import java.util.Arrays;

final class KeyBundle extends TokenFields {

    /**
     * Compared with != in equals and seeds the hash, so it takes part in identity like the arrays.
     */
    private final int version;
    private final byte[] publicKey;
    private final byte[] keyHandle;
    private final byte[] attestationCert;
    private final byte[] signature;
    private final byte[] challenge;
    private final byte[] counter;
    private final byte[] salt;

    /**
     * Stores the given array references directly, so later changes the caller makes to those
     * arrays show through the getters, equals, hashCode and toString.
     */
    KeyBundle(int version, byte[] publicKey, byte[] keyHandle, byte[] attestationCert, byte[] signature, byte[] challenge, byte[] counter, byte[] salt) {
        this.version = version;
        this.publicKey = publicKey;
        this.keyHandle = keyHandle;
        this.attestationCert = attestationCert;
        this.signature = signature;
        this.challenge = challenge;
        this.counter = counter;
        this.salt = salt;
    }

    // Routes an operation code to the matching accessor, equals, hashCode or toString.
    private Object dispatch53(int opCode, Object... args) {
        // Public methods pass large fixed codes, and only the remainder after this modulo selects
        // a branch, so a code must be chosen to reduce to the intended case value.
        int v = opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        // Text form: each label comes from a loop that maps the code points of an input string
        // through CharCodec with a key and a position-dependent term, and each label is followed
        // by one field; arrays are rendered by Arrays.toString, which prints "null" for a null
        // array.
        if (v == 2190) {
            StringBuilder retVal = new StringBuilder();
            short key = (short) (ConfigValues.randomInt() ^ 0x299e);
            short offset = (short) (ConfigValues.randomInt() ^ 0xda1);
            // The buffer size bounds the decoded label length; an input with more code points than
            // this would overflow the array.
            int[] chars = new int[31];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint) + offset);
                count++;
            }
            retVal.append(new String(chars, 0, count));
            retVal.append(this.version);
            key = (short) (ConfigValues.randomInt() ^ 0x59a6);
            offset = (short) (ConfigValues.randomInt() ^ 0x4799);
            chars = new int[16];
            iterator = new CodePointIterator("");
            count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar((count * offset ^ key) + codec.encodeChar(codePoint));
                count++;
            }
            retVal.append(new String(chars, 0, count));
            retVal.append(Arrays.toString(this.publicKey));
            // Some labels come from helper decoders rather than inline loops; each takes a
            // seed-derived short key.
            retVal.append(HostsFileParser.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff9b56)));
            retVal.append(Arrays.toString(this.keyHandle));
            key = (short) (ConstantsA.getValue() ^ 0x868);
            offset = (short) (ConstantsA.getValue() ^ 0x29b);
            chars = new int[29];
            iterator = new CodePointIterator("");
            count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (count * offset ^ key));
                count++;
            }
            retVal.append(new String(chars, 0, count));
            retVal.append(Arrays.toString(this.attestationCert));
            retVal.append(HookLauncher.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x6de)));
            retVal.append(Arrays.toString(this.signature));
            retVal.append(ChecksumUtils.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff87de)));
            retVal.append(Arrays.toString(this.challenge));
            key = (short) (SeedGenerator.getSeedInt() ^ 0xffffe8d4);
            chars = new int[20];
            iterator = new CodePointIterator("");
            count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar(key + key + key + count + codec.encodeChar(codePoint));
                count++;
            }
            retVal.append(new String(chars, 0, count));
            retVal.append(Arrays.toString(this.counter));
            key = (short) (ConfigValues.randomInt() ^ 0x267d);
            chars = new int[26];
            iterator = new CodePointIterator("");
            count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + count));
                count++;
            }
            retVal.append(new String(chars, 0, count));
            retVal.append(Arrays.toString(this.salt));
            retVal.append(CipherHelper.decodeWithKey("", (short) (ConfigValues.randomInt() ^ 0xdc4)));
            return retVal.toString();
        }
        switch(v) {
            case 2:
                return this.version;
            case 3:
                return this.keyHandle;
            case 4:
                return this.publicKey;
            case 5:
                return this.counter;
            case 6:
                return this.attestationCert;
            case 7:
                return this.signature;
            case 8:
                return this.salt;
            case 11:
                return this.challenge;
            // Equality accepts any TokenFields, not only KeyBundle: identical reference is true, a
            // non-TokenFields argument (including null) is false, then the version and each array
            // are compared by content in turn, stopping at the first mismatch.
            case 547:
                Object innerObj = args[0];
                if (innerObj == this) {
                    return true;
                } else if (!(innerObj instanceof TokenFields)) {
                    return false;
                }

                TokenFields other = (TokenFields)innerObj;
                if (this.version != other.getVersion()) {
                    return false;
                } else {
                    boolean isKeyBundle = innerObj instanceof KeyBundle;
                    // For another KeyBundle the fields are read directly; otherwise the getters
                    // are paired as publicKey with getHeader, keyHandle with getBody,
                    // attestationCert with getPublicKey, signature with getCipher, challenge with
                    // getKeyId, counter with getPrivateKey and salt with getTag, and this pairing
                    // must be kept if getters change.
                    if (!Arrays.equals(this.publicKey, isKeyBundle ? ((KeyBundle)innerObj).publicKey : other.getHeader())) {
                        return false;
                    } else if (!Arrays.equals(this.keyHandle, isKeyBundle ? ((KeyBundle)innerObj).keyHandle : other.getBody())) {
                        return false;
                    } else if (!Arrays.equals(this.attestationCert, isKeyBundle ? ((KeyBundle)innerObj).attestationCert : other.getPublicKey())) {
                        return false;
                    } else if (!Arrays.equals(this.signature, isKeyBundle ? ((KeyBundle)innerObj).signature : other.getCipher())) {
                        return false;
                    } else if (!Arrays.equals(this.challenge, isKeyBundle ? ((KeyBundle)innerObj).challenge : other.getKeyId())) {
                        return false;
                    } else if (!Arrays.equals(this.counter, isKeyBundle ? ((KeyBundle)innerObj).counter : other.getPrivateKey())) {
                        return false;
                    } else {
                        // Arrays.equals treats two null arrays as equal and a null against a
                        // non-null array as unequal.
                        return Arrays.equals(this.salt, isKeyBundle ? ((KeyBundle)innerObj).salt : other.getTag());
                    }
                }
            case 1168:
                // Hash chain with multiplier 1000003: start from version ^ 1000003, then for each
                // array multiply by 1000003 and XOR in Arrays.hashCode, which is 0 for null. For
                // version 0 the start value is 1000003, and later products wrap around in int
                // arithmetic. The fields are in the same order that equals checks them, so equal
                // objects hash equally.
                int hash = ((((((this.version ^ 1000003) * 1000003 ^ Arrays.hashCode(this.publicKey)) * 1000003 ^ Arrays.hashCode(this.keyHandle)) * 1000003 ^ Arrays.hashCode(this.attestationCert)) * 1000003 ^ Arrays.hashCode(this.signature)) * 1000003 ^ Arrays.hashCode(this.challenge)) * 1000003 ^ Arrays.hashCode(this.counter);
                hash = hash * 1000003 ^ Arrays.hashCode(this.salt);
                return hash;
            // Passes the already-reduced remainder v, not the original code, to the superclass
            // dispatcher.
            default:
                return super.dispatch(v, args);
        }
    }

    @Override
    public boolean equals(Object other) { return (Boolean)this.dispatch53(38062, other); }

    @Override
    public int hashCode() { return (Integer)this.dispatch53(196246); }

    @Override
    public String toString() { return (String)this.dispatch53(74719); }

    @Override
    byte[] getHeader() { return (byte[])this.dispatch53(15010); }

    @Override
    public byte[] getBody() { return (byte[])this.dispatch53(100043); }

    /**
     * Overriding the shared entry point means a superclass call to dispatch lands in dispatch53 as
     * well.
     */
    @Override
    public Object dispatch(int opCode, Object... args) { return this.dispatch53(opCode, args); }

    @Override
    public byte[] getKeyId() {  return (byte[])this.dispatch53(235105); }

    @Override
    byte[] getCipher() { return (byte[])this.dispatch53(55029); }

    @Override
    public int getVersion() {  return (Integer)this.dispatch53(182575); }

    @Override
    byte[] getTag() { return (byte[])this.dispatch53(192585); }

    @Override
    byte[] getPublicKey() { return (byte[])this.dispatch53(97545); }

    @Override
    byte[] getPrivateKey() { return (byte[])this.dispatch53(192582); }
}
