/*
 * A static logging facade that formats messages, splits long text into chunks of at most 3900
 * characters, and writes each line either to android.util.Log at the requested priority or, once
 * enable has been called, to standard output. Each public method passes a per-level gate and then
 * calls writeLine or writeWithCause; writeWithCause hands over-long text to writeChunked, which
 * calls back with pieces short enough not to split again. As shown, every level gate returns
 * false, so none of the public methods produce output. When an android.util.Log call throws,
 * printFallback may echo the line to standard output.
 */
package app.auth;

import android.util.Log;

public class Logger {
    /**
     * This is 3900 characters; any content longer than this is split by writeChunked before it
     * reaches android.util.Log.
     */
    private static final int maxChunkLength = 1300 * 3;

    private static final int reservedLimit = 99;

    // When set, output goes to standard output instead of android.util.Log
    private static boolean enabled;

    /**
     * Computed once at class initialisation from TextDecoder and a seed value; callers may pass it
     * as their tag.
     */
    public static final String TAG = TextDecoder.decode("", (short) (TagSeed.value() ^ 0x476));

    private Logger() {
    }

    /**
     * Writes a single line with no throwable attached.
     */
    private static void writeLine(final String tag, final String content, final int level) {
        writeWithCause(tag, content, level, null);
    }

    /**
     * Emits consecutive slices of maxChunkLength characters, then the remainder if it is
     * non-empty, all without the throwable. The throwable goes last, with empty content, so its
     * stack trace is logged once. For 8000 characters this gives lines of 3900, 3900 and 200, then
     * the cause line.
     */
    private static void writeChunked(final String tag, final String content, final int level, final Throwable cause) {
        String remaining = content;
        for (; remaining.length() > maxChunkLength; remaining = remaining.substring(maxChunkLength)) {
            writeLine(tag, remaining.substring(0, maxChunkLength), level);
        }
        if (remaining.length() > 0) {
            writeLine(tag, remaining, level);
        }
        if (cause != null) {
            writeWithCause(tag, "", level, cause);
        }
    }

    /**
     * Builds the line as prefix, then computed text, then content, and routes it to standard
     * output or to android.util.Log by level. Content over maxChunkLength goes to writeChunked
     * instead, so every line written here fits in one chunk.
     */
    private static void writeWithCause(final String tag, final String content, final int level, final Throwable cause) {
        if (content.length() > maxChunkLength) {
            writeChunked(tag, content, level, cause);
            return;
        }
        final String prefix = MessageFormatter.linePrefix();
        final StringBuilder builder = new StringBuilder().append(prefix);
        // Decodes an obfuscated constant
        final short base = (short) (BodySeed.value() ^ 0x6103);
        final short offset = (short) (BodySeed.value() ^ 0x7dc);
        // Holds at most two code points, so a longer source text would overflow the array.
        final int[] decoded = new int[2];
        final CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final GlyphMap glyph = GlyphMap.forChar(codePoint);
            decoded[length] = glyph.fromValue(base + length + glyph.toValue(codePoint) - offset);
            length++;
        }
        final String text = builder.append(new String(decoded, 0, length)).append(content).toString();
        final boolean console = enabled;
        // Decodes the obfuscated tag format
        final short tagBase = (short) (DispatchSeed.value() ^ 0x229f);
        final short tagStep = (short) (DispatchSeed.value() ^ 0x72b6);
        // Room for seven code points of the tag format.
        final int[] tagChars = new int[7];
        final CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            final int codePoint = tagReader.next();
            final GlyphMap glyph = GlyphMap.forChar(codePoint);
            final int value = glyph.toValue(codePoint);
            tagChars[tagLength] = glyph.fromValue((KeyTable.values[tagLength % KeyTable.values.length] ^ tagBase + tagBase + tagLength * tagStep) + value);
            tagLength++;
        }
        // MessageFormatter.wrapMessage combines tagFormat with the caller's tag to form the tag
        // written below.
        final String tagFormat = new String(tagChars, 0, tagLength);
        // In console mode the throwable is not printed; only the tag and text are.
        if (console) {
            System.out.println(MessageFormatter.wrapMessage(tagFormat, tag) + text);
            return;
        }
        try {
            // Any level other than DEBUG, INFO or WARN, including VERBOSE and ASSERT, is written
            // as an error.
            if (level == Log.DEBUG) {
                Log.d(MessageFormatter.wrapMessage(tagFormat, tag), text, cause);
            } else if (level == Log.INFO) {
                Log.i(MessageFormatter.wrapMessage(tagFormat, tag), text, cause);
            } else if (level == Log.WARN) {
                Log.w(MessageFormatter.wrapMessage(tagFormat, tag), text, cause);
            } else {
                Log.e(MessageFormatter.wrapMessage(tagFormat, tag), text, cause);
            }
        } catch (Exception e) {
            printFallback(tag, cause, text, e);
        }
    }

    // Falls back to standard output when android.util.Log failed with a matching runtime error
    private static void printFallback(final String tag, final Throwable cause, final String text, final Exception failure) {
        // Only a RuntimeException whose message contains the computed text triggers the fallback;
        // any other failure leaves nothing written.
        if (failure instanceof RuntimeException && failure.getMessage() != null) {
            final String message = failure.getMessage();
            final short base = (short) (FilterSeed.value() ^ 0x18b);
            final short offset = (short) (FilterSeed.value() ^ 0x39fd);
            final int[] decoded = new int[85];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final GlyphMap glyph = GlyphMap.forChar(codePoint);
                decoded[length] = glyph.fromValue(glyph.toValue(codePoint) - (base + length) + offset);
                length++;
            }
            if (message.contains(new String(decoded, 0, length))) {
                System.out.println(MessageFormatter.wrapMessage(TextUnscrambler.unscramble("",
                        (short) (PrefixSeed.value() ^ 0xffffd3bd)), tag) + text);
                // Here the stack trace goes to standard output as well, unlike the console mode,
                // which drops the throwable.
                if (cause != null) {
                    cause.printStackTrace(System.out);
                }
            }
        }
    }

    /**
     * The message is formatted with its args through MessageFormatter only after the gate passes,
     * so a disabled level costs no formatting.
     */
    public static void debug(final String tag, final Object message, final Object... args) {
        if (isDebugEnabled()) {
            writeLine(tag, MessageFormatter.formatMessage(message, args), android.util.Log.DEBUG);
        }
    }

    /**
     * There is no separate message here: only args are formatted, and the throwable is attached to
     * that line.
     */
    public static void debugWithCause(final String tag, final Throwable cause, final Object... args) {
        if (isDebugEnabled()) {
            writeWithCause(tag, MessageFormatter.formatArgs(args), android.util.Log.DEBUG, cause);
        }
    }

    /**
     * This is the public gate for debug, debugWithCause and the aliases routed to them; it returns
     * false, so debug output is suppressed.
     */
    public static boolean isDebugEnabled() {
        return false;
    }

    public static void info(final String tag, final Object message, final Object... args) {
        if (isInfoEnabled()) {
            writeLine(tag, MessageFormatter.formatMessage(message, args), android.util.Log.INFO);
        }
    }

    public static void infoWithCause(final String tag, final Throwable cause, final Object... args) {
        if (isInfoEnabled()) {
            writeWithCause(tag, MessageFormatter.formatArgs(args), android.util.Log.INFO, cause);
        }
    }

    /**
     * This is the gate for info, infoWithCause, log and logMessage.
     */
    private static boolean isInfoEnabled() {
        return false;
    }

    public static void warn(final String tag, final Object message, final Object... args) {
        if (isWarnEnabled()) {
            writeLine(tag, MessageFormatter.formatMessage(message, args), android.util.Log.WARN);
        }
    }

    public static void warnWithCause(final String tag, final Throwable cause, final Object... args) {
        if (isWarnEnabled()) {
            writeWithCause(tag, MessageFormatter.formatArgs(args), android.util.Log.WARN, cause);
        }
    }

    /**
     * This is the gate for warn and warnWithCause; no alias routes here.
     */
    private static boolean isWarnEnabled() {
        return false;
    }

    public static void error(final String tag, final Object message, final Object... args) {
        if (isErrorEnabled()) {
            writeLine(tag, MessageFormatter.formatMessage(message, args), android.util.Log.ERROR);
        }
    }

    public static void errorWithCause(final String tag, final Throwable cause, final Object... args) {
        if (isErrorEnabled()) {
            writeWithCause(tag, MessageFormatter.formatArgs(args), android.util.Log.ERROR, cause);
        }
    }

    /**
     * This is the gate for error, errorWithCause and the four throwable aliases below.
     */
    private static boolean isErrorEnabled() {
        return false;
    }

    /**
     * Switches all later output to standard output; no method clears the flag, so the switch lasts
     * for the life of the class.
     */
    public static void enable() {
        enabled = true;
    }

    /**
     * trace, verbose, debugValue and debugWithData all forward unchanged to debug, so they share
     * its level and its gate.
     */
    public static void trace(final String tag, final Object message, final Object... args) {
        debug(tag, message, args);
    }

    public static void verbose(final String tag, final Object message, final Object... args) {
        debug(tag, message, args);
    }

    public static void debugValue(final String tag, final Object message, final Object... args) {
        debug(tag, message, args);
    }

    public static void debugWithData(final String tag, final Object message, final Object... args) {
        debug(tag, message, args);
    }

    public static void traceWithCause(final String tag, final Throwable cause, final Object... args) {
        debugWithCause(tag, cause, args);
    }

    /**
     * log and logMessage forward unchanged to info.
     */
    public static void log(final String tag, final Object message, final Object... args) {
        info(tag, message, args);
    }

    public static void logMessage(final String tag, final Object message, final Object... args) {
        info(tag, message, args);
    }

    /**
     * These four throwable variants all log at ERROR through errorWithCause.
     */
    public static void logThrowable(final String tag, final Throwable cause, final Object... args) {
        errorWithCause(tag, cause, args);
    }

    public static void logError(final String tag, final Throwable cause, final Object... args) {
        errorWithCause(tag, cause, args);
    }

    public static void logException(final String tag, final Throwable cause, final Object... args) {
        errorWithCause(tag, cause, args);
    }

    public static void logFailure(final String tag, final Throwable cause, final Object... args) {
        errorWithCause(tag, cause, args);
    }
}
