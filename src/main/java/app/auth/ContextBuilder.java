/*
 * Builder that collects an AppDescriptor, two strings and a Descriptor, then turns them into a
 * PageRecord. Every setter and build send their argument through dispatch3, which picks a case
 * from the selector modulo a seed-derived divisor. The setter cases reject null with
 * NullPointerException, store the value and return this, so calls can be chained. The setters may
 * come in any order and may repeat, with the last value kept. The build case throws
 * IllegalStateException naming each missing property if any of the four fields is still unset.
 */
package app.auth;

class ContextBuilder extends OperationBuilder11 {
    /**
     * These four fields are written only by the setter cases and read only by the build case; null
     * means the value has not been supplied yet.
     */
    private AppDescriptor facet;
    private String origin;
    private Descriptor session;
    private String token;

    private Object dispatch3(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                // All four fields are checked together so that one exception lists every missing
                // property instead of stopping at the first.
                if (this.facet == null || this.origin == null || token == null || session == null) {
                    // Collects the names of all missing properties
                    StringBuilder messageChunk = new StringBuilder();
                    // Each missing field adds its own label to messageChunk, always in the order
                    // facet, origin, token, session.
                    if (this.facet == null) {
                        short seedInt = (short) (SeedGenerator.getSeedInt() ^ 0xffffa241);
                        short seedInt2 = (short) (SeedGenerator.getSeedInt() ^ 0xffffed1a);
                        // The array is sized for the label, and i2 counts the code points actually
                        // produced, so new String uses only that filled prefix.
                        int[] iArr = new int[7];
                        CharCursor cursor = new CharCursor("");
                        int i2 = 0;
                        while (cursor.hasNext()) {
                            int nextChar = cursor.nextChar();
                            CharCodec lookup = CharCodec.forCode(nextChar);
                            // Each code point is shifted by a seed value plus its position, minus
                            // a second seed value, and then mapped back through the same
                            // CharCodec.
                            iArr[i2] = lookup.decodeChar(((seedInt + i2) + lookup.encodeChar(nextChar)) - seedInt2);
                            i2++;
                        }
                        messageChunk.append(new String(iArr, 0, i2));
                    }
                    if (this.origin == null) {
                        messageChunk.append(FieldStrings.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0x2c9e), (short) (KeyProviderE.getSeedHash() ^ 0x2799)));
                    }
                    if (token == null) {
                        short seedHash = (short) (SeedGenerator2.getIntValue() ^ 17398);
                        short seedHash2 = (short) (SeedGenerator2.getIntValue() ^ 14041);
                        int[] iArr2 = new int[9];
                        CharCursor cursor2 = new CharCursor("");
                        int i3 = 0;
                        while (cursor2.hasNext()) {
                            int nextChar2 = cursor2.nextChar();
                            CharCodec lookup2 = CharCodec.forCode(nextChar2);
                            // Here the shift also mixes in a KeyTable entry that is picked
                            // cyclically by position, so labels longer than the table reuse its
                            // entries.
                            iArr2[i3] = lookup2.decodeChar(lookup2.encodeChar(nextChar2) - (KeyTable.VALUES[i3 % KeyTable.VALUES.length] ^ ((i3 * seedHash2) + seedHash)));
                            i3++;
                        }
                        messageChunk.append(new String(iArr2, 0, i3));
                    }
                    if (session == null) {
                        short seedHash3 = (short) (ConstantsA.getSeedHash() ^ 0x1778);
                        short seedHash4 = (short) (ConstantsA.getSeedHash() ^ 0x26b3);
                        int[] iArr3 = new int[7];
                        CharCursor cursor3 = new CharCursor("");
                        int i4 = 0;
                        while (cursor3.hasNext()) {
                            int nextChar3 = cursor3.nextChar();
                            CharCodec lookup3 = CharCodec.forCode(nextChar3);
                            iArr3[i4] = lookup3.decodeChar(seedHash3 + i4 + lookup3.encodeChar(nextChar3) + seedHash4);
                            i4++;
                        }
                        messageChunk.append(new String(iArr3, 0, i4));
                    }
                    // The fixed prefix comes before the collected labels, so the message reads as
                    // the prefix followed by each missing name in field order.
                    String message = MessageStrings.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff9af5), (short) (MersenneRandom.nextInt() ^ 0xffffff9a)) + messageChunk;
                    throw new IllegalStateException(message);
                }
                // This is reached only when all four values are present; PageRecord receives them
                // in the order facet, origin, token, session.
                return new PageRecord(this.facet, this.origin, token, session);
            }
            case 2: {
                // Cases 2 and 5 both take a String and differ only in the field they write and the
                // null message they build.
                String value = (String) objArr[0];
                if (value == null) {
                    short s = (short) (SeedGenerator3.getSeed() ^ 0xf7c);
                    int[] iArr = new int[14];
                    CharCursor cursor5 = new CharCursor("");
                    int i6 = 0;
                    while (cursor5.hasNext()) {
                        int nextChar5 = cursor5.nextChar();
                        CharCodec lookup5 = CharCodec.forCode(nextChar5);
                        iArr[i6] = lookup5.decodeChar((s ^ i6) + lookup5.encodeChar(nextChar5));
                        i6++;
                    }
                    throw new NullPointerException(new String(iArr, 0, i6));
                }
                this.origin = value;
                return this;
            }
            case 3: {
                // A wrong argument type here fails with ClassCastException before the null check
                // runs.
                AppDescriptor descriptor = (AppDescriptor) objArr[0];
                if (descriptor == null) {
                    short nextInt2 = (short) (MersenneRandom.nextInt() ^ 0xffffbf28);
                    short nextInt3 = (short) (MersenneRandom.nextInt() ^ 0xffffe51c);
                    int[] iArr = new int[11];
                    CharCursor cursor6 = new CharCursor("");
                    int i7 = 0;
                    while (cursor6.hasNext()) {
                        int nextChar6 = cursor6.nextChar();
                        CharCodec lookup6 = CharCodec.forCode(nextChar6);
                        iArr[i7] = lookup6.decodeChar(lookup6.encodeChar(nextChar6) - ((i7 * nextInt3) ^ nextInt2));
                        i7++;
                    }
                    throw new NullPointerException(new String(iArr, 0, i7));
                }
                this.facet = descriptor;
                return this;
            }
            case 4: {
                Descriptor policy = (Descriptor) objArr[0];
                if (policy == null) {
                    // Unlike the other setters, this null message comes from a single seed value
                    // passed to ErrorLabels.
                    throw new NullPointerException(ErrorLabels.decodeString("", (short) (SeedGenerator3.getSeed() ^ 23599)));
                }
                this.session = policy;
                return this;
            }
            case 5: {
                String value = (String) objArr[0];
                if (value == null) {
                    short seed = (short) (MersenneRandom.nextInt() ^ 0xffffda9c);
                    int[] iArr = new int[13];
                    CharCursor cursor7 = new CharCursor("");
                    int i8 = 0;
                    while (cursor7.hasNext()) {
                        int nextChar7 = cursor7.nextChar();
                        CharCodec lookup7 = CharCodec.forCode(nextChar7);
                        iArr[i8] = lookup7.decodeChar(lookup7.encodeChar(nextChar7) - (KeyTable.VALUES[i8 % KeyTable.VALUES.length] ^ (seed + i8)));
                        i8++;
                    }
                    throw new NullPointerException(new String(iArr, 0, i8));
                }
                token = value;
                return this;
            }
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatch3(i, objArr);
    }

    @Override
    public OperationBuilder11 setPolicy(Descriptor descriptor) {
        // Each typed method passes a fixed constant, and the case that runs is that constant
        // reduced by the seed-derived divisor.
        return (OperationBuilder11) dispatch3(87539, descriptor);
    }

    @Override
    public OperationBuilder11 setCallback(AppDescriptor appDescriptor) {
        return (OperationBuilder11) dispatch3(47522, appDescriptor);
    }

    @Override
    public OperationBuilder11 setOrigin(String origin) {
        return (OperationBuilder11) dispatch3(142559, origin);
    }

    @Override
    public OperationBuilder11 setFacetId(String facetId) {
        return (OperationBuilder11) dispatch3(132558, facetId);
    }

    @Override
    public DispatchBase build() {
        // build passes no argument, so the case it reaches must read only fields and never objArr.
        return (DispatchBase) dispatch3(127552);
    }
}
