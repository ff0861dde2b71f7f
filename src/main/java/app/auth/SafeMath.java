/*
 * Adds two longs and throws ArithmeticException on overflow; the operands are boxed and passed
 * through dispatch2.
 */
package app.auth;

public final class SafeMath {
    public static Object dispatch2(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                long longValue = ((Long) objArr[0]).longValue();
                long longValue2 = ((Long) objArr[1]).longValue();
                long j = longValue + longValue2;
                // The sum overflowed only if both operands share a sign that the result lacks
                boolean z = ((longValue2 ^ longValue) < 0) | ((longValue ^ j) >= 0);
                // Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE. The operands share a sign,
                // so the first test is false, and MAX ^ MIN is -1, so the second test is false
                // too; the exception is thrown.
                if (z) {
                    return Long.valueOf(j);
                }
                throw new ArithmeticException();
            default:
                return null;
        }
    }

    public static long addExact(long j, long j2) {
        return ((Long) dispatch2(82534, Long.valueOf(j), Long.valueOf(j2))).longValue();
    }
}
