package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperation;

import java.util.Set;

abstract class OutOfBandOperations2 extends AdapterHolder
{
    private final String name;
    private final Set<PendingOutOfBandOperation> pendingOperations;
    
    OutOfBandOperations2(final String name, final Set<PendingOutOfBandOperation> pendingOperations) {
        super();
        if (name == null) {
            throw new NullPointerException(CipherHelper2.decodeText("", (short)(StateMixer.getSeedHash() ^ 0x2CED)));
        }
        this.name = name;
        if (pendingOperations != null) {
            this.pendingOperations = pendingOperations;
            return;
        }
        throw new NullPointerException(StringTools.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xFFFFFB09), (short)(SeedGenerator.getSeedInt() ^ 0xFFFFCA99)));
    }
    
    // Picks the member to run from the remainder of the selector.
    private Object handle(final int n, final Object... array) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            default: {
                return null;
            }
            case 1: {
                return this.name;
            }
            case 1168: {
                return (this.name.hashCode() ^ 0xF4243) * 1000003 ^ this.pendingOperations.hashCode();
            }
            case 547: {
                final Object o = array[0];
                boolean b = true;
                if (o != this) {
                    if (o instanceof AdapterHolder) {
                        final AdapterHolder adapterHolder = (AdapterHolder)o;
                        if (!this.name.equals(adapterHolder.getLabel()) || !this.pendingOperations.equals(adapterHolder.getPendingOperations())) {
                            b = false;
                        }
                    }
                    else {
                        b = false;
                    }
                }
                return b;
            }
            case 2190: {
                final StringBuilder sb = new StringBuilder()
                        .append(TextDecoder.decode("", (short)(SeedGenerator2.getIntValue() ^ 0x6EC0))).append(this.name);
                final short n2 = (short)(SeedProvider.getValue() ^ 0x253B);
                final int[] value = new int[13];
                final CharCursor charCursor = new CharCursor("");
                int n3 = 0;
                while (charCursor.hasNext()) {
                    final int nextChar = charCursor.nextChar();
                    final CharCodec forCode = CharCodec.forCode(nextChar);
                    value[n3] = forCode.decodeChar(forCode.encodeChar(nextChar) - (n2 + n2 + n3));
                    ++n3;
                }
                final StringBuilder append = sb.append(new String(value, 0, n3)).append(this.pendingOperations);
                final short n4 = (short)(StateMixer.getSeedHash() ^ 0x7D9);
                final short n5 = (short)(StateMixer.getSeedHash() ^ 0x63AD);
                final int[] value2 = new int[1];
                final CharCursor charCursor2 = new CharCursor("");
                int n6 = 0;
                while (charCursor2.hasNext()) {
                    final int nextChar2 = charCursor2.nextChar();
                    final CharCodec forCode2 = CharCodec.forCode(nextChar2);
                    value2[n6] = forCode2.decodeChar(forCode2.encodeChar(nextChar2) - (n4 + n6) + n5);
                    ++n6;
                }
                return append.append(new String(value2, 0, n6)).toString();
            }
            case 2: {
                return this.pendingOperations;
            }
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        return (boolean)this.handle(90583, o);
    }
    
    @Override
    public int hashCode() {
        return (int)this.handle(58691, new Object[0]);
    }
    
    @Override
    public String toString() {
        return (String)this.handle(109733, new Object[0]);
    }
    
    @Override
    public Object dispatch(final int n, final Object... array) {
        return this.handle(n, array);
    }
    
    @Override
    public String getLabel() {
        return (String)this.handle(42518, new Object[0]);
    }
    
    @Override
    public Set<PendingOutOfBandOperation> getPendingOperations() {
        return ((Set<PendingOutOfBandOperation>)this.handle(230094, new Object[0]));
    }
}
