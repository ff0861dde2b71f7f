/*
 * Collects an id, a list of scopes, a name and a list of KeyedRecord entries, then builds a
 * ConfigEntry from them. Each public method sends a fixed code to handle, which reduces the code
 * modulo a seed-derived value and uses the remainder to pick a case. Setter cases store their
 * argument and return this for chaining, or throw NullPointerException on null. The build case
 * requires all four fields, so setters may run in any order but must all run before build.
 */
package app.auth;

import java.util.List;

class ConfigBuilder6 extends RequestBuilder6 {

    /**
     * Each of these four fields starts null and is set only by a non-null argument; build refuses
     * to run while any of them is still null.
     */
    private String name;
    /**
     * The caller's list is stored as passed, with no copy made here.
     */
    private List<KeyedRecord> entries;
    private String id;
    private List<String> scopes;

    ConfigBuilder6() {
    }

    /**
     * Lets callers reach handle directly with any code and arguments.
     */
    @Override
    public Object dispatch(int i, Object... typhoonParams) {
        return handle(i, typhoonParams);
    }

    @Override
    public RequestBuilder6 withTags(List<String> list) {
        return (RequestBuilder6) handle(122551, list);
    }

    @Override
    public RequestBuilder6 withLabel(String label) {
        return (RequestBuilder6) handle(57527, label);
    }

    @Override
    public RequestBuilder6 withName(String name) {
        return (RequestBuilder6) handle(62530, name);
    }

    @Override
    public RequestBuilder6 withEntries(List<KeyedRecord> list) {
        return (RequestBuilder6) handle(240097, list);
    }

    /**
     * Returns whatever the build case produces, or null when the code's remainder selects no case.
     */
    @Override
    public AaidResponse build() {
        return (AaidResponse) handle(237598);
    }

    /**
     * The remainder of i divided by the seed-derived value picks the action. Cases that break fall
     * through to return this, while default returns null, so a caller's cast gets null for an
     * unmatched code.
     */
    private Object handle(int i, Object... typhoonParams) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Case 1 stores a List<KeyedRecord> as the entries; a null list leaves the field
                // as it was.
                List<KeyedRecord> list = (List<KeyedRecord>) typhoonParams[0];
                if (list != null) {
                    this.entries = list;
                    break;
                } else {
                    // Builds the NullPointerException message by mapping each character through
                    // CharCodec, with an offset that grows by one per position and two keys from
                    // EntropySource.
                    short value = (short) (0x5909 ^ EntropySource.randomInt());
                    short value2 = (short) (0x17e2 ^ EntropySource.randomInt());
                    int[] iArr = new int[19];
                    CharCursor charCursor = new CharCursor("");
                    int i2_1 = 0;
                    while (charCursor.hasNext()) {
                        int nextChar = charCursor.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        iArr[i2_1] = forCode.decodeChar((forCode.encodeChar(nextChar) - (value + i2_1)) + value2);
                        i2_1++;
                    }
                    throw new NullPointerException(new String(iArr, 0, i2_1));
                }
            case 2:
                // Case 2 stores the list of string scopes and rejects null.
                List<String> scopes = (List<String>) typhoonParams[0];
                if (scopes != null) {
                    this.scopes = scopes;
                    break;
                } else {
                    throw new NullPointerException(ServiceProbe.decodeString("", (short) (0x2b8f ^ ConstantsA.value())));
                }
            case 3:
                // Case 3 is the build step: it checks all four fields before constructing
                // anything, so a partly set builder never yields an entry.
                if (this.id == null || this.scopes == null || this.name == null || this.entries == null) {
                    // sb gathers one text piece per missing field, in the fixed order id, scopes,
                    // name, entries. For example, with only name set, it holds the pieces for id,
                    // scopes and entries.
                    StringBuilder sb = new StringBuilder();
                    if (this.id == null) {
                        short value3 = (short) (0x3b1d ^ SeedGenerator2.getIntValue());
                        short value4 = (short) (0x7d6f ^ SeedGenerator2.getIntValue());
                        int[] iArr2 = new int[5];
                        CharCursor charCursor2 = new CharCursor("");
                        int i2_3 = 0;
                        while (charCursor2.hasNext()) {
                            int nextChar2 = charCursor2.nextChar();
                            CharCodec forCode2 = CharCodec.forCode(nextChar2);
                            iArr2[i2_3] = forCode2.decodeChar(((value3 + i2_3) + forCode2.encodeChar(nextChar2)) - value4);
                            i2_3++;
                        }
                        sb.append(new String(iArr2, 0, i2_3));
                    }
                    if (this.scopes == null) {
                        short value5 = (short) (0x2fb ^ SeedGenerator3.getSeed());
                        short value6 = (short) (0x5418 ^ SeedGenerator3.getSeed());
                        int[] iArr3 = new int[6];
                        CharCursor charCursor3 = new CharCursor("");
                        int i2_4 = 0;
                        while (charCursor3.hasNext()) {
                            int nextChar3 = charCursor3.nextChar();
                            CharCodec forCode3 = CharCodec.forCode(nextChar3);
                            int encodeChar = forCode3.encodeChar(nextChar3);
                            // Unlike the other pieces, this one also mixes in a KeyTable key,
                            // cycling through the table by position modulo its length.
                            iArr3[i2_4] = forCode3.decodeChar((KeyTable.keys[i2_4 % KeyTable.keys.length] ^ ((value5 + value5) + (i2_4 * value6))) + encodeChar);
                            i2_4++;
                        }
                        sb.append(new String(iArr3, 0, i2_4));
                    }
                    if (this.name == null) {
                        sb.append(ClassNames.decodeString("", (short) (0x51ae ^ SeedGenerator2.getIntValue()), (short) (0x53fb ^ SeedGenerator2.getIntValue())));
                    }
                    if (this.entries == null) {
                        short random = (short) (0xffffd8fc ^ MersenneRandom.nextInt());
                        short random2 = (short) (0xffffe310 ^ MersenneRandom.nextInt());
                        int[] iArr4 = new int[15];
                        CharCursor charCursor4 = new CharCursor("");
                        int i2_5 = 0;
                        while (charCursor4.hasNext()) {
                            int nextChar4 = charCursor4.nextChar();
                            CharCodec forCode4 = CharCodec.forCode(nextChar4);
                            iArr4[i2_5] = forCode4.decodeChar(((random + i2_5) + forCode4.encodeChar(nextChar4)) + random2);
                            i2_5++;
                        }
                        sb.append(new String(iArr4, 0, i2_5));
                    }
                    // The final message is a fixed prefix followed by the missing-field pieces
                    // collected in sb.
                    StringBuilder sb2 = new StringBuilder();
                    short value7 = (short) (0x3e41 ^ EntropySource.randomInt());
                    short value8 = (short) (0x67d7 ^ EntropySource.randomInt());
                    int[] iArr5 = new int[28];
                    CharCursor charCursor5 = new CharCursor("");
                    int i2_6 = 0;
                    while (charCursor5.hasNext()) {
                        int nextChar5 = charCursor5.nextChar();
                        CharCodec forCode5 = CharCodec.forCode(nextChar5);
                        iArr5[i2_6] = forCode5.decodeChar(((i2_6 * value8) ^ value7) + forCode5.encodeChar(nextChar5));
                        i2_6++;
                    }
                    String str = new String(iArr5, 0, i2_6);
                    sb2.append(str);
                    // Throwing here leaves all fields untouched, so a caller can set the missing
                    // ones and call build again.
                    throw new IllegalStateException(sb2.append((Object) sb).toString());
                }
                // Arguments go in the order id, scopes, name, entries. The builder keeps its
                // values afterwards, so another build gives a second entry from the same data.
                return new ConfigEntry(this.id, this.scopes, this.name, this.entries);
            case 4:
                // Case 4 stores the id string; null throws with a message built from a key XORed
                // with the position.
                String id = (String) typhoonParams[0];
                if (id != null) {
                    this.id = id;
                    break;
                } else {
                    short random3 = (short) (0x4d6 ^ StateMixer.getSeedHash());
                    int[] iArr6 = new int[9];
                    CharCursor charCursor6 = new CharCursor("");
                    int i2_7 = 0;
                    while (charCursor6.hasNext()) {
                        int nextChar6 = charCursor6.nextChar();
                        CharCodec forCode6 = CharCodec.forCode(nextChar6);
                        iArr6[i2_7] = forCode6.decodeChar((random3 ^ i2_7) + forCode6.encodeChar(nextChar6));
                        i2_7++;
                    }
                    throw new NullPointerException(new String(iArr6, 0, i2_7));
                }
            case 5:
                // Case 5 stores the name string and rejects null in the same way.
                String name = (String) typhoonParams[0];
                if (name != null) {
                    this.name = name;
                    break;
                } else {
                    short value9 = (short) (0xffffac49 ^ MersenneRandom.nextInt());
                    short value10 = (short) (0xfffffa6a ^ MersenneRandom.nextInt());
                    int[] iArr7 = new int[13];
                    CharCursor charCursor7 = new CharCursor("");
                    int i2_8 = 0;
                    while (charCursor7.hasNext()) {
                        int nextChar7 = charCursor7.nextChar();
                        CharCodec forCode7 = CharCodec.forCode(nextChar7);
                        iArr7[i2_8] = forCode7.decodeChar(forCode7.encodeChar(nextChar7) - (value9 ^ (i2_8 * value10)));
                        i2_8++;
                    }
                    throw new NullPointerException(new String(iArr7, 0, i2_8));
                }
            default:
                return null;
        }
        return this;
    }
}
