/*
 * Static helpers used at start-up. Several methods assemble class or member names character by
 * character from seed-derived keys, then call or read those members by reflection. start runs a
 * fixed sequence of housekeeping and guard steps. The text builders take an encoded string plus
 * one or two shorts: some shift each character through CharCodec, while others return their input
 * unchanged. listFileIds gathers numeric entry names from a directory, and storeHash and
 * storeValue write shared static fields of other classes.
 */
package app.auth;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SdkBootstrap {
   // Packs bytes from the offset into a long, most significant byte first.
   public static long readLong(byte[] bytes, int offset) {
      long result = 0L;
      int index = 0;

      while(true) {
         // The bound comes from a runtime-derived value, is re-read on every pass, and also serves
         // as the shift width. The array must hold that many bytes from the offset onward, or the
         // read throws ArrayIndexOutOfBoundsException; masking with 0xff keeps negative bytes from
         // adding sign bits.
         int count = SeedGenerator3.getSeed() ^ 0xed250d3c;
         if(index >= count) {
            return result;
         }

         result = result << count | bytes[offset + index] & 0xff;
         ++index;
      }
   }

   public static void initialize() {
      int first = ConstantsA.get() ^ 0xba833d13;
      int second = SeedGenerator2.getIntValue() ^ 0x31f107f1;
      short base = (short)(first ^ EntropySource.randomInt());
      short offset = (short)(second ^ EntropySource.randomInt());
      int[] codes = new int[5];
      CodePointIterator iterator = new CodePointIterator("");
      int count = 0;

      while(iterator.hasNext()) {
         int code = iterator.nextChar();
         CharCodec codec = CharCodec.forCode(code);
         codes[count] = codec.decodeChar(base + count + codec.encodeChar(code) - offset);
         ++count;
      }

      String firstText = new String(codes, 0, count);
      short key = (short)(StateMixer.getSeedHash() ^ 0xcd477beb ^ SeedGenerator3.getSeed());
      short step = (short)(SeedGenerator3.getSeed() ^ 0x19de);
      int[] secondCodes = new int[1];
      CodePointIterator secondIterator = new CodePointIterator("");
      int secondCount = 0;

      while(secondIterator.hasNext()) {
         int code = secondIterator.nextChar();
         CharCodec codec = CharCodec.forCode(code);
         int value = codec.encodeChar(code);
         secondCodes[secondCount] = codec.decodeChar((KeyTable.values[secondCount % KeyTable.values.length] ^ key + key + secondCount * step) + value);
         ++secondCount;
      }

      // Calls a static method by reflection, using the two names built above.
      ReflectionUtils.invokeStaticMethod(firstText, new String(secondCodes, 0, secondCount));
   }

   public static void configureSdk() {
      short base = (short)(ConstantsA.get() ^ 0x623d);
      short step = (short)(ConstantsA.get() ^ 0x2518);
      int[] codes = new int[5];
      CodePointIterator iterator = new CodePointIterator("");
      int count = 0;

      while(iterator.hasNext()) {
         int code = iterator.nextChar();
         CharCodec codec = CharCodec.forCode(code);
         codes[count] = codec.decodeChar(codec.encodeChar(code) - (KeyTable.values[count % KeyTable.values.length] ^ count * step + base));
         ++count;
      }

      // Builds a name with the same per-position key-table scheme, then makes a reflective static
      // call with it and a buildText result.
      ReflectionUtils.invokeStaticMethod(new String(codes, 0, count),
            buildText("", (short)(EntropySource.randomInt() ^ 0x67fa), (short)(EntropySource.randomInt() ^ 0x6165)));
   }

   public static List listFileIds() {
      List list = new ArrayList<>();
      File[] files = (new File(ProbeHelper.decodeString("", (short)(RandomSource.nextInt2() ^ 0xefe45232 ^ ConstantsA.get()),
            (short)(ConstantsA.get() ^ 0x73bd)))).listFiles();
      // listFiles returns null when the path cannot be listed, and the empty list is returned
      // then.
      if(files == null) {
         return list;
      }

      for(File file : files) {
         try {
            // Integer.decode also accepts signed and hex forms such as -5 or 0x1F, so such names
            // are kept as well.
            Integer id = Integer.decode(file.getName());
            list.add(id);
         } catch (Exception e) {
            // entries whose names are not numbers are skipped
         }
      }

      return list;
   }

   public static StaticHolder loadStaticInstance() {
      String className = HostsFileParser.decodeString("", (short)(EntropySource.randomInt() ^ 0xcc9df6ac ^ MersenneRandom.nextInt()));
      short key = (short)(SeedGenerator.getSeedInt() ^ 0xffffb9a7);
      short step = (short)(SeedGenerator.getSeedInt() ^ 0xfffffa48);
      int[] codes = new int[1];
      CodePointIterator iterator = new CodePointIterator("");
      int count = 0;

      while(iterator.hasNext()) {
         int code = iterator.nextChar();
         CharCodec codec = CharCodec.forCode(code);
         codes[count] = codec.decodeChar(codec.encodeChar(code) - (count * step ^ key));
         ++count;
      }

      String fieldName = new String(codes, 0, count);
      Object value = null;

      try {
         // Reads a static field by reflection. Any Throwable here leaves value as null, so the
         // method returns null rather than failing.
         Field field = Class.forName(className).getDeclaredField(fieldName);
         field.setAccessible(true);
         value = field.get(null);
      } catch (Throwable e) {
         // the value stays null when the field cannot be read
      }

      return (StaticHolder)value;
   }

   /**
    * Each code point is shifted by first + second + its index. For example, with first 1 and
    * second 2, the character at index 3 moves up by 6 before CharCodec maps it back. The result
    * has one char per code point processed.
    */
   public static String buildText(String encoded, short first, short second) {
      int[] codes = new int[encoded.length()];
      CodePointIterator iterator = new CodePointIterator(encoded);

      int count;
      for(count = 0; iterator.hasNext(); ++count) {
         int code = iterator.nextChar();
         CharCodec codec = CharCodec.forCode(code);
         int value = codec.encodeChar(code);
         codes[count] = codec.decodeChar(first + count + value + second);
      }

      return new String(codes, 0, count);
   }

   /**
    * Runs in a fixed order: reap finished tasks, set the reflection limit to zero, then the debug
    * guard. Any Throwable from these steps propagates to the caller.
    */
   public static void start() throws Throwable {
      int remainder = Counter3.count % 4;
      TaskLauncher.reapFinishedTasks();
      ReflectionUtils.setLimit(0);
      DebuggerGuard.runDebugGuard();
   }

   public static void storeHash(String value) {
      // Acts only when the value is non-null and its hash equals SharedState3.counter. On a match,
      // ClockConstants.scale is set from the default label's hash.
      if(value != null && value.hashCode() == SharedState3.counter) {
         String label = AppDefaults.defaultLabel;
         short key = (short)(SeedGenerator.getSeedInt() ^ 0xffffbe80);
         int[] codes = new int[8];
         CodePointIterator iterator = new CodePointIterator("");
         int count = 0;

         while(iterator.hasNext()) {
            int code = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            codes[count] = codec.decodeChar(codec.encodeChar(code) - (KeyTable.values[count % KeyTable.values.length] ^ key + count));
            ++count;
         }

         label.concat(new String(codes, 0, count));
         ClockConstants.scale = label.hashCode();
      }

   }

   public static boolean runSelfCheck() throws Throwable {
      short key = (short)(StateMixer.getSeedHash() ^ 0x7b24);
      short step = (short)(StateMixer.getSeedHash() ^ 0x6e76);
      int[] codes = new int[5];
      CodePointIterator iterator = new CodePointIterator("");
      int count = 0;

      while(iterator.hasNext()) {
         int code = iterator.nextChar();
         CharCodec codec = CharCodec.forCode(code);
         int value = codec.encodeChar(code);
         codes[count] = codec.decodeChar((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + value);
         ++count;
      }

      // Loads a class and its zero-argument static method by runtime-built names and invokes it. A
      // failure inside the method is rethrown as its own cause rather than the reflection wrapper,
      // and a null return would throw NullPointerException when unboxed.
      Class<?> type = Class.forName(new String(codes, 0, count));
      int mask = SeedGenerator3.getSeed() ^ 0x12dad24d;
      Method method = type.getDeclaredMethod(EnvironmentChecker.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xfffff84b),
            (short)(mask ^ MersenneRandom.nextInt())), new Class[0]);

      Object result;
      try {
         method.setAccessible(true);
         result = method.invoke(null, new Object[0]);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }

      return (Boolean)result;
   }

   /**
    * These overloads ignore their keys and return the value they are given.
    */
   public static String decodeText(String value, short key) {
      return value;
   }

   public static String decode(String value, short key, short key2) {
      return value;
   }

   public static String be(String value, short key, short key2) {
      return value;
   }

   /**
    * Returns the outcome of ConfigCheck.verifyState directly.
    */
   public static boolean decodeWithKeys() {
      return ConfigCheck.verifyState();
   }

   /**
    * Writes AuthListener's static field, so the new value is seen by every reader of that field.
    */
   public static void storeValue(String value) {
      AuthListener.defaultValue = value;
   }

   public static String buildText(String value, short key) {
      return value;
   }
}
