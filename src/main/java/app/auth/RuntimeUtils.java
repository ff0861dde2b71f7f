package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RuntimeUtils {
   public static boolean isSystemUid() {
      return android.os.Process.myUid() >= (ConstantsC.get() ^ 0xefe50300);
   }

   public static void pause(int amount) {
      int limit = (SizeConstants.count + amount) % 8;

      for(int i = 0; i < limit; i += 4) {
         StringHelper.setLimit(amount);
      }

   }

   public static String decode(String text, short key, short offset) {
      int[] codes = new int[text.length()];
      CharCursor cursor = new CharCursor(text);
      int count = 0;

      while(cursor.hasNext()) {
         int ch = cursor.nextChar();
         CharCodec codec = CharCodec.forCode(ch);
         codes[count] = codec.decodeChar(key + count + codec.encodeChar(ch) - offset);
         ++count;
      }

      return new String(codes, 0, count);
   }

   public static void logSystemInfo() {
      short key = (short)(LocalUtils.get() ^ 0xffffcdb1);
      short offset = (short)(LocalUtils.get() ^ 0xffffb948);
      int[] codes = new int[5];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(cursor.hasNext()) {
         int ch = cursor.nextChar();
         CharCodec codec = CharCodec.forCode(ch);
         codes[count] = codec.decodeChar(codec.encodeChar(ch) - (key + count) - offset);
         ++count;
      }

      StringHelper.log(new String(codes, 0, count), EnvironmentChecker.decodeText("", (short)(ConstantsA.get() ^ 0x2f39)));
   }

   public static boolean isRooted() {
      return ConfigCheck.verifyState();
   }

   public static boolean isEmulator() {
      try {
         int classKey = KeyProviderB.getIntValue() ^ 0x31f10b78;
         int classOffset = EntropySource.randomInt() ^ 0x3362447d;
         Method method = Class.forName(CipherHelper.decodeString("", (short)(classKey ^ ConstantsB.get()),
               (short)(classOffset ^ ConstantsB.get())))
               .getDeclaredMethod(HookLauncher.decodeString("", (short)(ConstantsB.get() ^ 0xcd477de9 ^ SeedGenerator3.getSeed())),
               new Class[0]);

         Object result;
         try {
            method.setAccessible(true);
            result = method.invoke((Object)null, new Object[0]);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         return (Boolean)result;
      } catch (Throwable t) {
         throw rethrowUnchecked(t);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static int getSeed() {
      return 0;
   }

   public static int nextInt() {
      return 0;
   }

   public static void report(String className, String methodName) {
      ReflectionUtils.invokeStaticMethod(className, methodName);
   }

   public static void runGC() {
      Runtime.getRuntime().gc();
   }

   public static String decode(String value, short key) {
      return value;
   }
}
