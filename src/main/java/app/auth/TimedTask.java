/*
 * Functional interface whose single abstract method doRun holds the work, while the default
 * execute wraps it with timing. execute logs a start message tagged with the implementing class's
 * simple name, runs doRun, and then logs again with the elapsed milliseconds. If doRun throws, the
 * second log is skipped and the exception propagates to the caller.
 */
package app.auth;

@FunctionalInterface
public interface TimedTask {

    void doRun();

    // Logs before and after running, including the elapsed milliseconds.
    default void execute() {
        String name = this.getClass().getSimpleName();
        // Wall-clock time, so a change to the system clock while doRun runs distorts the elapsed
        // figure.
        long t1 = System.currentTimeMillis();
        Object[] noArgs = new Object[0];
        short key = (short) (RandomSource.nextInt2() ^ 0x5fa2);
        short offset = (short) (RandomSource.nextInt2() ^ 0x62b3);
        int[] codes = new int[13];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            codes[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key + index) + offset);
            index++;
        }
        Logger.debug(name, new String(codes, 0, index), noArgs);
        doRun();
        // The elapsed time is the first format argument; for example, a start of 1000 and an end
        // of 1250 give 250.
        Object[] timing = {System.currentTimeMillis() - t1,
                LogTextDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x6011))};
        Logger.debug(name,
                LogFormatDecoder.decodePair("",
                (short) (MaskConstants.getValue() ^ 0xffffbf5e), (short) (MaskConstants.getValue() ^ 0xffffbd61)), timing);
    }
}
