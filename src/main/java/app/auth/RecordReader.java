/*
 * Enumerates records from lines read from a given string or from a file at a computed path. Entry
 * lines have a hex prefix before a separator character. A record starts at an entry line that
 * contains the delimiter and takes the following lines that pass isRecordStart, joined by a
 * decoded word. pendingLine is a one-line pushback that returns the next entry line to the reader
 * after it ends a record. nextElement wraps each record in a LimitSpec, and close ends the
 * enumeration.
 */
package app.auth;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class RecordReader implements Enumeration, AutoCloseable {
    private final BufferedReader reader;
    private final String delimiter;

    /**
     * True from the start even for empty input. The first nextElement then reads null, clears this
     * flag and throws NoSuchElementException.
     */
    private boolean hasMore = true;
    /**
     * Holds one line returned by lookahead; nextLine hands it out before reading again.
     */
    private String pendingLine = null;

    public RecordReader(String raw, String sep) {
        this.delimiter = sep;
        this.reader = new BufferedReader(new StringReader(raw));
    }

    public static int readInt(DataInputStream input) throws IOException {
        // readInt is big-endian, so reversing the bytes gives a little-endian value. For example,
        // the bytes 01 00 00 00 yield 1.
        return Integer.reverseBytes(input.readInt());
    }

    public RecordReader(String sep) throws IOException {
        String path = ReflectionUtils.transformText("", (short) (ConstantsA.value() ^ 0x1107));
        File file = new File(path);
        // A missing or unreadable file fails with an IOException that has no message, before any
        // reader is opened.
        if (!file.exists() || !file.canRead()) {
            throw new IOException();
        }
        this.delimiter = sep;
        this.reader = new BufferedReader(new FileReader(file));
    }

    private boolean isEntryLine(String line) {
        int pos = line.indexOf(StateMixer.getSeedHash() ^ 0xcd475db9);
        // The separator must have at least one character before it and one after it. It must also
        // be under a bound from MersenneRandom, and the prefix before it must be hex-range
        // characters only.
        return pos > 0
                && pos < (MersenneRandom.nextInt() ^ 0xce6e88b8)
                && pos < line.length() - 1
                && isHexRange(line, 0, pos);
    }

    private String nextLine() throws IOException {
        if (pendingLine != null) {
            String line = pendingLine;
            pendingLine = null;
            return line;
        }
        return reader.readLine();
    }

    /**
     * Skips non-entry lines and pushes the first entry line back, or marks the end of input.
     */
    private void advance() throws IOException {
        while (true) {
            String candidate = nextLine();
            if (candidate == null) {
                hasMore = false;
                break;
            }
            if (isEntryLine(candidate)) {
                pendingLine = candidate;
                break;
            }
        }
    }

    private boolean isRecordStart(String s) {
        // A continuation line needs at least four characters, an uppercase ASCII first letter and
        // a decoded marker substring.
        if (s.length() < 4) return false;
        char c0 = s.charAt(0);
        if (c0 < 'A' || c0 > 'Z') return false;
        return s.contains(StringTools.decodeString("", (short) (EnsureFalseFast.getPasswordLength() ^ 0x212eef7b ^ SeedGenerator2.getIntValue()), (short) (SeedGenerator2.getIntValue() ^ 0x59cd)));
    }

    private boolean isHexRange(String s, int i, int end) {
        // The range bounds come from runtime values. An empty range returns true, but the pos > 0
        // check in isEntryLine never asks for one.
        while (i < end) {
            char ch = s.charAt(i);
            boolean validHex = (ch >= (ConstantsA.value() ^ 0xba831f51) && ch <= '9')
                    || (ch >= (StateMixer.getSeedHash() ^ 0xcd475df5) && ch <= 'f')
                    || (ch >= (SeedSource.value() ^ 0xefe45cd1) && ch <= (EnvironmentChecker.getState() ^ 0xed250d72));
            if (!validHex) return false;
            i++;
        }
        return true;
    }

    private String readEntry() throws IOException {
        String line;
        while (true) {
            line = nextLine();
            if (line == null) {
                hasMore = false;
                return null;
            }
            // Non-entry lines are dropped. An entry line without the delimiter triggers advance,
            // so the next entry line is retried.
            if (!isEntryLine(line)) continue;
            if (line.contains(delimiter)) break;
            advance();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(line);

        String word = CipherHelper2.decodeText("", (short) (EnsureFalseFast.getPasswordLength() ^ 0xffff977f));
        // The word is also appended after each continuation line, so every record ends with it.
        sb.append(word);

        String peek;
        while (true) {
            peek = nextLine();
            if (peek == null) {
                hasMore = false;
                break;
            }
            if (!isEntryLine(peek)) {
                // Continuation lines are joined with the separator and reading goes on.
                if (isRecordStart(peek)) {
                    sb.append(peek);
                    sb.append(word);
                }
                // Lines that are neither entries nor record starts are dropped without ending the
                // record.
                continue;
            }
            // The next entry line ends this record and is pushed back for the following call.
            pendingLine = peek;
            break;
        }

        return sb.toString();
    }

    @Override
    public boolean hasMoreElements() {
        return hasMore;
    }

    @Override
    public LimitSpec nextElement() {
        if (!hasMoreElements()) throw new NoSuchElementException();
        String entry = "";
        try {
            entry = readEntry();
            // An IOException is swallowed, so entry keeps its empty-string value and a LimitSpec
            // of "" is returned.
            if (entry == null) throw new NoSuchElementException();
        } catch (IOException ignored) {
        }
        return new LimitSpec(entry);
    }

    @Override
    public void close() throws IOException {
        // Clears the flag first, so hasMoreElements reports false even if closing the reader
        // throws.
        hasMore = false;
        if (reader != null) reader.close();
    }
}
