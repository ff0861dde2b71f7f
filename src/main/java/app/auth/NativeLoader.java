/*
 * Declares the program's native entry points and performs reflective setup around them. When the
 * class initializes, a static block decodes class and member names from encoded literals and calls
 * a no-argument static method to get a string. It stores that string in another class's static
 * field, assigns false to a Boolean field and runs a further no-argument static method. The
 * private initialize method holds the class monitor and reads a Boolean field. While that field is
 * false, it passes a stored string to a one-argument static method and then writes true to a
 * field. On each run that gets that far, it then calls a final no-argument method.
 */
package app.auth;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public final class NativeLoader {
  private static boolean initialized;
  private static String libraryName;

  // Resolves encoded class and member names at runtime and wires them up reflectively.
  static {
    try {
      // Only the low 16 bits of the combined XOR survive the short cast.
      short classKey = (short) (EntropySource.randomInt() ^ 0xcc9d8b22 ^ MersenneRandom.nextInt());
      // The array length caps how many code points the decoded name may hold; a longer literal
      // would overflow it.
      int[] classChars = new int[5];
      CodePointIterator classIterator = new CodePointIterator("");
      int classLength = 0;
      while (classIterator.hasNext()) {
        int codePoint = classIterator.nextChar();
        StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
        // Each code point is shifted up by the key plus its index: with key 4, the code point at
        // index 2 has 6 added.
        classChars[classLength] = encoding.encode(classKey + classLength + encoding.decode(codePoint));
        classLength++;
      }
      Class<?> sourceClass = Class.forName(new String(classChars, 0, classLength));
      short methodKey = (short) (SeedGenerator2.getIntValue() ^ 0xce0edafb ^ MersenneRandom.nextInt());
      short methodOffset = (short) (MersenneRandom.nextInt() ^ 0xffffae4a);
      int[] methodChars = new int[1];
      CodePointIterator methodIterator = new CodePointIterator("");
      int methodLength = 0;
      while (methodIterator.hasNext()) {
        int codePoint = methodIterator.nextChar();
        StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
        // Shifts the other way: with key 5 and offset 1, index 0 subtracts 6 and index 1 subtracts
        // 7.
        methodChars[methodLength] = encoding.encode(encoding.decode(codePoint) - (methodKey + methodLength) - methodOffset);
        methodLength++;
      }
      // A null parameter-type array selects the overload that takes no parameters.
      Method sourceMethod = sourceClass.getDeclaredMethod(new String(methodChars, 0, methodLength), null);
      Object result;
      try {
        // setAccessible lets the call reach a private method, and invoke with a null receiver
        // requires the method to be static.
        sourceMethod.setAccessible(true);
        result = sourceMethod.invoke(null, null);
      } catch (InvocationTargetException e) {
        // Unwrapping the reflective wrapper lets the target's own exception reach the outer
        // handler unchanged.
        throw e.getCause();
      }
      // The cast throws ClassCastException if the method returns anything other than a String or
      // null.
      String value = (String) result;
      short nameOwnerKey = (short) (StateMixer.getSeedHash() ^ 0x6506);
      int[] nameOwnerChars = new int[5];
      CodePointIterator nameOwnerIterator = new CodePointIterator("");
      int nameOwnerLength = 0;
      while (nameOwnerIterator.hasNext()) {
        int codePoint = nameOwnerIterator.nextChar();
        StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
        // The key is added twice, plus the index: with key 3, index 1 gains 7.
        nameOwnerChars[nameOwnerLength] = encoding.encode(nameOwnerKey + nameOwnerKey + nameOwnerLength + encoding.decode(codePoint));
        nameOwnerLength++;
      }
      String nameOwnerClassName = new String(nameOwnerChars, 0, nameOwnerLength);
      short nameFieldKey = (short) (RandomSource.nextInt2() ^ 0x278b);
      int[] nameFieldChars = new int[1];
      CodePointIterator nameFieldIterator = new CodePointIterator("");
      int nameFieldLength = 0;
      while (nameFieldIterator.hasNext()) {
        int codePoint = nameFieldIterator.nextChar();
        StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
        // Subtracts three times the key plus the index: key 2 at index 0 subtracts 6.
        nameFieldChars[nameFieldLength] = encoding.encode(encoding.decode(codePoint) - (nameFieldKey + nameFieldKey + nameFieldKey + nameFieldLength));
        nameFieldLength++;
      }
      String nameFieldName = new String(nameFieldChars, 0, nameFieldLength);
      try {
        Field field = Class.forName(nameOwnerClassName).getDeclaredField(nameFieldName);
        field.setAccessible(true);
        // The string is published through another class's static field; any lookup or access
        // failure is swallowed, so initialization continues.
        field.set(null, value);
      } catch (Throwable ignored) {}
      short flagOwnerKey = (short) (StateMixer.getSeedHash() ^ 0x1a82);
      int[] flagOwnerChars = new int[5];
      CodePointIterator flagOwnerIterator = new CodePointIterator("");
      int flagOwnerLength = 0;
      while (flagOwnerIterator.hasNext()) {
        int codePoint = flagOwnerIterator.nextChar();
        StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
        // Subtracts twice the key plus the index.
        flagOwnerChars[flagOwnerLength] = encoding.encode(encoding.decode(codePoint) - (flagOwnerKey + flagOwnerKey + flagOwnerLength));
        flagOwnerLength++;
      }
      String flagOwnerClassName = new String(flagOwnerChars, 0, flagOwnerLength);
      short flagFieldKey = (short) (StateMixer.getSeedHash() ^ 0x3201);
      short flagFieldOffset = (short) (StateMixer.getSeedHash() ^ 0x32a6);
      int[] flagFieldChars = new int[1];
      CodePointIterator flagFieldIterator = new CodePointIterator("");
      int flagFieldLength = 0;
      while (flagFieldIterator.hasNext()) {
        int codePoint = flagFieldIterator.nextChar();
        StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
        // Subtracts key plus index, then adds the offset: key 10, offset 3 and index 1 give a net
        // shift of minus 8.
        flagFieldChars[flagFieldLength] = encoding.encode(encoding.decode(codePoint) - (flagFieldKey + flagFieldLength) + flagFieldOffset);
        flagFieldLength++;
      }
      String flagFieldName = new String(flagFieldChars, 0, flagFieldLength);
      // Autoboxed for Field.set; a failed assignment is ignored like the one above.
      Boolean flag = false;
      try {
        Field field = Class.forName(flagOwnerClassName).getDeclaredField(flagFieldName);
        field.setAccessible(true);
        field.set(null, flag);
      } catch (Throwable ignored) {}
      // This last step runs only after both field assignments have been attempted.
      Class<?> initClass = Class.forName(StringClass.getStr("", (short) (SeedGenerator3.getSeed() ^ 0x61d6)));
      short initKey = (short) (SeedGenerator2.getIntValue() ^ 0x3641);
      short initOffset = (short) (SeedGenerator2.getIntValue() ^ 0x3776);
      int[] initChars = new int[1];
      CodePointIterator initIterator = new CodePointIterator("");
      int initLength = 0;
      while (initIterator.hasNext()) {
        int codePoint = initIterator.nextChar();
        StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
        // Adds key plus index, then subtracts the offset.
        initChars[initLength] = encoding.encode(initKey + initLength + encoding.decode(codePoint) - initOffset);
        initLength++;
      }
      Method initMethod = initClass.getDeclaredMethod(new String(initChars, 0, initLength), null);
      try {
        initMethod.setAccessible(true);
        // The method is static and takes no arguments; if it throws, its exception is unwrapped
        // below and ends class initialization.
        initMethod.invoke(null, null);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    } catch (Throwable thrown) {
      // rethrow passes any caught throwable, checked or not, out of the initializer without a
      // compile-time declaration. The class then fails to initialize, and later uses of it fail as
      // well.
      throw rethrow(thrown);
    }
  }

  /**
   * A private constructor keeps other classes from instantiating this holder of static members.
   */
  private NativeLoader() {}

  /**
   * Native methods are linked by the JVM to a loaded native library; calling one before a matching
   * library is registered throws UnsatisfiedLinkError.
   */
  public static native boolean Ū_ρ_҇ŬҁЙ(long handle);

  public static native long Ū亮इ(long value);

  public static native void ǖњᎤ_ο();

  public static native byte[] νŬѝǔᎥᎥ(long address, int length);

  public static native void νЍ义_ด();

  public static native long ξ҅לऊᎠ();

  public static native boolean ξ乊Нљउ();

  /**
   * Decodes the label through Utils.getText with two keys, each the low 16 bits of a seed hash
   * XORed with a constant; decoding happens on every call and nothing is cached here.
   */
  public static String label() {
    return Utils.getText("", (short) (KeyProviderE.getSeedHash() ^ 0x445b), (short) (KeyProviderE.getSeedHash() ^ 0x29ad));
  }

  /**
   * The synchronized modifier and the block both lock NativeLoader.class, so the block re-enters a
   * monitor already held, and the final call after the block still runs under the method's lock.
   */
  private static synchronized void initialize() throws Throwable {
    synchronized (NativeLoader.class) {
      short ownerKey = (short) (KeyProviderE.getSeedHash() ^ 0x2631);
      short ownerStep = (short) (KeyProviderE.getSeedHash() ^ 0x2c8b);
      int[] ownerChars = new int[5];
      CodePointIterator ownerIterator = new CodePointIterator("");
      int ownerLength = 0;
      while (ownerIterator.hasNext()) {
        int codePoint = ownerIterator.nextChar();
        StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
        // Each step subtracts a mask entry, cycled by index modulo the mask length, XORed with
        // index times step plus key; Java evaluates the multiplication and addition before the
        // XOR.
        ownerChars[ownerLength] = encoding.encode(encoding.decode(codePoint) - (KeyTable.mask[ownerLength % KeyTable.mask.length] ^ ownerLength * ownerStep + ownerKey));
        ownerLength++;
      }
      String ownerClassName = new String(ownerChars, 0, ownerLength);
      String flagFieldName = SdkBootstrap.buildText("", (short) (KeyProviderC.getSeedInt() ^ 0xffffdc6b),
          (short) (KeyProviderC.getSeedInt() ^ 0xfffff1c0));
      Object flagValue = null;
      try {
        Field field = Class.forName(ownerClassName).getDeclaredField(flagFieldName);
        field.setAccessible(true);
        flagValue = field.get(null);
      } catch (Throwable ignored) {}
      // The one-argument call and the later flag write run only while the field reads false.
      if (!(Boolean) flagValue) {
        short valueOwnerKey = (short) (SeedGenerator3.getSeed() ^ 0x5691);
        short valueOwnerStep = (short) (SeedGenerator3.getSeed() ^ 0x706a);
        int[] valueOwnerChars = new int[5];
        CodePointIterator valueOwnerIterator = new CodePointIterator("");
        int valueOwnerLength = 0;
        while (valueOwnerIterator.hasNext()) {
          int codePoint = valueOwnerIterator.nextChar();
          StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
          // Adds (index times step) XOR key to the decoded value; multiplication binds tighter
          // than XOR.
          valueOwnerChars[valueOwnerLength] = encoding.encode((valueOwnerLength * valueOwnerStep ^ valueOwnerKey) + encoding.decode(codePoint));
          valueOwnerLength++;
        }
        String valueOwnerClassName = new String(valueOwnerChars, 0, valueOwnerLength);
        short valueFieldKey = (short) (SeedGenerator3.getSeed() ^ 0x2376);
        int[] valueFieldChars = new int[1];
        CodePointIterator valueFieldIterator = new CodePointIterator("");
        int valueFieldLength = 0;
        while (valueFieldIterator.hasNext()) {
          int codePoint = valueFieldIterator.nextChar();
          StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
          // The shift is key XOR index, so it varies per position rather than growing linearly.
          valueFieldChars[valueFieldLength] = encoding.encode((valueFieldKey ^ valueFieldLength) + encoding.decode(codePoint));
          valueFieldLength++;
        }
        String valueFieldName = new String(valueFieldChars, 0, valueFieldLength);
        Object storedValue = null;
        try {
          Field field = Class.forName(valueOwnerClassName).getDeclaredField(valueFieldName);
          field.setAccessible(true);
          storedValue = field.get(null);
        } catch (Throwable ignored) {}
        // Stays null if the field read failed, and is passed on as it is.
        String value = (String) storedValue;
        Class<?> targetClass = Class.forName(TextDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x66c),
            (short) (SeedGenerator2.getIntValue() ^ 0x7772)));
        short parameterKey = (short) (StateMixer.getSeedHash() ^ 0x57b1);
        int[] parameterChars = new int[16];
        CodePointIterator parameterIterator = new CodePointIterator("");
        int parameterLength = 0;
        while (parameterIterator.hasNext()) {
          int codePoint = parameterIterator.nextChar();
          StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
          parameterChars[parameterLength] = encoding.encode(encoding.decode(codePoint) - (parameterKey ^ parameterLength));
          parameterLength++;
        }
        // The parameter type is resolved from its decoded class name, so the lookup below matches
        // only a method that takes exactly that type.
        Class[] parameterTypes = {Class.forName(new String(parameterChars, 0, parameterLength))};
        Object[] arguments = {value};
        short targetMethodKey = (short) (RandomSource.nextInt2() ^ 0x5e5e);
        int[] targetMethodChars = new int[1];
        CodePointIterator targetMethodIterator = new CodePointIterator("");
        int targetMethodLength = 0;
        while (targetMethodIterator.hasNext()) {
          int codePoint = targetMethodIterator.nextChar();
          StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
          // Subtracts the mask entry XOR (key plus index); addition binds tighter than XOR.
          targetMethodChars[targetMethodLength] = encoding.encode(encoding.decode(codePoint) - (KeyTable.mask[targetMethodLength % KeyTable.mask.length] ^ targetMethodKey + targetMethodLength));
          targetMethodLength++;
        }
        Method targetMethod = targetClass.getDeclaredMethod(new String(targetMethodChars, 0, targetMethodLength), parameterTypes);
        try {
          targetMethod.setAccessible(true);
          // Static one-argument call that receives the stored string.
          targetMethod.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        short doneOwnerKey = (short) (StateMixer.getSeedHash() ^ 0x7141);
        int[] doneOwnerChars = new int[5];
        CodePointIterator doneOwnerIterator = new CodePointIterator("");
        int doneOwnerLength = 0;
        while (doneOwnerIterator.hasNext()) {
          int codePoint = doneOwnerIterator.nextChar();
          StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
          doneOwnerChars[doneOwnerLength] = encoding.encode(doneOwnerKey + doneOwnerKey + doneOwnerKey + doneOwnerLength + encoding.decode(codePoint));
          doneOwnerLength++;
        }
        String doneOwnerClassName = new String(doneOwnerChars, 0, doneOwnerLength);
        short doneFieldKey = (short) (KeyProviderC.getSeedInt() ^ 0xffff9578);
        int[] doneFieldChars = new int[1];
        CodePointIterator doneFieldIterator = new CodePointIterator("");
        int doneFieldLength = 0;
        while (doneFieldIterator.hasNext()) {
          int codePoint = doneFieldIterator.nextChar();
          StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
          doneFieldChars[doneFieldLength] = encoding.encode(encoding.decode(codePoint) - (doneFieldKey + doneFieldLength));
          doneFieldLength++;
        }
        String doneFieldName = new String(doneFieldChars, 0, doneFieldLength);
        // Written only after the call above returned normally; if that call throws, this
        // assignment is skipped.
        Boolean done = true;
        try {
          Field field = Class.forName(doneOwnerClassName).getDeclaredField(doneFieldName);
          field.setAccessible(true);
          field.set(null, done);
        } catch (Throwable ignored) {}
      }
    }
    // Outside the flag check, so this method is invoked on every call of initialize that gets this
    // far.
    Class<?> finishClass = Class.forName(NameDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x5369)));
    short finishKey = (short) (SeedGenerator3.getSeed() ^ 0x63a2);
    short finishOffset = (short) (SeedGenerator3.getSeed() ^ 0x75c5);
    int[] finishChars = new int[1];
    CodePointIterator finishIterator = new CodePointIterator("");
    int finishLength = 0;
    while (finishIterator.hasNext()) {
      int codePoint = finishIterator.nextChar();
      StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
      // Subtracts key plus index, then the offset, in the same way as the method name in the
      // static block.
      finishChars[finishLength] = encoding.encode(encoding.decode(codePoint) - (finishKey + finishLength) - finishOffset);
      finishLength++;
    }
    Method finishMethod = finishClass.getDeclaredMethod(new String(finishChars, 0, finishLength), null);
    try {
      finishMethod.setAccessible(true);
      finishMethod.invoke(null, null);
      return;
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  public static native void _҇ธŨǖท_乍к();

  public static native long לךν_();

  public static native void आइū();

  public static native boolean आทך__ũ(String name);

  public static native Set इ҇ũǖअ乎亯Њ(byte[] data);

  public static native void उŭ҅();

  public static native String ดя乍ך(int code);

  public static native void ธљᎡ();

  public static native long ᎡНǔ(long value);

  public static native void _ऊŨŬЭ();

  public static native boolean __љ乍П();

  public static native long _ЊטᎠũςъ(long first, long second, long third);

  public static native boolean _ςЯŭך();

  public static native long _ทŬяū(Method method);

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets the original throwable escape unwrapped, and the
    // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
    // path end.
    throw (T) thrown;
  }
}
