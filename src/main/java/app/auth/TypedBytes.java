/*
 * Immutable pair of a Message key and a signature byte array, extending AuthCredential. The
 * constructor rejects null for either part with a NullPointerException whose message is decoded at
 * run time. The accessors, equals, hashCode and toString all route through handleCall. Codes it
 * does not match go on to AuthCredential's invoke with the reduced key.
 */
package app.auth;

import java.util.Arrays;

final class TypedBytes extends AuthCredential {

    private final Message key;
    /**
     * The array is stored as passed in and getSignature returns the same reference, so changes
     * made through either reference show in this object.
     */
    private final byte[] signature;

    TypedBytes(Message key, byte[] signature) {
        // The key is checked before the signature, so when both are null the message is the one
        // for the key.
        if (key == null) {
            short mask = (short) (SeedGenerator.getSeedInt() ^ 0xfffff186);
            short factor = (short) (SeedGenerator.getSeedInt() ^ 0xffffc6d5);
            int[] chars = new int[15];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                // Each character is offset by (index times factor) XOR mask before it is mapped
                // back through its codec.
                chars[count] = codec.decodeChar((count * factor ^ mask) + codec.encodeChar(code));
                count++;
            }

            throw new NullPointerException(new String(chars, 0, count));
        } else {
            this.key = key;
            // This check runs only once the key has passed its null check.
            if (signature == null) {
                throw new NullPointerException(TextDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x37a0),
                        (short) (RandomSource.nextInt2() ^ 0x1262)));
            } else {
                this.signature = signature;
            }
        }
    }

    @Override
    public Message getKey() {
        return (Message) this.handleCall(90038);
    }

    @Override
    public byte[] getSignature() {
        return (byte[]) this.handleCall(75031);
    }

    @Override
    public boolean equals(Object o) {
        return (boolean) this.handleCall(208130, o);
    }

    @Override
    public int hashCode() {
        return (int) this.handleCall(128719);
    }

    @Override
    public String toString() {
        return (String) this.handleCall(182262);
    }

    private Object handleCall(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // getSignature
            case 1: return this.signature;
            // getKey
            case 2: return this.key;
            // equals
            case 547:
                Object obj = params[0];
                // The identity check returns true before any field is compared.
                if (obj == this) {
                    return true;
                } else if (obj instanceof AuthCredential) {
                    AuthCredential that = (AuthCredential) obj;
                    // The signature is compared by array contents; for another TypedBytes the
                    // field is read directly instead of calling getSignature.
                    return this.key.equals(that.getKey()) && Arrays.equals(this.signature, that instanceof TypedBytes ? ((TypedBytes) that).signature : that.getSignature());
                } else {
                    return false;
                }
            // hashCode
            case 1168: return (this.key.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.signature);
            // toString
            case 2190:
                // Builds the text from decoded fragments placed between the key and the array's
                // contents as rendered by Arrays.toString.
                StringBuilder builder = new StringBuilder()
                        .append(LookupStringDecoderF.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0xedc)))
                        .append(this.key);
                short mask = (short) (RandomSource.nextInt2() ^ 0x65c7);
                short factor = (short) (RandomSource.nextInt2() ^ 0x6f00);
                int[] chars = new int[12];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    // Each character is shifted back by (index times factor) XOR mask and then
                    // mapped back through its codec.
                    chars[count] = codec.decodeChar(codec.encodeChar(code) - (count * factor ^ mask));
                    count++;
                }
                return builder.append(new String(chars, 0, count)).append(Arrays.toString(this.signature))
                        .append(HookLauncher.decodeString("", (short) (ConstantsA.getConstantValue() ^ 0x1972))).toString();
        }
        // Unmatched codes go to AuthCredential's invoke with the already reduced key.
        return super.invoke(key, params);
    }

    @Override
    public Object invoke(int callCode, Object... params) {
        return handleCall(callCode, params);
    }
}
