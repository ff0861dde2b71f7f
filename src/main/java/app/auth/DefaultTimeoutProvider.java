package app.auth;

final class DefaultTimeoutProvider
        extends TimeoutProvider2 {
    private final int code;
    private final int level;
    private final Integer tag;
    private final Long stamp;

    private Object dispatchPrivate(int selector, Object... args) {
        int r = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (r) {
            case 1: {
                return this.code;
            }
            case 3: {
                return this.stamp;
            }
            case 4: {
                return this.tag;
            }
            case 6: {
                return this.level;
            }
            case 547: {
                boolean equal = true;
                Object o = args[0];
                if (o != this) {
                    if (o instanceof TimeoutProvider2) {
                        TimeoutProvider2 that = (TimeoutProvider2) o;
                        if (this.code == that.getRetryCount() && this.level == that.getLimit()) {
                            if (this.tag == null ? that.peekMillis() == null : this.tag.equals(that.peekMillis())) {
                                Long otherStamp = that.readMillis();
                                if (this.stamp == null ? otherStamp != null : !this.stamp.equals(otherStamp)) {
                                    equal = false;
                                }
                            } else {
                                equal = false;
                            }
                        } else {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
                return equal;
            }
            case 1168: {
                int h = ((this.code ^ 0xf4243) * 1000003 ^ this.level) * 1000003;
                h = (h ^ (this.tag == null ? 0 : this.tag.hashCode())) * 1000003;
                return h ^ (this.stamp != null ? this.stamp.hashCode() : 0);
            }
            case 2190: {
                StringBuilder builder = new StringBuilder();
                short prefixSeed = (short) (StateMixer.getSeedHash() ^ 0x209d);
                short prefixStep = (short) (StateMixer.getSeedHash() ^ 0x541a);
                int[] prefixBuf = new int[28];
                CharCursor prefixCursor = new CharCursor("");
                int prefixSize = 0;
                while (prefixCursor.hasNext()) {
                    int ch = prefixCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(ch);
                    prefixBuf[prefixSize] = codec.decodeChar((prefixSize * prefixStep ^ prefixSeed) + codec.encodeChar(ch));
                    prefixSize++;
                }
                StringBuilder builder1 = builder.append(new String(prefixBuf, 0, prefixSize)).append(this.code);
                short levelSeed = (short) (MersenneRandom.nextInt() ^ 0xffffdfa4);
                int[] levelBuf = new int[12];
                CharCursor levelCursor = new CharCursor("");
                int levelSize = 0;
                while (levelCursor.hasNext()) {
                    int ch = levelCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(ch);
                    levelBuf[levelSize] = codec.decodeChar((levelSeed ^ levelSize) + codec.encodeChar(ch));
                    levelSize++;
                }
                StringBuilder builder2 = builder1.append(new String(levelBuf, 0, levelSize)).append(this.level);
                short tagSeed = (short) (SeedGenerator2.getIntValue() ^ 0x22db);
                short tagStep = (short) (SeedGenerator2.getIntValue() ^ 0x1ef0);
                int[] tagBuf = new int[21];
                CharCursor tagCursor = new CharCursor("");
                int tagSize = 0;
                while (tagCursor.hasNext()) {
                    int ch = tagCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(ch);
                    tagBuf[tagSize] = codec.decodeChar(codec.encodeChar(ch) - (tagSize * tagStep ^ tagSeed));
                    tagSize++;
                }
                StringBuilder builder3 = builder2.append(new String(tagBuf, 0, tagSize)).append(this.tag);
                short stampSeed = (short) (SeedGenerator.getSeedInt() ^ 0xffffee8c);
                int[] stampBuf = new int[21];
                CharCursor stampCursor = new CharCursor("");
                int stampSize = 0;
                while (stampCursor.hasNext()) {
                    int ch = stampCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(ch);
                    stampBuf[stampSize] = codec.decodeChar(codec.encodeChar(ch) - (stampSeed ^ stampSize));
                    stampSize++;
                }
                StringBuilder builder4 = builder3.append(new String(stampBuf, 0, stampSize)).append(this.stamp);
                short suffixSeed = (short) (SeedGenerator2.getIntValue() ^ 0x21bd);
                int[] suffixBuf = new int[1];
                CharCursor suffixCursor = new CharCursor("");
                int suffixSize = 0;
                while (suffixCursor.hasNext()) {
                    int ch = suffixCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(ch);
                    suffixBuf[suffixSize] = codec.decodeChar(codec.encodeChar(ch)
                            - (KeyTable.keys[suffixSize % KeyTable.keys.length] ^ suffixSeed + suffixSize));
                    suffixSize++;
                }
                return builder4.append(new String(suffixBuf, 0, suffixSize)).toString();
            }
        }
        return super.dispatch(r, args);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) this.dispatchPrivate(158110, new Object[]{o});
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatchPrivate(26178, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) this.dispatchPrivate(239785, new Object[0]);
    }

    @Override
    public int getRetryCount() {
        return (Integer) this.dispatchPrivate(37516, new Object[0]);
    }

    @Override
    Integer peekMillis() {
        return (Integer) this.dispatchPrivate(55026, new Object[0]);
    }

    @Override
    public int getLimit() {
        return (Integer) this.dispatchPrivate(80038, new Object[0]);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return this.dispatchPrivate(selector, args);
    }

    @Override
    Long readMillis() {
        return (Long) this.dispatchPrivate(160067, new Object[0]);
    }

    DefaultTimeoutProvider(int code, int level, Integer tag, Long stamp) {
        this.code = code;
        this.level = level;
        this.tag = tag;
        this.stamp = stamp;
    }
}
