/*
 * Maps code points between the range 1–127 and raw integers: encodeChar subtracts 1, decodeChar
 * folds any int into 0–126 and adds 1, and isValid accepts 1 through 127.
 */
package app.auth;

public final class Base127Codec extends CharCodec {
   private static final int MODULUS = 127;
   private static final int LOWER_BOUND = 1;
   private static final int UPPER_BOUND = 128;

   @Override
   public int decodeChar(int value) {
      // Java's % keeps the dividend's sign, so -1 % 127 is -1; adding 127 gives 126, and
      // decodeChar returns 127.
      int result = value % MODULUS;
      if (result < 0) {
         result += MODULUS;
      }

      return result + LOWER_BOUND;
   }

   @Override
   public int getKey() {
      return MODULUS;
   }

   @Override
   public boolean isValid(int value) {
      return value >= LOWER_BOUND && value < UPPER_BOUND;
   }

   @Override
   public int encodeChar(int value) {
      return value - LOWER_BOUND;
   }
}
