/*
 * Adds two longs and throws ArithmeticException on overflow. addExact routes through invoke, which
 * computes only for ids leaving remainder 1 against the DispatchKey-derived modulus.
 */
package app.auth;

public final class SafeMath3 {
    public static long addExact(long x, long y) {
        return (long) invoke(1, x, y);
    }

    public static Object invoke(final int __id, final Object... __params) {
        if (__id % (DispatchKey.get() ^ 0xed2504f1) != 1) {
            return null;
        }
        long x = (long) __params[0];
        long y = (long) __params[1];
        final long result = x + y;
        // Overflow is only possible when both signs match and the sum's sign differs. For example,
        // Long.MAX_VALUE + 1 wraps negative and throws, while 5 + -3 is accepted.
        if (((x ^ y) < 0) | ((x ^ result) >= 0)) {
            return result;
        }
        throw new ArithmeticException();
    }
}
