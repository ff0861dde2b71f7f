package app.auth;

abstract class OperationDescriptor extends DispatchBase
{
    private final AppDescriptor context;
    private final String name;
    private final String path;
    private final Descriptor state;
    
    OperationDescriptor(final AppDescriptor context, final String name, final String path, final Descriptor state) {
        super();
        if (context != null) {
            this.context = context;
            if (name != null) {
                this.name = name;
                if (path != null) {
                    this.path = path;
                    if (state != null) {
                        this.state = state;
                        return;
                    }
                    final short n = (short)(StateMixer.getSeedHash() ^ 0x18BE);
                    final int[] value = new int[11];
                    final CharCursor charCursor = new CharCursor("");
                    int n2 = 0;
                    while (charCursor.hasNext()) {
                        final int nextChar = charCursor.nextChar();
                        final CharCodec forCode = CharCodec.forCode(nextChar);
                        value[n2] = forCode.decodeChar(forCode.encodeChar(nextChar) - (n + n + n2));
                        ++n2;
                    }
                    throw new NullPointerException(new String(value, 0, n2));
                }
                final short n3 = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFD641);
                final short n4 = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFB3B0);
                final int[] value2 = new int[13];
                final CharCursor charCursor2 = new CharCursor("");
                int n5 = 0;
                while (charCursor2.hasNext()) {
                    final int nextChar2 = charCursor2.nextChar();
                    final CharCodec forCode2 = CharCodec.forCode(nextChar2);
                    value2[n5] = forCode2.decodeChar(forCode2.encodeChar(nextChar2) - (n3 + n5) + n4);
                    ++n5;
                }
                throw new NullPointerException(new String(value2, 0, n5));
            }
            throw new NullPointerException(StringDecoder.decode("", (short)(StateMixer.getSeedHash() ^ 0x564F)));
        }
        final short n9 = (short)(SeedGenerator2.getIntValue() ^ 0x6E97);
        final short n10 = (short)(SeedGenerator2.getIntValue() ^ 0x7390);
        final int[] value4 = new int[11];
        final CharCursor charCursor4 = new CharCursor("");
        int n11 = 0;
        while (charCursor4.hasNext()) {
            final int nextChar4 = charCursor4.nextChar();
            final CharCodec forCode4 = CharCodec.forCode(nextChar4);
            value4[n11] = forCode4.decodeChar(n9 + n11 + forCode4.encodeChar(nextChar4) - n10);
            ++n11;
        }
        throw new NullPointerException(new String(value4, 0, n11));
    }
    
    @Override
    public boolean equals(final Object o) {
        return (boolean)this.handle(205629, o);
    }
    
    // Picks the member to run from the remainder of the selector.
    private Object handle(final int n, final Object... array) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            default: {
                return null;
            }
            case 3: {
                return this.path;
            }
            case 1: {
                return this.name;
            }
            case 2: {
                return this.state;
            }
            case 2472: {
                return this.context;
            }
            case 2190: {
                final StringBuilder sb = new StringBuilder()
                        .append(ClassProbe.decodeString("", (short)(SeedGenerator2.getIntValue() ^ 0x6BBC),
                        (short)(SeedGenerator2.getIntValue() ^ 0x6630))).append(this.context);
                final short n2 = (short)(StateMixer.getSeedHash() ^ 0x1226);
                final short n3 = (short)(StateMixer.getSeedHash() ^ 0x7593);
                final int[] value = new int[12];
                final CharCursor charCursor = new CharCursor("");
                int n4 = 0;
                while (charCursor.hasNext()) {
                    final int nextChar = charCursor.nextChar();
                    final CharCodec forCode = CharCodec.forCode(nextChar);
                    value[n4] = forCode.decodeChar(forCode.encodeChar(nextChar) - (KeyTable.table[n4 % KeyTable.table.length] ^ n4 * n3 + n2));
                    ++n4;
                }
                final StringBuilder append = sb.append(new String(value, 0, n4)).append(this.name);
                final short n5 = (short)(RandomSource.nextInt2() ^ 0x413B);
                final short n6 = (short)(RandomSource.nextInt2() ^ 0x4895);
                final int[] value2 = new int[11];
                final CharCursor charCursor2 = new CharCursor("");
                int n7 = 0;
                while (charCursor2.hasNext()) {
                    final int nextChar2 = charCursor2.nextChar();
                    final CharCodec forCode2 = CharCodec.forCode(nextChar2);
                    value2[n7] = forCode2.decodeChar(n5 + n7 + forCode2.encodeChar(nextChar2) + n6);
                    ++n7;
                }
                final StringBuilder append2 = append.append(new String(value2, 0, n7)).append(this.path);
                final short n8 = (short)(SeedGenerator2.getIntValue() ^ 0x768F);
                final short n9 = (short)(SeedGenerator2.getIntValue() ^ 0x25D3);
                final int[] value3 = new int[9];
                final CharCursor charCursor3 = new CharCursor("");
                int n10 = 0;
                while (charCursor3.hasNext()) {
                    final int nextChar3 = charCursor3.nextChar();
                    final CharCodec forCode3 = CharCodec.forCode(nextChar3);
                    value3[n10] = forCode3.decodeChar((n10 * n9 ^ n8) + forCode3.encodeChar(nextChar3));
                    ++n10;
                }
                final StringBuilder append3 = append2.append(new String(value3, 0, n10)).append(this.state);
                final short n11 = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFE303);
                final int[] value4 = new int[1];
                final CharCursor charCursor4 = new CharCursor("");
                int n12 = 0;
                while (charCursor4.hasNext()) {
                    final int nextChar4 = charCursor4.nextChar();
                    final CharCodec forCode4 = CharCodec.forCode(nextChar4);
                    value4[n12] = forCode4.decodeChar((n11 ^ n12) + forCode4.encodeChar(nextChar4));
                    ++n12;
                }
                return append3.append(new String(value4, 0, n12)).toString();
            }
            case 547: {
                final Object o = array[0];
                boolean b = true;
                if (o != this) {
                    if (o instanceof DispatchBase) {
                        final DispatchBase dispatchBase = (DispatchBase)o;
                        if (!this.context.equals(dispatchBase.getConfig()) || !this.name.equals(dispatchBase.getName()) || !this.path.equals(dispatchBase.getDescription()) || !this.state.equals(dispatchBase.getSettings())) {
                            b = false;
                        }
                    }
                    else {
                        b = false;
                    }
                }
                return b;
            }
            case 1168: {
                return (((this.context.hashCode() ^ 0xF4243) * 1000003 ^ this.name.hashCode()) * 1000003 ^ this.path.hashCode()) * 1000003 ^ this.state.hashCode();
            }
        }
    }
    
    @Override
    public int hashCode() {
        return (int)this.handle(246266, new Object[0]);
    }
    
    @Override
    public String toString() {
        return (String)this.handle(154751, new Object[0]);
    }
    
    @Override
    public String getName() {
        return (String)this.handle(40017, new Object[0]);
    }
    
    @Override
    public Object dispatch(final int n, final Object... array) {
        return this.handle(n, array);
    }
    
    @Override
    public String getDescription() {
        return (String)this.handle(30015, new Object[0]);
    }
    
    @Override
    public Descriptor getSettings() {
        return (Descriptor)this.handle(135056, new Object[0]);
    }
    
    @Override
    public AppDescriptor getConfig() {
        return (AppDescriptor)this.handle(137526, new Object[0]);
    }
}
