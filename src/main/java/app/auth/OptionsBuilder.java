/*
 * Builder that collects nine boolean options and turns them into an OperationFlags. Each setter
 * stores its value, sets its own bit in flags and returns this, so calls can be chained in any
 * order. build() succeeds only once all nine setters have been called. If any are missing, it
 * assembles a message from a prefix and one name per missing option, decoding each at runtime, and
 * throws IllegalStateException. invoke() is a stub that returns null.
 */
package app.auth;

final class OptionsBuilder extends OptionsBuilder2 {

    private boolean allowCancel;

    private boolean allowFallback;

    private boolean allowSkip;

    private boolean allowBackup;

    private boolean allowRetry;

    private boolean allowAll;

    private boolean requireConfirm;

    private boolean requireReset;

    private boolean requireLocal;

    /** One bit per option that has been set; all nine bits are needed to build. */
    private short flags;

    @Override
    public OptionsBuilder2 setAllowCancel(boolean allowCancel) {
        this.allowCancel = allowCancel;
        // The bit values follow the positions of the OperationFlags constructor arguments, from 1
        // for allowCancel up to 256 for allowAll. Calling a setter again keeps the bit set and the
        // last value wins.
        this.flags |= 1;
        return this;
    }

    @Override
    public OptionsBuilder2 setAllowFallback(boolean allowFallback) {
        this.allowFallback = allowFallback;
        this.flags |= 2;
        return this;
    }

    @Override
    public OptionsBuilder2 setAllowSkip(boolean allowSkip) {
        this.allowSkip = allowSkip;
        this.flags |= 4;
        return this;
    }

    @Override
    public OptionsBuilder2 setAllowBackup(boolean allowBackup) {
        this.allowBackup = allowBackup;
        this.flags |= 8;
        return this;
    }

    @Override
    public OptionsBuilder2 setRequireConfirm(boolean requireConfirm) {
        this.requireConfirm = requireConfirm;
        this.flags |= 16;
        return this;
    }

    @Override
    public OptionsBuilder2 setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
        // allowRetry is the seventh constructor argument, so it takes 64, not the next bit after
        // requireConfirm's 16; requireReset holds 32.
        this.flags |= 64;
        return this;
    }

    @Override
    public OptionsBuilder2 setAllowAll(boolean allowAll) {
        this.allowAll = allowAll;
        this.flags |= 256;
        return this;
    }

    @Override
    public OptionsBuilder2 setRequireReset(boolean requireReset) {
        this.requireReset = requireReset;
        this.flags |= 32;
        return this;
    }

    @Override
    public OptionsBuilder2 setRequireLocal(boolean requireLocal) {
        this.requireLocal = requireLocal;
        this.flags |= 128;
        return this;
    }

    @Override
    public FeatureFlags2 build() {
        // 511 is the nine low bits set. For example, if every setter except setAllowAll ran, flags
        // is 255, and 255 & 511 is 255, not 511, so control falls through and only the 256 branch
        // below adds a name.
        if ((this.flags & 511) == 511) {
            // The argument order differs from the field order: requireConfirm and requireReset
            // come before allowRetry, matching the constructor.
            return new OperationFlags(
                    this.allowCancel,
                    this.allowFallback,
                    this.allowSkip,
                    this.allowBackup,
                    this.requireConfirm,
                    this.requireReset,
                    this.allowRetry,
                    this.requireLocal,
                    this.allowAll);
        }
        // collect the obfuscated names of the missing options
        StringBuilder sb = new StringBuilder();
        // Each branch tests one bit and appends the name of that unset option. Names are appended
        // in bit order with no separator, so several missing options run together in the message.
        if ((1 & this.flags) == 0) {
            sb.append(LookupStrings.decodeWithOffsets("", (short) (ConstantPool.nextInt2() ^ 30584), (short) (ConstantPool.nextInt2() ^ 29108)));
        }
        if ((2 & this.flags) == 0) {
            short key = (short) (MaskSeed.value() ^ 0x37d9);
            int[] codes = new int[10];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                int value = mapper.toValue(codePoint);
                // Each decoding loop walks the string's code points. CharMapper converts a code
                // point to a value, shifts it by an amount built from a runtime seed and the
                // position, and maps it back. codes is sized to hold the result.
                codes[length] = mapper.fromValue((KeyTable.values[length % KeyTable.values.length] ^ key + key + length) + value);
                length++;
            }
            sb.append(new String(codes, 0, length));
        }
        if ((4 & this.flags) == 0) {
            short key = (short) (CodeSeed.value() ^ 0xffffb414);
            short offset = (short) (CodeSeed.value() ^ 0xffff9805);
            int[] codes = new int[11];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                codes[length] = mapper.fromValue(key + length + mapper.toValue(codePoint) - offset);
                length++;
            }
            sb.append(new String(codes, 0, length));
        }
        if ((8 & this.flags) == 0) {
            sb.append(Decoder2.decodeString("", (short) (CodeSeed.value() ^ 0xffff94ac), (short) (CodeSeed.value() ^ 0xffffff78)));
        }
        if ((16 & this.flags) == 0) {
            short key = (short) (OffsetSeed.value() ^ 0x7c84);
            short step = (short) (OffsetSeed.value() ^ 0x6f0e);
            int[] codes = new int[14];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                codes[length] = mapper.fromValue(mapper.toValue(codePoint)
                        - (KeyTable.values[length % KeyTable.values.length] ^ length * step + key));
                length++;
            }
            sb.append(new String(codes, 0, length));
        }
        if ((32 & this.flags) == 0) {
            short key = (short) (OffsetSeed.value() ^ 0x29a2);
            short offset = (short) (OffsetSeed.value() ^ 0x69d3);
            int[] codes = new int[22];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                codes[length] = mapper.fromValue(key + length + mapper.toValue(codePoint) + offset);
                length++;
            }
            sb.append(new String(codes, 0, length));
        }
        if ((64 & this.flags) == 0) {
            short key = (short) (ShiftSeed.value() ^ 0x1705);
            short step = (short) (ShiftSeed.value() ^ 0x684);
            int[] codes = new int[18];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                codes[length] = mapper.fromValue((length * step ^ key) + mapper.toValue(codePoint));
                length++;
            }
            sb.append(new String(codes, 0, length));
        }
        if ((128 & this.flags) == 0) {
            sb.append(URLUtils.decodeUrl("", (short) (ConstantPool.nextInt2() ^ 0x5d0a)));
        }
        if ((256 & this.flags) == 0) {
            sb.append(StringDecoder4.decode("", (short) (KeyProviderB.getIntValue() ^ 0xffff8316), (short) (KeyProviderB.getIntValue() ^ 0xffff8af8)));
        }
        // The prefix is always decoded and placed before the concatenated names of the missing
        // options.
        short prefixKey = (short) (CodeSeed.value() ^ 0xffff99a9);
        int[] prefixCodes = new int[28];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            prefixCodes[prefixLength] = mapper.fromValue(mapper.toValue(codePoint) - (prefixKey ^ prefixLength));
            prefixLength++;
        }
        String message = new StringBuilder().append(new String(prefixCodes, 0, prefixLength)).append(sb).toString();
        // Throwing here means an OperationFlags with defaulted, unset options is never returned.
        throw new IllegalStateException(message);
    }

    @Override
    public Object invoke(int i, Object... args) {
        return null;
    }
}
