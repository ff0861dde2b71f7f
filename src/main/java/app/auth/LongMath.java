/*
 * Floor modulus for long values, reached through an index switch; the result is zero or carries
 * the divisor's sign.
 */
package app.auth;

public final class LongMath {

    public static long floorMod(long a, long b) {
        return (long) dispatchStatic(52522, a, b);
    }

    public static Object dispatchStatic(int i, Object... objects) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                long val0 = (long)objects[0];
                final long val1 = (long)objects[1];
                // A zero divisor throws ArithmeticException here.
                long val2 = val0 % val1;
                if (val2 == 0) {
                    return 0L;
                } else {
                    // A non-zero remainder takes the sign of the divisor.
                    if (((val0 ^ val1) >> 63 | 1) > 0) {
                        return val2;
                    } else {
                        return val2 + val1;
                    }
                }

            default:
                return null;
        }
    }
}
