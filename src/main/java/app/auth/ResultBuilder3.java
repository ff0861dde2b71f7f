/*
 * Builds an InitialAuthRequest from a list of key entries and an optional name. withItems() and
 * withName() store their argument and return this for chaining, and build() wraps both in an
 * ItemListResult. The list must be set before build(): null is refused when passed in, and
 * building without a list throws IllegalStateException.
 */
package app.auth;

import java.util.List;

class ResultBuilder3 extends ConfigBuilder4 {
    /**
     * Set only by withItems(), which rejects null, so it is null only until that call succeeds.
     */
    private List<KeyEntry> items;
    /**
     * May stay null; build() passes it on unchanged.
     */
    private String name;

    @Override
    public ConfigBuilder4 withItems(List<KeyEntry> items) {
        return (ConfigBuilder4) dispatchBuilder(145061, items);
    }

    @Override
    public ConfigBuilder4 withName(final String name) {
        return (ConfigBuilder4) dispatchBuilder(207585, name);
    }

    @Override
    public InitialAuthRequest build() {
        return (InitialAuthRequest) dispatchBuilder(107544);
    }

    // Unhandled ids are passed on to the superclass already reduced.
    private Object dispatchBuilder(int id, Object... args) {
        // Each public method passes a fixed id, and the remainder of that id modulo the
        // seed-derived divisor picks its case.
        int selector = id % (KeyProvider2.getSeed() ^ 0xED2504F1);
        switch (selector) {
            case 1: {
                if (this.items == null) {
                    // The message is assembled from two pieces, each produced by shifting code
                    // points by seed-derived amounts plus their position.
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (MaskSource.getSeed() ^ 0x3aae);
                    int[] chars = new int[28];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        chars[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + length));
                        length++;
                    }
                    StringBuilder prefixed = builder.append(new String(chars, 0, length));
                    short offset = (short) (ShiftSource.getSeed() ^ 0x28a2);
                    short shift = (short) (ShiftSource.getSeed() ^ 0x4069);
                    int[] suffixChars = new int[13];
                    CodePointReader suffixReader = new CodePointReader("");
                    int suffixLength = 0;
                    while (suffixReader.hasNext()) {
                        int codePoint = suffixReader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        suffixChars[suffixLength] = mapper.fromValue(mapper.toValue(codePoint) - (offset + suffixLength) + shift);
                        suffixLength++;
                    }
                    // Thrown in place of a result, so a build without items never yields a
                    // request.
                    throw new IllegalStateException(prefixed.append(new String(suffixChars, 0, suffixLength)).toString());
                }
                // Reached only once items are set; name may still be null here.
                return new ItemListResult(this.items, this.name);
            }
            case 2:
                // Unlike items, no null check is made, and a later call replaces the earlier name.
                this.name = (String) args[0];
                return this;
            case 3: {
                List<KeyEntry> items = (List<KeyEntry>) args[0];
                // A null list is refused at set time with NullPointerException, so any list stored
                // before is kept.
                if (items == null) {
                    short key = (short) (KeySource.getSeed() ^ 0x4917);
                    int[] chars = new int[17];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        int value = mapper.toValue(codePoint);
                        chars[length] = mapper.fromValue((KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + key + length) + value);
                        length++;
                    }
                    throw new NullPointerException(new String(chars, 0, length));
                } else {
                    // The caller's list reference itself is stored, so changes made to it before
                    // build() are seen by build().
                    this.items = items;
                    return this;
                }
            }
        }
        // Any other remainder returns null, which the public methods cast and return unchanged.
        return null;
    }

    public Object dispatch(int id, Object... args) {
        return dispatchBuilder(id, args);
    }
}
