package app.auth;

/**
 * Long addition that throws ArithmeticException on overflow instead of wrapping around.
 */
public final class SafeAdder {

    public static long addExact(long a, long b) {
  return (Long) dispatch(235095, a, b);
}

    public static Object dispatch(int mode, Object... args) {
        switch (mode % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1: {
                long a = (Long) args[0];
                long b = (Long) args[1];
                long result = a + b;
                // 只有两个数符号相同且结果符号改变时才会溢出
                if (!((a ^ b) < 0 | (a ^ result) >= 0)) {
                    throw new ArithmeticException();
                }
                return result;
            }
            default:
                return null;
        }
    }

}
