/*
 * Holds an AppDescriptor, an optional name and a list of SerializableInfo items, and gives them
 * value semantics against any ConfigAdapter. The constructor rejects a null descriptor or item
 * list, while the name may be null. Getters, equals, hashCode, toString and getConfig each pass a
 * fixed selector to one private dispatcher, which reduces it modulo a KeyProvider2-derived key;
 * execute exposes that dispatcher publicly.
 */
package app.auth;

import java.util.List;

abstract class ListInfo extends ConfigAdapter {

    /**
     * Never null after construction; equality and hashing call methods on it directly.
     */
    private final AppDescriptor info;

    private final String name;

    private final List<SerializableInfo> items;

    @Override
    public AppDescriptor getHandle() {
        return (AppDescriptor)this.dispatch(137526);
    }

    @Override
    public List<SerializableInfo> listItems() {
        return (List)this.dispatch(180073);
    }

    @Override
    public String getName() {
        return (String)this.dispatch(55024);
    }

    /**
     * The descriptor is checked before the items, so with both null only the descriptor error is
     * thrown.
     */
    ListInfo(AppDescriptor info, String name, List<SerializableInfo> items) {
        if(info == null) {
            // The message is built from an iterator's code points, each offset by a
            // KeyProviderD-derived key XORed with the index.
            short key = (short)(KeyProviderD.getValue() ^ 0x19df);
            int[] chars = new int[11];
            CodePointIterator iterator = new CodePointIterator("");

            int count;
            for(count = 0; iterator.hasNext(); ++count) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar((key ^ count) + codec.encodeChar(codePoint));
            }

            String message = new String(chars, 0, count);
            throw new NullPointerException(message);
        } else {
            this.info = info;
            // The name is stored unchecked; equality and hashing treat null as a distinct value.
            this.name = name;
            if(items == null) {
                short first = (short)(KeySourceE.getKey() ^ 0xffffcc99);
                short second = (short)(KeySourceE.getKey() ^ 0xfffff307);
                int[] chars = new int[15];
                CodePointIterator iterator = new CodePointIterator("");

                int count;
                for(count = 0; iterator.hasNext(); ++count) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[count] = codec.decodeChar((count * second ^ first) + codec.encodeChar(codePoint));
                }

                String message = new String(chars, 0, count);
                throw new NullPointerException(message);
            } else {
                this.items = items;
            }
        }
    }

    // Routes calls by the selector reduced modulo a runtime key.
    private Object dispatch(int selector, Object... args) {
        switch(selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
        case 1:
            return this.items;
        case 2:
            return this.name;
        case 3:
            // Each time this case is reached, it builds a new TransactionBuilder over this
            // instance; nothing is cached.
            return new TransactionBuilder(this);
        case 547: {
            // Needs args[0]; calling the equality case with no arguments fails on the array
            // access.
            Object other = args[0];
            boolean result = true;
            if(other != this) {
                if(other instanceof ConfigAdapter) {
                    ConfigAdapter that = (ConfigAdapter)other;
                    // Equality requires an equal descriptor, a null-aware name match and
                    // List.equals on items, so item order counts.
                    if(this.info.equals(that.getHandle())) {
                        if((this.name == null ? that.getName() != null : !this.name.equals(that.getName()))
                                || !this.items.equals(that.listItems())) {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }

            return result;
        }
        case 1168: {
            // Same 1000003 multiply-and-XOR scheme as the descriptor classes; a null name
            // contributes 0.
            int hash = (this.info.hashCode() ^ 1000003) * 1000003;
            return (hash ^ (this.name != null ? this.name.hashCode() : 0)) * 1000003 ^ this.items.hashCode();
        }
        case 2190: {
            // Output places fixed fragments around the descriptor, name and items, with one
            // closing fragment after the items.
            StringBuilder builder = new StringBuilder();
            short first = (short)(KeyProvider2.getSeed() ^ 0x33fa);
            short second = (short)(KeyProvider2.getSeed() ^ 0xc1c);
            int[] chars = new int[30];
            CodePointIterator iterator = new CodePointIterator("");

            int count;
            for(count = 0; iterator.hasNext(); ++count) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (count * second ^ first));
            }

            builder.append(new String(chars, 0, count)).append(this.info);
            first = (short)(KeySourceE.getKey() ^ 0xffff91e5);
            chars = new int[11];
            iterator = new CodePointIterator("");

            for(count = 0; iterator.hasNext(); ++count) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (first ^ count));
            }

            builder.append(new String(chars, 0, count)).append(this.name)
                    .append(ClassNameDecoder.decodeString("", (short)(ConfigValues.randomInt() ^ 0x5d88)))
                    .append(this.items);
            first = (short)(KeyProviderC.getSeedInt() ^ 0xffffc340);
            chars = new int[1];
            iterator = new CodePointIterator("");

            for(count = 0; iterator.hasNext(); ++count) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar(first + first + first + count + codec.encodeChar(codePoint));
            }

            return builder.append(new String(chars, 0, count)).toString();
        }
        case 2472:
            // The descriptor is returned directly, not copied.
            return this.info;
        default:
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Unboxes the dispatcher result, so the selector must reach the case that yields a
        // Boolean.
        return ((Boolean)this.dispatch(243144, other)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer)this.dispatch(91204)).intValue();
    }

    @Override
    public String toString() {
        return (String)this.dispatch(119737);
    }

    @Override
    public ProfileBuilder getConfig() {
        return (ProfileBuilder)this.dispatch(82536);
    }

    @Override
    public Object execute(int selector, Object... args) {
        return this.dispatch(selector, args);
    }
}
