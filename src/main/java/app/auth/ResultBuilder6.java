/*
 * Builder that collects two long values, five int values and a Color2 list, then creates a
 * ServiceSettings. Each setter and build go through one opcode switch. Every scalar branch stores
 * args[0] and sets its own bit in setFlags. Building requires all seven bits and a non-null list,
 * and otherwise throws IllegalStateException listing what is missing. The list branch refuses
 * null.
 */
package app.auth;

import java.util.List;

class ResultBuilder6 extends RequestBuilder4 {
    private long timestamp;
    private long duration;
    /**
     * Bit per scalar: 1 timestamp, 2 duration, 4 offset, 8 pageSize, 0x10 total, 0x20 sizeLimit,
     * 0x40 pageIndex. A value of 127 means all seven have been set.
     */
    private byte setFlags;
    private int offset;
    private int pageIndex;
    private int total;
    private int sizeLimit;
    private int pageSize;
    /**
     * Tracked by null rather than by a bit in setFlags.
     */
    private List<Color2> items;

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // args[0] must be a boxed Integer; any other type throws ClassCastException.
                offset = (int) args[0];
                setFlags = (byte) (setFlags | 4);
                return this;
            case 2: {
                // For example, if everything but pageSize is set, setFlags is 127 - 8 = 119, so
                // only the 8 test below adds its label. Setting a value twice just overwrites it
                // and leaves the bit set.
                if (setFlags != 127 || items == null) {
                    StringBuilder missing = new StringBuilder();
                    if ((1 & setFlags) == 0) {
                        short key1 = (short) (ConstantsA.getKey() ^ 0x430f);
                        short step1 = (short) (ConstantsA.getKey() ^ 0x4f18);
                        StringBuilder result1 = new StringBuilder();
                        CharCursor it1 = new CharCursor("");
                        int index1 = 0;
                        while (it1.hasNext()) {
                            int code1 = it1.nextChar();
                            CharCodec encoder1 = CharCodec.forCode(code1);
                            result1.appendCodePoint(encoder1.decodeChar(encoder1.encodeChar(code1)
                                    - (KeyTable.keys[index1 % KeyTable.keys.length] ^ index1 * step1 + key1)));
                            index1++;
                        }
                        missing.append(result1.toString());
                    }
                    if ((setFlags & 2) == 0) {
                        missing.append(SdkBootstrap.buildText("", (short) (SeedGenerator2.getIntValue() ^ 0xfff), (short) (SeedGenerator2.getIntValue() ^ 0x18a0)));
                    }
                    if ((setFlags & 4) == 0) {
                        short key3 = (short) (StateMixer.getSeedHash() ^ 0x3142);
                        short step3 = (short) (StateMixer.getSeedHash() ^ 0x340b);
                        StringBuilder result3 = new StringBuilder();
                        CharCursor it3 = new CharCursor("");
                        int index3 = 0;
                        while (it3.hasNext()) {
                            int code3 = it3.nextChar();
                            CharCodec encoder3 = CharCodec.forCode(code3);
                            result3.appendCodePoint(encoder3.decodeChar((index3 * step3 ^ key3) + encoder3.encodeChar(code3)));
                            index3++;
                        }
                        missing.append(result3.toString());
                    }
                    if ((setFlags & 8) == 0) {
                        short key5 = (short) (RandomSource.nextInt2() ^ 0x2c7f);
                        StringBuilder result5 = new StringBuilder();
                        CharCursor it5 = new CharCursor("");
                        int index5 = 0;
                        while (it5.hasNext()) {
                            int code5 = it5.nextChar();
                            CharCodec encoder5 = CharCodec.forCode(code5);
                            result5.appendCodePoint(encoder5.decodeChar((key5 ^ index5) + encoder5.encodeChar(code5)));
                            index5++;
                        }
                        missing.append(result5.toString());
                    }
                    if ((setFlags & 0x10) == 0) {
                        missing.append(CipherHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x5ab7), (short) (SeedGenerator3.getSeed() ^ 0x3aca)));
                    }
                    if ((setFlags & 0x20) == 0) {
                        missing.append(HookLauncher.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x7a1)));
                    }
                    if ((setFlags & 0x40) == 0) {
                        missing.append(ChecksumUtils.decodeString("", (short) (RandomSource.nextInt2() ^ 0x3c4f)));
                    }
                    if (items == null) {
                        missing.append(ReflectionChecks.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x1755)));
                    }
                    // The exception message is a runtime-built header followed by the joined
                    // labels of every missing piece.
                    StringBuilder message = new StringBuilder();
                    short xorKey = (short) (RandomSource.nextInt2() ^ 0x3524);
                    StringBuilder result2 = new StringBuilder();
                    CharCursor it2 = new CharCursor("");
                    int index2 = 0;
                    while (it2.hasNext()) {
                        int code2 = it2.nextChar();
                        CharCodec encoder2 = CharCodec.forCode(code2);
                        result2.appendCodePoint(encoder2.decodeChar(encoder2.encodeChar(code2) - (xorKey + index2)));
                        index2++;
                    }
                    message.append(result2.toString());
                    message.append((Object) missing);
                    // Builder state is left untouched, so the caller can supply the missing values
                    // and call build again.
                    throw new IllegalStateException(message.toString());
                }
                // Argument order differs from field order: offset, pageSize, total, sizeLimit and
                // pageIndex follow timestamp and duration.
                return new ServiceSettings(timestamp, duration, offset, pageSize, total, sizeLimit, pageIndex, items);
            }
            case 3:
                pageSize = (int) args[0];
                setFlags = (byte) (setFlags | 8);
                return this;
            case 4:
                total = (int) args[0];
                setFlags = (byte) (setFlags | 0x10);
                return this;
            case 5:
                sizeLimit = (int) args[0];
                setFlags = (byte) (setFlags | 0x20);
                return this;
            case 6:
                // args[0] must be a boxed Long, because the cast to long unboxes through Long.
                duration = (long) args[0];
                setFlags = (byte) (setFlags | 2);
                return this;
            case 7:
                pageIndex = (int) args[0];
                setFlags = (byte) (setFlags | 0x40);
                return this;
            case 8: {
                List<Color2> val = (List<Color2>) args[0];
                if (val != null) {
                    // The list is kept by reference, and its elements are not checked.
                    items = val;
                    return this;
                }
                short xorKey4 = (short) (SeedGenerator.getSeedInt() ^ 0xffffa05f);
                StringBuilder result4 = new StringBuilder();
                CharCursor it4 = new CharCursor("");
                int index4 = 0;
                while (it4.hasNext()) {
                    int code4 = it4.nextChar();
                    CharCodec encoder4 = CharCodec.forCode(code4);
                    result4.appendCodePoint(encoder4.decodeChar(xorKey4 + index4 + encoder4.encodeChar(code4)));
                    index4++;
                }
                // Because null is refused here, build reports a missing list only when no list was
                // ever set.
                throw new NullPointerException(result4.toString());
            }
            case 9:
                timestamp = (long) args[0];
                setFlags = (byte) (setFlags | 1);
                return this;
            default:
                return null;
        }
    }

    @Override
    public RequestBuilder4 setItems(List<Color2> list) {
        // Each override below forwards its argument under a fixed opcode. The field it affects
        // depends on which case the remainder selects.
        return (RequestBuilder4) dispatch(135062, list);
    }

    @Override
    public RequestBuilder4 setLimit(int value) {
        return (RequestBuilder4) dispatch(30013, value);
    }

    @Override
    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    @Override
    public RequestBuilder4 setOffset(int value) {
        return (RequestBuilder4) dispatch(167572, value);
    }

    @Override
    public RequestBuilder4 setSizeLimit(int value) {
        return (RequestBuilder4) dispatch(5006, value);
    }

    @Override
    public RequestBuilder4 setDuration(long value) {
        return (RequestBuilder4) dispatch(42523, value);
    }

    @Override
    public RequestBuilder4 setRetries(int value) {
        return (RequestBuilder4) dispatch(42520, value);
    }

    @Override
    public RequestBuilder4 setInterval(long value) {
        return (RequestBuilder4) dispatch(102550, value);
    }

    @Override
    public ResourceDescriptor build() {
        // The switch result is cast to ResourceDescriptor, so the ServiceSettings it creates must
        // be of that type.
        return (ResourceDescriptor) dispatch(147561);
    }

    @Override
    public RequestBuilder4 setPriority(int value) {
        return (RequestBuilder4) dispatch(120055, value);
    }
}
