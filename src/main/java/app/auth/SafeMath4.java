/*
 * Adds two longs, throwing ArithmeticException when the sum overflows instead of wrapping.
 */
package app.auth;

public final class SafeMath4 {
  public static long addExact(long x, long y) {
    final long r = x + y;
    // Overflow occurs only when r's sign differs from both x and y. For example, Long.MAX_VALUE
    // plus 1 wraps to a negative number.
    if (((x ^ r) & (y ^ r)) < 0) {
      throw new ArithmeticException();
    }
    return r;
  }
}
