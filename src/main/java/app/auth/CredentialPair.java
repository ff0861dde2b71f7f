/*
 * Builder that collects a username and a password and turns them into a UserDataAdapterHolder.
 * withHost and withPath route to the setter branches, which store a non-null String and return
 * this for chaining. createSession routes to the build branch. That branch fails with an
 * IllegalStateException until both fields are set.
 */
package app.auth;

class CredentialPair extends AuthSession {
    private String password;
    private String username;

    @Override
    public AuthSession withHost(String host) {
        return (AuthSession) dispatchInternal(155065, new Object[]{host});
    }

    @Override
    public AuthSession withPath(String path) {
        return (AuthSession) dispatchInternal(80033, new Object[]{path});
    }

    @Override
    public KeyedRecord createSession() {
        return (KeyedRecord) dispatchInternal(147561, new Object[0]);
    }

    // Routes a call to the setter or build step selected by the key.
    private Object dispatchInternal(int dispatchKey, Object... dispatchArgs) {
        switch (dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // A null argument throws before the assignment, so any earlier value is kept.
                if (((String) dispatchArgs[0]) != null) {
                    username = (String) dispatchArgs[0];
                    return this;
                }
                // The exception message is derived from each code point minus a seed-derived base
                // plus the index, then minus a second seed-derived shift.
                short base = (short) (StateMixer.getSeedHash() ^ 0x408f);
                short shift = (short) (StateMixer.getSeedHash() ^ 0x75de);
                int[] codePoints = new int[9];
                CharCursor cursor = new CharCursor("");
                int total = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec charCodec = CharCodec.forCode(code);
                    codePoints[total] = charCodec.decodeChar(charCodec.encodeChar(code) - (base + total) - shift);
                    total++;
                }
                throw new NullPointerException(new String(codePoints, 0, total));
            case 2:
                // Both fields are required. When only password is set, the message is the
                // generated prefix followed by the username part alone.
                if (username != null && password != null) {
                    return new UserDataAdapterHolder(username, password);
                }
                StringBuilder stringBuilder = new StringBuilder();
                if (username == null) {
                    stringBuilder.append(CipherHelper2.decodeText("", (short) (RandomSource.nextInt2() ^ 0x4396)));
                }
                if (password == null) {
                    stringBuilder.append(StringDecryptor.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x7348)));
                }
                String decoded = StringDecryptor.decodeWithShift("", (short) (MersenneRandom.nextInt() ^ 0xffffb216));
                throw new IllegalStateException(decoded + stringBuilder.toString());
            case 3:
                if (((String) dispatchArgs[0]) != null) {
                    password = (String) dispatchArgs[0];
                    return this;
                }
                short base2 = (short) (ConstantsA.value() ^ 0x6668);
                short shift2 = (short) (ConstantsA.value() ^ 0x5862);
                int[] codePoints2 = new int[10];
                CharCursor cursor2 = new CharCursor("");
                int total2 = 0;
                while (cursor2.hasNext()) {
                    int code2 = cursor2.nextChar();
                    CharCodec charCodec2 = CharCodec.forCode(code2);
                    // This branch adds shift2 where the username branch subtracts its shift.
                    codePoints2[total2] = charCodec2.decodeChar(charCodec2.encodeChar(code2) - (base2 + total2) + shift2);
                    total2++;
                }
                throw new NullPointerException(new String(codePoints2, 0, total2));
            default:
                return null;
        }
    }

    @Override
    public Object invoke(int dispatchKey, Object... dispatchArgs) {
        return dispatchInternal(dispatchKey, dispatchArgs);
    }
}
