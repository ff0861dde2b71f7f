/*
 * Holds seven optional numeric metrics: four Doubles, two Integers and one Long. Each getter, and
 * equals, hashCode and toString, passes a fixed opcode to handle. Handle takes the opcode modulo a
 * seed-derived value and switches on the remainder; unmatched remainders go to
 * NumericMetrics.invoke. Equality and hashing cover all seven fields null-safely. Equals reads the
 * other side through NumericMetrics getters, so another implementation with the same values
 * compares equal.
 */
package app.auth;

final class NumericSnapshot extends NumericMetrics {
    /**
     * Stores the factor argument; equals compares it with the other object's getFactor.
     */
    private final Double first;
    /**
     * Stores the ratio argument, compared with getRatio.
     */
    private final Double second;
    /**
     * Stores the weight argument, compared with getWeight.
     */
    private final Double third;
    /**
     * Stores the score argument, compared with getScore.
     */
    private final Double fourth;
    /**
     * Stores the retryCount argument, compared with getRetryCount.
     */
    private final Integer firstInt;
    /**
     * Stores the maxRetries argument, compared with getMaxRetries.
     */
    private final Integer secondInt;
    /**
     * Stores the durationNanos argument, compared with getDurationNanos.
     */
    private final Long longValue;

    private Object handle(int opcode, Object... args) {
        // Only the remainder picks a case. Which getter reaches which field depends on the
        // getter's opcode constant together with this modulus.
        int op = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (op) {
            case 7: {
                return this.third;
            }
            case 8: {
                return this.fourth;
            }
            case 9: {
                return this.first;
            }
            case 10: {
                return this.second;
            }
            case 11: {
                return this.firstInt;
            }
            case 12: {
                return this.secondInt;
            }
            case 2: {
                return this.longValue;
            }
            // The labelled block is left by break only when all seven fields match. Falling out of
            // the nested ifs for any mismatch reaches the assignment that sets equal to false.
            case 547: {
                Object other = args[0];
                boolean equal = true;
                compare:
                {
                    // The same instance is equal without any field being read.
                    if (other != this) {
                        // Null and objects that are not NumericMetrics fail this test and end up
                        // unequal.
                        if (other instanceof NumericMetrics) {
                            NumericMetrics metrics = (NumericMetrics) other;
                            Double first = this.first;
                            // Null-safe comparison: two nulls match, a null on one side only does
                            // not. Double.equals treats NaN as equal to NaN and 0.0 as different
                            // from -0.0.
                            if (first == null ? metrics.getFactor() == null : first.equals(metrics.getFactor())) {
                                Double second = this.second;
                                if (second == null ? metrics.getRatio() == null : second.equals(metrics.getRatio())) {
                                    Double third = this.third;
                                    if (third == null ? metrics.getWeight() == null : third.equals(metrics.getWeight())) {
                                        Double fourth = this.fourth;
                                        if (fourth == null ? metrics.getScore() == null : fourth.equals(metrics.getScore())) {
                                            Integer firstInt = this.firstInt;
                                            if (firstInt == null ? metrics.getRetryCount() == null
                                                    : firstInt.equals(metrics.getRetryCount())) {
                                                Integer secondInt = this.secondInt;
                                                if (secondInt == null ? metrics.getMaxRetries() == null
                                                        : secondInt.equals(metrics.getMaxRetries())) {
                                                    Long longValue = this.longValue;
                                                    // The other side's value is read through its getter,
                                                    // so a subclass override of getDurationNanos takes
                                                    // part in the comparison.
                                                    Long otherLong = metrics.getDurationNanos();
                                                    if (longValue == null ? otherLong == null : longValue.equals(otherLong)) {
                                                        break compare;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        equal = false;
                    }
                }
                return equal;
            }
            // The hash starts from the first field's hash XOR 0xf4243 (which equals 1000003),
            // multiplied by 1000003. Each further field is XORed in and multiplied again, with
            // null counting as 0. The long is XORed in last with no multiply. It covers the same
            // fields as equals, so equal snapshots hash alike.
            case 1168: {
                Double doubleValue = this.first;
                // Integer overflow in these multiplications wraps silently, which is expected for
                // hash mixing.
                int hash = ((doubleValue == null ? 0 : doubleValue.hashCode()) ^ 0xf4243) * 1000003;
                doubleValue = this.second;
                hash = (hash ^ (doubleValue == null ? 0 : doubleValue.hashCode())) * 1000003;
                doubleValue = this.third;
                hash = (hash ^ (doubleValue == null ? 0 : doubleValue.hashCode())) * 1000003;
                doubleValue = this.fourth;
                hash = (hash ^ (doubleValue == null ? 0 : doubleValue.hashCode())) * 1000003;
                Integer intValue = this.firstInt;
                hash = (hash ^ (intValue == null ? 0 : intValue.hashCode())) * 1000003;
                intValue = this.secondInt;
                hash = (hash ^ (intValue == null ? 0 : intValue.hashCode())) * 1000003;
                Long longValue = this.longValue;
                return hash ^ (longValue == null ? 0 : longValue.hashCode());
            }
            // Concatenates decoded label text with each field in constructor order. Null fields
            // are appended as the text null by StringBuilder.
            case 2190: {
                StringBuilder builder = new StringBuilder()
                        .append(StringDecryptor.decodeWithKey("", (short) (ConstantsA.constant() ^ 0x21b1))).append(this.first)
                        .append(StringDecryptor.decodeWithShift("", (short) (StateMixer.getSeedHash() ^ 0x71dd)))
                        .append(this.second);
                short key = (short) (SeedGenerator3.getSeed() ^ 0x67ef);
                short offset = (short) (SeedGenerator3.getSeed() ^ 0x16b7);
                int[] buffer = new int[14];
                int index = 0;
                CharCursor cursor = new CharCursor("");
                // Each character is transformed using the position index, a key and an offset.
                // Only the first index entries of the fixed-size buffer end up in the string.
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(ch);
                    buffer[index] = codec.decodeChar(codec.encodeChar(ch) - (key + index) + offset);
                    index++;
                }
                StringBuilder builder2 = builder.append(new String(buffer, 0, index)).append(this.third)
                        .append(LookupStringDecoderB.decodeString("", (short) (ConfigValues.randomInt() ^ 0xa2a)))
                        .append(this.fourth)
                        .append(InvokeStrings.decode("", (short) (ConstantPool.nextInt2() ^ 0x134a),
                                (short) (ConstantPool.nextInt2() ^ 0x7fc7))).append(this.firstInt)
                        .append(FieldStrings.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffeb12),
                                (short) (SeedGenerator.getSeedInt() ^ 0xffffa0cf))).append(this.secondInt)
                        .append(ClassNames.decodeString("", (short) (ConfigValues.randomInt() ^ 0x4912),
                                (short) (ConfigValues.randomInt() ^ 0x6437))).append(this.longValue);
                short key2 = (short) (ConfigValues.randomInt() ^ 0x7c8);
                short offset2 = (short) (ConfigValues.randomInt() ^ 0x48e1);
                int[] buffer2 = new int[1];
                int index2 = 0;
                CharCursor cursor2 = new CharCursor("");
                // Same per-character loop, with its own key and offset, producing the closing
                // text.
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextChar();
                    CharCodec codec = CharCodec.forCode(ch);
                    buffer2[index2] = codec.decodeChar(key2 + index2 + codec.encodeChar(ch) + offset2);
                    index2++;
                }
                return builder2.append(new String(buffer2, 0, index2)).toString();
            }
        }
        // Remainders not handled here are passed to the parent with the reduced value.
        return super.invoke(op, args);
    }

    /**
     * Stores all arguments without checks, so any of them may be null. The parameter order fixes
     * the order used by equals, hashCode and toString.
     */
    NumericSnapshot(Double factor, Double ratio, Double weight, Double score, Integer retryCount, Integer maxRetries, Long durationNanos) {
        this.first = factor;
        this.second = ratio;
        this.third = weight;
        this.fourth = score;
        this.firstInt = retryCount;
        this.secondInt = maxRetries;
        this.longValue = durationNanos;
    }

    @Override
    public boolean equals(Object that) {
        return (boolean) this.handle(203128, that);
    }

    @Override
    public int hashCode() {
        return (int) this.handle(16174, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) this.handle(164755, new Object[0]);
    }

    /**
     * Each getter casts handle's result. The cast holds only if the getter's opcode reaches the
     * branch returning that field's type.
     */
    @Override
    Double getScore() {
        return (Double) this.handle(210092, new Object[0]);
    }

    @Override
    Integer getRetryCount() {
        return (Integer) this.handle(112556, new Object[0]);
    }

    /**
     * Exposes the same switch to outside callers, so a remainder handled here shadows the parent's
     * handling of it.
     */
    @Override
    public Object invoke(int opcode, Object... args) {
        return handle(opcode, args);
    }

    @Override
    Double getRatio() {
        return (Double) this.handle(5012, new Object[0]);
    }

    @Override
    Double getWeight() {
        return (Double) this.handle(82540, new Object[0]);
    }

    @Override
    Long getDurationNanos() {
        return (Long) this.handle(215088, new Object[0]);
    }

    @Override
    Integer getMaxRetries() {
        return (Integer) this.handle(215098, new Object[0]);
    }

    @Override
    Double getFactor() {
        return (Double) this.handle(87544, new Object[0]);
    }

}
