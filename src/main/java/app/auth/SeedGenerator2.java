/*
 * Produces a pseudo-random long that stays fixed once computed. The first call to either getter
 * advances a shared seed ten times and caches the last output, and every later call returns that
 * cached value.
 */
package app.auth;

public class SeedGenerator2 {
   private static long value = 1L;
   private static volatile boolean initialized = false;
   private static long seed = 5990949253230645886L;
   private static final Object lock = new Object();

   private static long nextSeed() {
      // Each step adds a fixed increment to the seed, then scrambles the sum with two
      // xor-shift-multiply rounds and a final xor-shift, so successive outputs differ even though
      // the increment is constant.
      long next = seed + -7046029254386353131L;
      seed = next;
      long mixed = (next ^ next >> 30) * -4658895280553007687L;
      mixed = (mixed ^ mixed >> 27) * -7723592293110705685L;
      return mixed ^ mixed >> 31;
   }

   public static long getValue() {
      if (!initialized) {
         synchronized (lock) {
            if (!initialized) {
               try {
                  Integer.parseInt("nonint");
                  value = 1L;
               } catch (Exception e) {
                  // The parse always fails, so the value is always advanced here.
                  for (long i = 864L; i < 874L; ++i) {
                     value = nextSeed();
                  }

                  // The flag is set only after value is written, so a thread that reads the
                  // volatile flag as true also sees the finished value.
                  initialized = true;
               }
            }
         }
      }

      return value;
   }

   public static int getIntValue() {
      if (!initialized) {
         synchronized (lock) {
            if (!initialized) {
               try {
                  Integer.parseInt("nonint");
                  value = 1L;
               } catch (Exception e) {
                  // The parse always fails, so the value is always advanced here.
                  for (long i = 862L; i < 872L; ++i) {
                     value = nextSeed();
                  }

                  initialized = true;
               }
            }
         }
      }

      // Keeps only the low 32 bits of the cached long.
      return (int) value;
   }

   public static int getSeedInt() {
      return getIntValue();
   }
}
