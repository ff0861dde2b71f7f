/*
 * Static helpers that locate classes, methods and fields by names built at run time and use them
 * through reflection. Names come from decoder classes or from inline loops. Each loop maps every
 * character through CharCodec, using a key from the key-provider classes plus the character's
 * position. Targets are static and are invoked with no receiver. An InvocationTargetException is
 * unwrapped so that callers see the target's own exception. computeHash chains two such calls over
 * integers mixed from its arguments.
 */
package app.auth;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IdMixer {

        // true only for a non-null, empty string
        public static boolean isNullOrEmpty(String val) {
            return val != null && val.isEmpty();
        }

        /**
         * Decodes a class name and a method name and hands both to
         * StringDecoderB.invokeStaticMethod, which performs the call.
         */
        public static void applyDecodedConfig(AuthMarker sink) {
                String encClass = StringDecoderA.decode("", (short) (ConstantPool.getInt() ^ 0x2ff4));
                short seed2 = (short) (KeyProviderD.getValue() ^ 0x3a0d);
                int[] decoded02 = new int[1];
                String enc2 = "";
                CharCursor decoder2 = new CharCursor(enc2);
                int i2 = 0;
                while (decoder2.hasNext()) {
                  int chr = decoder2.nextChar();
                  CharCodec codec2 = CharCodec.forCode(chr);
                  // Each output code is the CharCodec decoding of the input code plus the seed and
                  // the position, so equal input characters at different positions decode
                  // differently.
                  decoded02[i2] = codec2.decodeChar(seed2 + i2 + codec2.encodeChar(chr));
                  i2++;
                }
                StringDecoderB.invokeStaticMethod(encClass, new String(decoded02, 0, i2));
            }

        public static void applyDecodedValue() {
                int mask = ConstantPool.getInt() ^ 0xefe4348b;
                String encClass = MethodNameDecoder.decodeString("", (short) (ConstantPool.getInt() ^ 0x2793), (short) (mask ^ ConstantPool.getInt()));
                short key2 = (short) (ConfigValues.randomInt() ^ 0x52cd);
                int[] decoded02 = new int[1];
                String enc2 = "";
                CharCursor decoder02 = new CharCursor(enc2);
                int i2 = 0;
                while (decoder02.hasNext()) {
                  int chr = decoder02.nextChar();
                  CharCodec codec2 = CharCodec.forCode(chr);
                  decoded02[i2] = codec2.decodeChar(key2 + key2 + i2 + codec2.encodeChar(chr));
                  i2++;
                }
                StringDecoderB.invokeStaticMethod(encClass, new String(decoded02, 0, i2));
            }

        /**
         * Resolves a class and a no-argument static method by decoded names, makes the method
         * accessible and returns its result as a boolean. Lookup failures surface as
         * ClassNotFoundException or NoSuchMethodException.
         */
        public static boolean invokeBooleanCheck() throws Throwable {
                Method method = Class.forName(LookupStrings.decodeWithKey("",
                        (short) (KeyProviderC.getSeedInt() ^ 0x212e965b ^ KeyProviderB.getIntValue())))
                        .getDeclaredMethod(LookupStrings.decodeWithShift("",
                        (short) (ConfigValues.randomInt() ^ 0xcc9da072 ^ MersenneRandom.nextInt())), (Class<?>[]) null);

                Object result;
                try {
                   method.setAccessible(true);
                   result = method.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                   // Rethrows the target's own exception instead of the reflective wrapper.
                   throw e.getCause();
                }

                return (Boolean) result;
        }

        public static StaticHolder loadStaticField() {
                // Both masks mix a key with a fresh MersenneRandom.nextInt() value. The loop
                // subtracts mask1 plus the position from each code and then adds mask2.
                int key1 = KeyProviderC.getSeedInt() ^ 0xded13b98;
                int key2 = KeyProviderD.getValue() ^ 0x457c97ba;
                short mask1 = (short) (key1 ^ MersenneRandom.nextInt());
                short mask2 = (short) (key2 ^ MersenneRandom.nextInt());
                int[] decoded = new int[5];
                String enc2 = "";
                CharCursor decoder = new CharCursor(enc2);
                int idx = 0;
                while (decoder.hasNext()) {
                    int chr = decoder.nextChar();
                    CharCodec codec = CharCodec.forCode(chr);
                    decoded[idx] = codec.decodeChar(codec.encodeChar(chr) - (mask1 + idx) + mask2);
                    idx++;
                }
                String className = new String(decoded, 0, idx);
                String fieldName = LookupStringDecoderB.decodeString(
                  "",
                  (short) (KeyProviderC.getSeedInt() ^ 0x212ecee6 ^ KeyProvider2.getSeed()));
                Object fieldVal = null;
                try {
                    Field field = Class.forName(className).getDeclaredField(fieldName);
                    field.setAccessible(true);
                    fieldVal = field.get(null);
                } catch (Throwable t) {
                    // a missing class or field leaves the result null
                }
                // This cast is outside the try, so a field holding another type still throws
                // ClassCastException.
                return (StaticHolder) fieldVal;
            }

        /**
         * Derives an int from letters and input in four stages. It first mixes both arguments with
         * keys and then applies a polynomial step. Next it calls a static int function
         * reflectively. Finally it applies a second such function to the combined value and
         * returns that result.
         */
        public static int computeHash(int letters, long input) throws Throwable {
                // Shift binds tighter than XOR, so this is ((letters ^ key) << 7) ^ 0x41, and bits
                // shifted past bit 31 are lost.
                int shifted = (letters ^ (KeyProviderE.getSeedHash() ^ 0xcca1f2de)) << 7 ^ 0x41;
                // Only the low 32 bits of the masked input survive the int cast.
                int masked = (int) ((ConstantPool.getLong() ^ 0x33e87d28efe45c6fL) & input);
                int key1 = ConfigValues.randomInt() ^ 0x336233a1;
                int key2 = ConstantPool.getInt() ^ 0xefe42abb;
                String baseText = StringDecoderE.buildText("", (short) (key1 ^ ConstantPool.getInt()), (short) (key2 ^ ConstantPool.getInt()));
                // The same radix parses all three decoded numbers below.
                int radix = KeyProviderB.getIntValue() ^ 0x31f13473;
                int mixed = masked ^ Integer.parseInt(baseText, radix);
                // Computes mixed plus ((mixed << n) + mixed) * ((mixed << 2) + mixed), where n is
                // the parsed number minus 650. (mixed << 2) + mixed is 5 * mixed, for example 15
                // when mixed is 3. All of it wraps in int arithmetic.
                int mixed2 = mixed + ((mixed << Integer.parseInt(RadixTextDecoder.decode("", (short) (KeyProviderC.getSeedInt() ^ 0xffffbc1b),
                        (short) (KeyProviderC.getSeedInt() ^ 0xffffc577)), radix) - 650) + mixed) * ((mixed << 2) + mixed);
                int key3 = KeyProviderC.getSeedInt() ^ 0x212ec7a4;
                short seed = (short) (KeyProviderB.getIntValue() ^ 0x4288);
                short step = (short) (key3 ^ KeyProviderB.getIntValue());
                int[] decoded = new int[5];
                String enc = "";
                CharCursor decoder = new CharCursor(enc);
                int idx = 0;
                while (decoder.hasNext()) {
                    int chr = decoder.nextChar();
                    CharCodec codec = CharCodec.forCode(chr);
                    // Each code is lowered by the KEY_TABLE entry for its position, taken
                    // cyclically and XORed with position * step + seed. Multiplication and
                    // addition bind tighter than XOR.
                    decoded[idx] = codec.decodeChar(codec.encodeChar(chr) - (KeyTable.KEY_TABLE[idx % KeyTable.KEY_TABLE.length] ^ idx * step + seed));
                    idx++;
                }
                Object[] params = new Object[1];
                Class<?> valueType = Class.forName(new String(decoded, 0, idx));
                Class<?>[] paramTypes = {int.class};
                Object[] firstArgs = {mixed2};
                Method firstMethod = valueType.getDeclaredMethod(HashMethodDecoder.decode("", (short) (KeyProviderE.getSeedHash() ^ 0x78f9),
                        (short) (KeyProviderE.getSeedHash() ^ 0x44f6)), paramTypes);
                Object firstResult;
                try {
                    firstMethod.setAccessible(true);
                    firstResult = firstMethod.invoke(null, firstArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Additive binds tighter than shift, and shift tighter than XOR. So the parsed
                // number plus 20 is shifted left by the low four bits of input, which range from 0
                // to 15 (input 0x13 gives 3). It is then XORed with shifted and with the first
                // result.
                int combined = shifted ^ ((Integer) firstResult).intValue() ^ Integer.parseInt(OffsetTextDecoder.decode("",
                        (short) (KeyProviderC.getSeedInt() ^ 0xffffe127), (short) (KeyProviderC.getSeedInt() ^ 0xffffb6ad)), radix) + 20
                        << (byte) (int) (input & 0xfL);
                Class<?> finalType = Class.forName(ClassNameDecoder.decode("", (short) (KeyProviderC.getSeedInt() ^ 0xfffff148)));
                Class<?>[] finalTypes = {int.class};
                params[0] = combined;
                Method methodCall1 = finalType.getDeclaredMethod(MethodTextDecoder.decode("", (short) (KeyProviderB.getIntValue() ^ 0x7b68),
                        (short) (KeyProviderB.getIntValue() ^ 0x3343)), finalTypes);

                Object result2;
                try {
                    methodCall1.setAccessible(true);
                    result2 = methodCall1.invoke(null, params);
                } catch (InvocationTargetException errTick) {
                    throw errTick.getCause();
                }

                return (Integer) result2;
        }

        public static boolean isAvailable() {
          return Flag.isSet();
        }

        /**
         * Follows the same pattern as invokeBooleanCheck. Any Throwable, including checked ones
         * outside the throws clause, leaves through rethrow unchanged.
         */
        public static boolean checkReflectively() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
          try {
            Class<?> psRef = Class.forName(ProviderClassDecoder.decode("",
                    (short) (KeyProvider2.getSeed() ^ 0x12dada7a ^ MersenneRandom.nextInt())));
            short key2 = (short) (KeyProviderD.getValue() ^ 0xba834de4 ^ KeyProviderE.getSeedHash());
            int[] decoded02 = new int[1];
            String enc2 = "";
            CharCursor decoder2 = new CharCursor(enc2);
            int i2 = 0;
            while (decoder2.hasNext()) {
              int chr = decoder2.nextChar();
              CharCodec codec2 = CharCodec.forCode(chr);
              // Each code is lowered by the cyclically chosen KEY_TABLE entry XORed with key2 plus
              // the position.
              decoded02[i2] = codec2.decodeChar(codec2.encodeChar(chr) - (KeyTable.KEY_TABLE[i2 % KeyTable.KEY_TABLE.length] ^ key2 + i2));
              i2++;
            }
            Method methodReflect = psRef.getDeclaredMethod(new String(decoded02, 0, i2), (Class<?>[]) null);
            Object result;
            try {
              methodReflect.setAccessible(true);
              result = methodReflect.invoke(null, (Object[]) null);
            } catch (InvocationTargetException ite) {
              throw ite.getCause();
            }
            return (Boolean) result;
          } catch (Throwable t) { throw rethrow(t); }
        }

        /**
         * The cast to T is erased at run time, so the throwable is thrown as is, without wrapping.
         * The RuntimeException return type lets callers write throw rethrow(t), so the compiler
         * treats the path as ended.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
          throw (T) throwable;
        }
}
