/*
 * Holds a small integer configuration whose values are filled in by a method found through
 * reflection. The constructor picks one of three variants; each resolves a class by a decoded name
 * and a method taking four ints and an int[], then invokes that method on this object. The
 * arguments mix literal numbers, seed-derived values and a fixed size array. getValues hands out
 * copies of the stored array.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class IntArrayConfig {

  /**
   * These public fields are written only by init and stay zero if the resolved method does not set
   * them.
   */
  public int size       ;
  public int halfSize   ;
  public int height     ;
  public int depth      ;
  public int offset     ;
  /**
   * Holds the array reference that init received, so all reads go through getValues.
   */
  private int[] values       ;

  /**
   * Any variant number other than 1, 2 or 3 ends in an IllegalArgumentException with a decoded
   * message.
   */
  public IntArrayConfig(final int variant) throws Throwable {
    Class intArrayType = int[].class;
    if (variant == 1) {
      // The single-element size array is passed as the final int[] argument. In this variant the
      // second argument is the literal 20.
      final int[] sizes = {8};
      int first = SeedStore.getSeed() ^ 0xce6e88a5;
      int third = SeedGenerator3.getSeed() ^ 0xed250d33;
      int fourth = SeedPool.getSeed() ^ 0x31f13461;
      Class<?> target = Class.forName(SymbolCipher.decode("", (short) (SeedCache.getSeed() ^ 0xffffda62)));
      // Array lengths and some indexes come from seed expressions, so the four int slots and the
      // int[] slot depend on those values at runtime.
      Class[] parameterTypes = new Class[SeedGenerator3.getSeed() ^ 0xed250d31];
      parameterTypes[0] = int.class;
      parameterTypes[1] = int.class;
      parameterTypes[SeedStore.getSeed() ^ 0xce6e88a3] = int.class;
      parameterTypes[3] = int.class;
      parameterTypes[4] = intArrayType;
      Object[] arguments = new Object[SeedTable.getSeed() ^ 0xba831f64];
      arguments[0] = first;
      arguments[1] = 20;
      arguments[2] = third;
      arguments[3] = fourth;
      arguments[SeedBox.getSeed() ^ 0xefe45c94] = sizes;
      Method initMethod = target.getDeclaredMethod(StringCipher.decode("", (short) (SeedBox.getSeed() ^ 0x6a29)), parameterTypes);
      try {
        // setAccessible is needed whenever the resolved method is private, as init is; without it
        // invoke throws IllegalAccessException.
        initMethod.setAccessible(true);
        initMethod.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        // Unwraps the exception so that callers see the invoked method's own failure rather than
        // the reflection wrapper.
        throw e.getCause();
      }
    } else if (variant == 2) {
      // Passes the literals 6, 8 and 3 with a seed-derived second value, and sizes {9, 12}.
      final int[] sizes = {9, 12};
      int second = SeedStore.getSeed() ^ 0xce6e88b4;
      Class<?> target = Class.forName(NameCipher.decode("", (short) (SeedPool.getSeed() ^ 0x4e0b)));
      Class[] parameterTypes = {int.class, int.class, int.class, int.class, intArrayType};
      Object[] arguments = new Object[5];
      arguments[0] = 6;
      arguments[1] = second;
      arguments[SeedCache.getSeed() ^ 0x212e8278] = 8;
      arguments[3] = 3;
      arguments[4] = sizes;
      short key = (short) (SeedGenerator3.getSeed() ^ 0xed251937 ^ SeedSlot.getSeed());
      short step = (short) (SeedSlot.getSeed() ^ 0x6a3b);
      int[] nameChars = new int[1];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharShifter shifter = CharShifter.of(codePoint);
        nameChars[count] = shifter.fromValue(shifter.toValue(codePoint) - (count * step ^ key));
        count++;
      }
      Method initMethod = target.getDeclaredMethod(new String(nameChars, 0, count), parameterTypes);
      try {
        initMethod.setAccessible(true);
        initMethod.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    } else if (variant == 3) {
      // Passes the literals 25 and 8 with seed-derived first and fourth values, and sizes {12,
      // 16}. The class name is also decoded here, using a linear shift.
      final int[] sizes = {12, 16};
      int first = SeedTable.getSeed() ^ 0xba831f69;
      int fourth = SeedPool.getSeed() ^ 0x31f13460;
      int keyMask = SeedBank.getSeed() ^ 0xcc9dff55;
      short key = (short) (SeedCache.getSeed() ^ 0xffffbad6);
      short shift = (short) (keyMask ^ SeedCache.getSeed());
      int[] nameChars = new int[5];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharShifter shifter = CharShifter.of(codePoint);
        nameChars[count] = shifter.fromValue(key + count + shifter.toValue(codePoint) + shift);
        count++;
      }
      Class<?> target = Class.forName(new String(nameChars, 0, count));
      Class[] parameterTypes = new Class[5];
      parameterTypes[0] = int.class;
      parameterTypes[1] = int.class;
      parameterTypes[2] = int.class;
      parameterTypes[3] = int.class;
      parameterTypes[SeedPool.getSeed() ^ 0x31f13467] = intArrayType;
      Object[] arguments = new Object[SeedStore.getSeed() ^ 0xce6e88a4];
      arguments[0] = first;
      arguments[1] = 25;
      arguments[SeedPool.getSeed() ^ 0x31f13461] = 8;
      arguments[3] = fourth;
      arguments[4] = sizes;
      int nameMask = SeedStore.getSeed() ^ 0xce6eafd6;
      Method initMethod = target.getDeclaredMethod(KeyCipher.decode("", (short) (SeedSlot.getSeed() ^ 0x43ac),
          (short) (nameMask ^ SeedSlot.getSeed())), parameterTypes);
      try {
        initMethod.setAccessible(true);
        initMethod.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    } else {
      int messageMask = SeedPool.getSeed() ^ 0x31f14aad;
      String message = MessageCipher.decode("", (short) (SeedPool.getSeed() ^ 0x712f),
          (short) (messageMask ^ SeedPool.getSeed()));
      throw new IllegalArgumentException(message);
    }
  }

  // Invoked reflectively from the constructor.
  private void init(final int size,final int height,final int depth,final int offset,final int ...values) {
    this        .size       = size;
    // Uses integer division, which rounds down: a size of 9 gives 4, and a size of 8 gives 4.
    this        .halfSize   = size / 2;
    this        .height     = height;
    this        .depth      = depth;
    this        .offset     = offset;
    // Stores the array as given, with no copy.
    this        .values     = values;
  }

  public int[] getValues() {
    int [] copy = this.values;
    // Returns a fresh copy on each call, so changes a caller makes never reach the stored array.
    return (Arrays.copyOf(copy, copy.length));
  }

}
