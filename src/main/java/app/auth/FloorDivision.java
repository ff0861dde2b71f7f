package app.auth;

/**
 * Floor division of longs, rounding the quotient toward negative infinity instead of toward zero
 * as Java's division operator does.
 */
public final class FloorDivision {

    public static long floorDivide(long a, long b) {
        return ((Long) dispatch(120049, a, b)).longValue();
    }

    public static Object dispatch(int mode, Object... args) {
        switch (mode % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1: {
                long a = (Long) args[0];
                long b = (Long) args[1];

                // A zero divisor throws ArithmeticException here.
                long quotient = a / b;

                // 计算余数
                long remainder = a - (b * quotient);  // 等同于 a % b
                // A zero remainder means the truncated quotient is already the floor.
                if (remainder != 0L) {
                    // (a ^ b) >> 63 等效于 a 和 b 是否符号不同，true: 减1；false: 不变
                    // 如果符号不同且余数不为零，则调整商（向下取整）
                    return (((a ^ b) >> 63) | 1L) < 0L ? quotient - 1 : quotient;
                } else {
                    return quotient;
                }
            }
            default:
                return null;
        }
    }

}
