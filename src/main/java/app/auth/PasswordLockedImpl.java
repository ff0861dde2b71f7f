package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class PasswordLockedImpl extends PasswordLockedError {

    private final String description;
    private final Optional<Exception> cause;

    PasswordLockedImpl(final String description, final Optional<Exception> cause) {
        super();
        if (description != null) {
            this.description = description;
            if (cause != null) {
                this.cause = cause;
                return;
            }
            final short n = (short)(ConstantsA.getConstant() ^ 0xD81);
            final short n2 = (short)(ConstantsA.getConstant() ^ 0x4BD7);
            final int[] value = new int[10];
            final CharCursor charCursor = new CharCursor("");
            int n3 = 0;
            while (charCursor.hasNext()) {
                final int nextChar = charCursor.nextChar();
                final CharCodec forCode = CharCodec.forCode(nextChar);
                value[n3] = forCode.decodeChar(forCode.encodeChar(nextChar) - (n + n3) + n2);
                ++n3;
            }
            throw new NullPointerException(new String(value, 0, n3));
        }
        final short n4 = (short)(RandomSource.nextInt2() ^ 0x7E38);
        final int[] value2 = new int[16];
        final CharCursor charCursor2 = new CharCursor("");
        int n5 = 0;
        while (charCursor2.hasNext()) {
            final int nextChar2 = charCursor2.nextChar();
            final CharCodec forCode2 = CharCodec.forCode(nextChar2);
            final int encoded = forCode2.encodeChar(nextChar2);
            value2[n5] = forCode2.decodeChar((KeyTable.table[n5 % KeyTable.table.length] ^ n4 + n4 + n5) + encoded);
            ++n5;
        }
        throw new NullPointerException(new String(value2, 0, n5));
    }

    // Picks the member to run from the remainder of the selector.
    private Object handle(final int n, final Object... array) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            default: {
                return null;
            }
            case 1168: {
                return (this.description.hashCode() ^ 0xF4243) * 1000003 ^ this.cause.hashCode();
            }
            case 2190: {
                final StringBuilder sb = new StringBuilder();
                final short n2 = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFC89C);
                final short n3 = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFFED8);
                final int[] value = new int[53];
                final CharCursor charCursor = new CharCursor("");
                int n4 = 0;
                while (charCursor.hasNext()) {
                    final int nextChar = charCursor.nextChar();
                    final CharCodec forCode = CharCodec.forCode(nextChar);
                    value[n4] = forCode.decodeChar(n2 + n4 + forCode.encodeChar(nextChar) - n3);
                    ++n4;
                }
                final StringBuilder append = sb.append(new String(value, 0, n4)).append(this.description)
                        .append(ClassProbe.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xFFFF849B),
                        (short)(SeedGenerator.getSeedInt() ^ 0xFFFF8B62))).append(this.cause);
                final short n5 = (short)(MersenneRandom.nextInt() ^ 0xFFFFD21E);
                final short n6 = (short)(MersenneRandom.nextInt() ^ 0xFFFF98C4);
                final int[] value2 = new int[1];
                final CharCursor charCursor2 = new CharCursor("");
                int n7 = 0;
                while (charCursor2.hasNext()) {
                    final int nextChar2 = charCursor2.nextChar();
                    final CharCodec forCode2 = CharCodec.forCode(nextChar2);
                    value2[n7] = forCode2.decodeChar(forCode2.encodeChar(nextChar2) - (KeyTable.table[n7 % KeyTable.table.length] ^ n7 * n6 + n5));
                    ++n7;
                }
                return append.append(new String(value2, 0, n7)).toString();
            }
            case 460: {
                return this.description;
            }
            case 547: {
                final Object o = array[0];
                boolean b = true;
                if (o != this) {
                    if (o instanceof PasswordLockedError) {
                        final PasswordLockedError passwordLockedError = (PasswordLockedError)o;
                        if (!this.description.equals(passwordLockedError.description()) || !this.cause.equals(passwordLockedError.cause())) {
                            b = false;
                        }
                    }
                    else {
                        b = false;
                    }
                }
                return b;
            }
            case 283: {
                return this.cause;
            }
        }
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>)this.handle(205365);
    }

    @Override
    public String description() {
        return (String)this.handle(185534);
    }

    @Override
    public boolean equals(final Object o) {
        return (boolean)this.handle(148106, o);
    }

    @Override
    public int hashCode() {
        return (int)this.handle(78699);
    }

    @Override
    public String toString() {
        return (String)this.handle(247288);
    }
    
    public Object dispatch(final int n, final Object... array) {
        return this.handle(n, array);
    }
}
