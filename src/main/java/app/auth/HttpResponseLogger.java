/*
 * Turns the three DownloadCallback events into debug or trace log lines under the tag that
 * ResponseSender supplies. Each callback forwards its arguments to the private handle. It reduces
 * the id by a seed-derived modulus and picks a branch, and each branch builds its message text at
 * runtime from decoder helpers. Unmatched ids log nothing, and every path returns null.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Headers;

/**
 * Logs http responses and request failures.
 */
class HttpResponseLogger implements DownloadCallback {

    /**
     * Kept from the constructor; the branches read the log tag through ResponseSender's static
     * getTag, not through this reference.
     */
    final ResponseSender owner;

    HttpResponseLogger(ResponseSender owner) {
        this.owner = owner;
    }

    private Object handle(int methodId, Object... objects) {
        int w = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (w) {

            // Response message: a decoded prefix, the URL, a separator decoded below, then the
            // status code.
            case 2394: {
                String url = (String) objects[0];
                int code = (int) objects[1];
                Headers headers = (Headers) objects[2];

                String tag = ResponseSender.getTag();
                StringBuilder builder = new StringBuilder()
                        .append(CharDecoder.decode("",(short) (RandomSource.nextInt2() ^ 0x2836))).append(url);

                // Decode the separator in place
                short key = (short) (SeedGenerator3.getSeed() ^ 0x40e8);
                short step = (short) (SeedGenerator3.getSeed() ^ 0xb0c);
                // Holds at most eight code points, so a longer input would raise
                // ArrayIndexOutOfBoundsException.
                int[] codePoints = new int[8];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharShifter shifter = CharShifter.of(codePoint);
                    // Each code point is shifted back by (length * step) XOR key, so the amount
                    // changes with its position; for position 2 with step 3 and key 1 it is 6 XOR
                    // 1 = 7.
                    codePoints[length] = shifter.fromValue(shifter.toValue(codePoint) - (length * step ^ key));
                    length++;
                }

                // Only the first length decoded code points are appended, followed by the numeric
                // code.
                Logger.debug(tag, builder.append(new String(codePoints, 0, length)).append(code).toString());
                break;
            }
            case 2401: {
                String url = (String) objects[0];
                int code = (int) objects[1];
                Headers headers = (Headers) objects[2];

                // Same message shape as the branch above, built from two decoded fragments placed
                // around the URL and the code.
                Logger.debug(ResponseSender.getTag(), ChecksumUtils.decodeString("",(short) (MersenneRandom.nextInt() ^ 0xffffd5ce)) + url
                        + SymbolDecoder.decode("",(short) (SeedGenerator3.getSeed() ^ 0x2c12)) + code);
                break;
            }
            case 2457:
                IOException exception = (IOException) objects[0];
                // Failures log at trace level with the exception attached and its string form
                // appended to the decoded text.
                Logger.traceWithCause(ResponseSender.getTag(), exception,
                    TextUnscrambler.unscramble("",(short) (SeedGenerator.getSeedInt() ^ 0xffffd52f)) + exception);
                break;
        }
        // Every branch breaks out, so callers always get null.
        return null;
    }

    @Override
    public void onResponseReceived(String url, int code, Headers headers) {
        handle(134947, url, code, headers);
    }

    @Override
    public void onResponseRetry(String url, int code, Headers headers) {
        handle(7403, url, code, headers);
    }

    /**
     * Lets other code reach the same handler with an explicit id.
     */
    public Object dispatch(int methodId, Object... args) {
        return handle(methodId, args);
    }

    @Override
    public void onFailure(IOException exception) {
        handle(245054, exception);
    }
}
