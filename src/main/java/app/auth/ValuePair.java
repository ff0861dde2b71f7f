/*
 * Immutable pair of two non-null HexValue parts that acts as a CompositeKey. The constructor
 * rejects a null first or second part with a NullPointerException carrying a decoded message. The
 * accessors, equals and hashCode all run through dispatchValue, which matches against any
 * CompositeKey by its left and right parts.
 */
package app.auth;

abstract class ValuePair extends CompositeKey {
    private final HexValue first;
    private final HexValue second;

    ValuePair(HexValue first, HexValue second) {
        if (first == null) {
            short seedInt = (short) (SeedGenerator.getSeedInt() ^ (-2532));
            int[] chars = new int[15];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int idx = cursor.nextChar();
                CharCodec charCodec = CharCodec.forCode(idx);
                int encodeChar = charCodec.encodeChar(idx);
                int offset = seedInt + i;
                int keyValue = KeyTable.values[i % KeyTable.values.length];
                // Each character is shifted back by the XOR of the seed-plus-position offset and a
                // KeyTable entry chosen by cycling through the table.
                chars[i] = charCodec.decodeChar(encodeChar - (offset ^ keyValue));
                i++;
            }
            throw new NullPointerException(new String(chars, 0, i));
        }
        this.first = first;
        // first is assigned before second is checked, but the throw aborts construction, so no
        // half-built pair escapes.
        if (second != null) {
            this.second = second;
            return;
        }
        throw new NullPointerException(HookLauncher.decodeString("Rxrq(tymagAldd", (short) (ConstantsA.getValue() ^ 27640)));
    }

    private Object dispatchValue(int selector, Object... args) {
        boolean equal = true;
        int index = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        // Remainder 1 returns second, 3 first, 547 the equality result and 1168 the hash; other
        // remainders go to CompositeKey's dispatchInstance with the reduced value.
        if (index == 1) {
            return this.second;
        }
        if (index == 3) {
            return this.first;
        }
        if (index == 547) {
            Object other = args[0];
            if (other != this) {
                if (!(other instanceof CompositeKey)) {
                    equal = false;
                } else if (!this.first.equals(((CompositeKey) other).getLeft()) || !this.second.equals(((CompositeKey) other).getRight())) {
                    equal = false;
                }
            }
            return Boolean.valueOf(equal);
        } else if (index != 1168) {
            return super.dispatchInstance(index, args);
        } else {
            int h = this.first.hashCode();
            int h2 = this.second.hashCode();
            // Folds first then second with the multiplier 1000003, so swapping the parts normally
            // changes the hash. For example, with both hashes 0, 1000003 times 1000003 wraps to
            // -721379959, and XOR with 0 leaves -721379959.
            return Integer.valueOf(((h ^ 1000003) * 1000003) ^ h2);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) dispatchValue(165613, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchValue(63693);
    }

    @Override
    public HexValue getRight() {
        return (HexValue) dispatchValue(7504);
    }

    @Override
    public Object dispatchInstance(int selector, Object... args) {
        return dispatchValue(selector, args);
    }

    @Override
    public HexValue getLeft() {
        return (HexValue) dispatchValue(247602);
    }
}
