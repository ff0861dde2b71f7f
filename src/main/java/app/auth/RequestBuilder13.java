/*
 * Collects four values and combines them into a ProfileRecord: a name String, an AuthContext, and
 * two lists. Every setter and build pass a fixed code to one private dispatcher, and that code
 * modulo the seed XOR a constant selects a branch. Each setter branch rejects a null argument with
 * a NullPointerException, stores the value and returns this, so calls can be chained. The build
 * branch needs all four fields set first. Otherwise it throws IllegalStateException, whose message
 * joins a fixed head with one fragment for each missing field.
 */
package app.auth;

import java.util.List;

class RequestBuilder13 extends ModuleBuilder {
    /**
     * The List<ResourceDescriptor> stored by the residue-4 branch, later passed as the third
     * ProfileRecord argument.
     */
    private List<ResourceDescriptor> items;
    /**
     * The String stored by the residue-1 branch, later passed as the second ProfileRecord
     * argument.
     */
    private String name;
    /**
     * The AuthContext stored by the residue-2 branch, later passed as the first ProfileRecord
     * argument.
     */
    private AuthContext keyInfo;
    /**
     * The List<HeaderEntry> stored by the residue-5 branch, later passed as the fourth
     * ProfileRecord argument.
     */
    private List<HeaderEntry> attributes;

    /**
     * Branches on the residue: 1 stores name, 2 stores keyInfo, 3 builds, 4 stores items, and 5
     * stores attributes. Any other residue returns null.
     */
    private Object dispatchBuild(int code, Object... args) {
        int op = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (op != 1) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) {
                            return null;
                        }
                        // Residue 5 stores the attributes list. The list is kept as passed, not
                        // copied into this builder.
                        List list = (List) args[0];
                        if (list == null) {
                            // Each decoded character is its encoded value plus base XOR its index,
                            // so the key changes at every position. The result must fit in the
                            // 15-slot array.
                            short base = (short) (SeedGenerator3.getSeed() ^ 0xc63);
                            int[] chars = new int[15];
                            CodePointIterator cursor = new CodePointIterator("");
                            int count = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                chars[count] = codec.decodeChar((base ^ count) + codec.encodeChar(codePoint));
                                count++;
                            }
                            String message = new String(chars, 0, count);
                            throw new NullPointerException(message);
                        }
                        attributes = list;
                        return this;
                    }
                    // Residue 4 stores the items list. A null list is rejected before the field is
                    // touched, so a failed call leaves any earlier value in place.
                    List list = (List) args[0];
                    if (list == null) {
                        String message = StringDecoderF.decodeString("",
                                (short) (SeedGenerator.getSeedInt() ^ 0xffffa51b), (short) (SeedGenerator.getSeedInt() ^ 0xffffb627));
                        throw new NullPointerException(message);
                    }
                    this.items = list;
                    return this;
                }
                // All four fields must be non-null. The null checks run before ProfileRecord is
                // constructed, so no record is ever built with a missing part.
                if (this.keyInfo != null && name != null && this.items != null && attributes != null) {
                    AuthContext keyInfoValue = keyInfo;
                    String nameValue = name;
                    List<ResourceDescriptor> itemsValue = items;
                    List<HeaderEntry> list = attributes;
                    return new ProfileRecord(keyInfoValue, nameValue, itemsValue, (List) list);
                }
                // Gathers one text fragment per missing field, in the order keyInfo, name, items,
                // attributes. For example, with keyInfo and items unset, the builder holds the
                // keyInfo fragment followed by the items fragment.
                StringBuilder builder = new StringBuilder();
                if (this.keyInfo == null) {
                    builder.append(LookupStringDecoderB.decodeString("", (short) (ConstantsA.getValue() ^ 0x717c)));
                }
                if (name == null) {
                    // Both keys are derived from ConstantsA.getValue(). Each character becomes its
                    // encoded value plus base plus its index minus adjust.
                    short base = (short) (ConstantsA.getValue() ^ 0x38b8);
                    short adjust = (short) (ConstantsA.getValue() ^ 0x6288);
                    int[] chars = new int[10];
                    CodePointIterator cursor = new CodePointIterator("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[count] = codec.decodeChar(base + count + codec.encodeChar(codePoint) - adjust);
                        count++;
                    }
                    builder.append(new String(chars, 0, count));
                }
                if (this.items == null) {
                    // Because + binds tighter than ^ in Java, the key on the line below is table[i
                    // % length] ^ (2*base + i*adjust). That key is added to the encoded value. At
                    // index 0 the key is table[0] ^ 2*base.
                    short base = (short) (StateMixer.getSeedHash() ^ 0x5edd);
                    short adjust = (short) (StateMixer.getSeedHash() ^ 0x5372);
                    int[] chars = new int[26];
                    CodePointIterator cursor = new CodePointIterator("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        int encoded = codec.encodeChar(codePoint);
                        chars[count] = codec.decodeChar((KeyTable.table[count % KeyTable.table.length] ^ base + base + count * adjust) + encoded);
                        count++;
                    }
                    builder.append(new String(chars, 0, count));
                }
                if (attributes == null) {
                    // Keys come from EntropySource.randomInt(). The key expression below groups as
                    // table[i % length] ^ (i*adjust + base), and it is subtracted from the encoded
                    // value rather than added.
                    short base = (short) (EntropySource.randomInt() ^ 0x4939);
                    short adjust = (short) (EntropySource.randomInt() ^ 0x126a);
                    int[] chars = new int[11];
                    CodePointIterator cursor = new CodePointIterator("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[count] = codec.decodeChar(codec.encodeChar(codePoint)
                                - (KeyTable.table[count % KeyTable.table.length] ^ count * adjust + base));
                        count++;
                    }
                    builder.append(new String(chars, 0, count));
                }
                // head starts empty, so the final message is the decoded head text followed
                // directly by the missing-field fragments.
                StringBuilder head = new StringBuilder();
                short base = (short) (SeedGenerator3.getSeed() ^ 0x179d);
                short adjust = (short) (SeedGenerator3.getSeed() ^ 0x5bf5);
                int[] chars = new int[28];
                CodePointIterator cursor = new CodePointIterator("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[count] = codec.decodeChar(base + count + codec.encodeChar(codePoint) + adjust);
                    count++;
                }
                String message = head.append(new String(chars, 0, count)).append((Object) builder).toString();
                throw new IllegalStateException(message);
            }
            // Residue 2 stores the AuthContext. The local shadows the field, hence the explicit
            // this. on the assignment.
            AuthContext keyInfo = (AuthContext) args[0];
            if (keyInfo == null) {
                String message = LookupStrings.decodeWithOffsets("",
                        (short) (MersenneRandom.nextInt() ^ 0xfffffc9c), (short) (MersenneRandom.nextInt() ^ 0xfffff996));
                throw new NullPointerException(message);
            }
            this.keyInfo = keyInfo;
            return this;
        }
        // Residue 1 stores the name. Each character key here is twice shift plus its index,
        // subtracted from the encoded value.
        String value = (String) args[0];
        if (value == null) {
            short shift = (short) (StateMixer.getSeedHash() ^ 0x5571);
            int[] chars = new int[14];
            CodePointIterator cursor = new CodePointIterator("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (shift + shift + count));
                count++;
            }
            String message = new String(chars, 0, count);
            throw new NullPointerException(message);
        }
        name = value;
        return this;
    }

    @Override
    public ModuleBuilder withArguments(List<ResourceDescriptor> arguments) {
        // Each public method below casts whatever the dispatcher returns. For the setters that is
        // this builder, and for build it is the new ProfileRecord.
        return (ModuleBuilder) dispatchBuild(105046, arguments);
    }

    @Override
    public ExtendedConfig build() {
        return (ExtendedConfig) dispatchBuild(160067);
    }

    @Override
    public Object invoke(int code, Object... args) {
        return dispatchBuild(code, args);
    }

    @Override
    public ModuleBuilder withName(String name) {
        return (ModuleBuilder) dispatchBuild(70029, name);
    }

    @Override
    public ModuleBuilder withParameters(List<HeaderEntry> parameters) {
        return (ModuleBuilder) dispatchBuild(230097, parameters);
    }

    @Override
    public ModuleBuilder withBody(AuthContext keyInfo) {
        return (ModuleBuilder) dispatchBuild(197581, keyInfo);
    }
}
