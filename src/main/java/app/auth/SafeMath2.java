package app.auth;

public final class SafeMath2 {

    public static long multiplyExact(long val1, long val2) {
        // Sum the leading zeros and ones of both values
        int digits = Long.numberOfLeadingZeros(val1) + Long.numberOfLeadingZeros(~val1)
                + Long.numberOfLeadingZeros(val2) + Long.numberOfLeadingZeros(~val2);

        // With more than 65 leading bits in total the product cannot overflow
        if (digits > 65) {
            return val1 * val2;
        }

        // Otherwise check the product; Long.MIN_VALUE times a negative value always overflows
        if (digits >= 64 && (val2 != Long.MIN_VALUE | val1 >= 0)) {
            final long result = val1 * val2;
            if (val1 == 0 || result / val1 == val2) {
                return result;
            }
        }

        throw new ArithmeticException();
    }

}
