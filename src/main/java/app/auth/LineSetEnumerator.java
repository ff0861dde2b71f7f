/*
 * Builds a set of distinct entries, either from a text file or from a delimited string, and hands
 * them out one at a time through Enumeration. Both loaders reset uniqueLines, feed each line or
 * piece through addEntry, and only then create the iterator, so hasMoreElements and nextElement
 * work only after a loader has run. addEntry splits a line into columns and ignores it if there
 * are too few. Otherwise it joins the sixth column with any extra columns. When that path starts
 * with one of two decoded prefixes, it may keep only the text after a separator.
 */
package app.auth;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public class LineSetEnumerator implements Enumeration {

    /**
     * Duplicates collapse here, so iteration follows HashSet order and not input order.
     */
    public HashSet<String> uniqueLines;
    public Iterator<String> lines;

    public LineSetEnumerator(final String fileList) {
        this.loadText(fileList);
    }

    public LineSetEnumerator() throws IOException {
        // Both values come from RandomSource and feed the per-character key used to decode the
        // path below.
        final short seed = (short) (RandomSource.nextInt2() ^ 25768);
        final short keyOffset = (short) (RandomSource.nextInt2() ^ 30058);

        // The decoded path can hold at most 15 characters.
        int[] charCodes = new int[15];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        // decode the embedded file path
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(c);
            c = charCodec.encodeChar(c);
            // Operator precedence makes this subtract the KeyTable entry at i modulo the table
            // length, XORed with (i * keyOffset + seed).
            c -= KeyTable.table[i % KeyTable.table.length] ^ i * keyOffset + seed;
            c = charCodec.decodeChar(c);

            charCodes[i++] = c;
        }
        String decrypted = new String(charCodes, 0, i);
        final File file = new File(decrypted);
        this.loadFile(file);
    }

    public boolean hasMoreElements() {
        return this.lines.hasNext();
    }

    public String nextElement() {
        return this.lines.next();
    }

    public void loadFile(final File file) throws IOException {
        // A null file is reported as FileNotFoundException before any state changes.
        if (file == null) {
            throw new FileNotFoundException();
        }
        // Any set from an earlier load is replaced, not merged.
        this.uniqueLines = new HashSet<>();

        try (final FileReader fr = new FileReader(file);
             final BufferedReader br = new BufferedReader(fr)) {

            String line;
            while ((line = br.readLine()) != null) {
                this.addEntry(line);
            }
        }
        // The iterator is taken only after every line is added. A HashSet iterator fails on its
        // next use if the set changes afterwards.
        this.lines = this.uniqueLines.iterator();
    }

    public void loadText(final String fileList) {
        this.uniqueLines = new HashSet<>();
        short seed = (short) (SeedGenerator3.getSeed() ^ 18417);
        short seed1 = (short) (SeedGenerator3.getSeed() ^ 0x6180);

        // The separator is decoded from the two seeds. String.split treats it as a regular
        // expression.
        String decoded = TextBuilder.buildText("", seed, seed1);
        final String[] files = fileList.split(decoded);

        for (final String file : files) {
            this.addEntry(file);
        }
        this.lines = this.uniqueLines.iterator();
    }

    public void addEntry(final String line) {
        int seedInt = SeedGenerator2.getIntValue() ^ 0xce0ec1d3;
        int seedInt5 = MersenneRandom.nextInt() ^ 0x31912ae5;
        final String columnSeparator;
        short seed5 = (short) (seedInt ^ MersenneRandom.nextInt());
        short seed6 = (short) (seedInt5 ^ MersenneRandom.nextInt());
        int[] charCodes2 = new int[3];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        // decode the column separator
        while (charCursor2.hasNext()) {
            int c2 = charCursor2.nextChar();
            CharCodec charCodec2 = CharCodec.forCode(c2);
            c2 = charCodec2.encodeChar(c2);
            // Precedence makes this add ((i2 * seed6) XOR seed5) to each character.
            c2 += i2 * seed6 ^ seed5;
            c2 = charCodec2.decodeChar(c2);

            charCodes2[i2++] = c2;
        }
        String decrypted2 = new String(charCodes2, 0, i2);
        columnSeparator = decrypted2;
        // split reads the decoded separator as a regular expression and drops trailing empty
        // tokens.
        String[] tokens = line.split(columnSeparator);
        final int minTokens = SeedGenerator3.getSeed() ^ 0xed250d32;
        // Lines with fewer columns than the derived minimum are ignored. Reading tokens[5] next
        // needs at least six columns.
        if (tokens.length < minTokens) {
            return;
        }
        String path = tokens[5];
        // Columns past the minimum are appended to the path, each preceded by a decoded joiner,
        // which rejoins text that the split broke apart.
        if (tokens.length > minTokens) {
            for (int i = (SeedGenerator3.getSeed() ^ 0xed250d32); i < tokens.length; i++) {
                path += ErrorCode2.decodeString("", (short) (ConstantsA.value() ^ 6269)) + tokens[i];
            }
        }

        short prefixSeed = (short) (ConstantsA.value() ^ 0xba8375e5 ^ ConstantsA.value());
        short prefixStep = (short) (ConstantsA.value() ^ 0x219d);
        int[] prefixCodes = new int[10];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int c = prefixCursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(c);
            c = charCodec.encodeChar(c);
            // Precedence makes this subtract ((prefixLength * prefixStep) XOR prefixSeed) from
            // each character.
            c -= prefixLength * prefixStep ^ prefixSeed;
            c = charCodec.decodeChar(c);

            prefixCodes[prefixLength++] = c;
        }

        // A path starting with either decoded prefix is searched for a separator from a derived
        // start index. Any other path is stored whole.
        if (path.startsWith(new String(prefixCodes, 0, prefixLength)) ||
                path.startsWith(SdkBootstrap.decodeText("", (short) (SeedGenerator3.getSeed() ^ 8713)))) {

            final int prefixEnd = path.indexOf(
                    DelimiterText.decodeString("", (short) (RandomSource.nextInt2() ^ 0xefe453a8 ^ SeedGenerator2.getIntValue())),
                    StateMixer.getSeedHash() ^ 0xcd475d9e);
            // If the separator is not found, control falls through and the full path is stored.
            if (prefixEnd != -1) {
                // Keeps only the text after a one-character separator. For example, a separator at
                // index 4 in "abcd/xyz" stores "xyz".
                final String hostName = path.substring(prefixEnd + 1);
                this.uniqueLines.add(hostName);
                return;
            }
        }
        this.uniqueLines.add(path);
    }
}
