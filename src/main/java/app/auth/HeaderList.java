/*
 * Holds request headers as a flat list of name and value strings and gives it value semantics.
 * Equality and hashing follow the list's contents, and toString wraps the list in decoded text.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.util.List;

final class HeaderList extends RequestHeadersFactory {

    private final List<String> headerPairs;

    HeaderList(List<String> headerPairs) {
        // A null list is rejected at construction, so every other method can use headerPairs
        // without a null check.
        if (headerPairs == null) throw new NullPointerException(PhraseCodec.decode("", (short) (TweakSeed.value() ^ 0x2816)));
        this.headerPairs = headerPairs;
    }

    @Override
    public List<String> namesAndValues() {
        return headerPairs;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        // Any RequestHeadersFactory with an equal namesAndValues list counts as equal, not only
        // another HeaderList.
        if (other instanceof RequestHeadersFactory) {
            RequestHeaders that = (RequestHeadersFactory) other;
            return this.headerPairs.equals(that.namesAndValues()) ;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the list hash with a constant, so two instances with equal lists hash alike, which
        // matches equals.
        return 1000003 ^ headerPairs.hashCode();
    }

    @Override
    public String toString() {
        // Decodes the text placed before and after the header pairs
        short key = (short) (OffsetSeed.value() ^ 0xffffb8c1);
        // The array length caps how many code points the loop can store. Each code point is
        // shifted inside its GlyphMap by a table entry combined with the key and its position.
        int[] prefixPoints = new int[37];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.nextCodePoint();
            GlyphMap map = GlyphMap.forCodePoint(codePoint);
            prefixPoints[prefixLength] = map.fromIndex(map.toIndex(codePoint)
                    - (KeyTable.VALUES[prefixLength % KeyTable.VALUES.length] ^ key + prefixLength));
            prefixLength++;
        }
        short suffixKey = (short) (MaskSeed.value() ^ 0xf8e);
        int[] suffixPoints = new int[1];
        CodePointReader suffixReader = new CodePointReader("");
        int suffixLength = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.nextCodePoint();
            GlyphMap map = GlyphMap.forCodePoint(codePoint);
            suffixPoints[suffixLength] = map.fromIndex(suffixKey + suffixKey + suffixKey + suffixLength
                    + map.toIndex(codePoint));
            suffixLength++;
        }
        return new String(prefixPoints, 0, prefixLength) +
                headerPairs +
                new String(suffixPoints, 0, suffixLength);
    }

}
