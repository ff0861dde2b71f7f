/*
 * Gathers evidence about the running app and its surroundings and folds it into one int of flag
 * bits, held in a single-element array that every check reads and then rewrites. A static
 * initializer first calls producer methods by name and stores their results into static fields;
 * the checks later read values back from fields whose names they resolve at run time.
 * verifyIntegrity runs the checks in a fixed order: scanDigests, checkPackage, verifySignatures,
 * scanAllEntries, then collectEntries. They share one MessageDigest, one CRC32 and one
 * JsonBackedRecord that collects findings. The digest scans hash entry names behind a byte prefix
 * and look them up in a map of digests to flag bits, and the memory scans search address ranges
 * for byte patterns. At the end the masked flags are compared with an expected value to choose
 * which static method ReflectionUtils.invokeStaticMethod calls.
 */
package app.auth;

import android.content.Context;

import dalvik.system.DexFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.CRC32;

public class IntegrityChecker2 {
    /**
     * Public static state that no method in this class refers to by name; every static value the
     * methods below read or write is reached through a class name and field name resolved at run
     * time, so renaming a field here has no visible effect on the code shown.
     */
    public static Map<ByteArrayKey, Integer> digestFlags;
    public static Set<ByteArrayKey> digestSet;
    public static int flagMask;
    public static int lastFlags;

    private static String[] appNames;
    private static String[] pathNames;
    public static byte[] signatureBytes;
    public static int scanLimit;
    public static ByteArrayKey[] digestArray;
    public static int matchCount;

    /**
     * Always null: the field is final and initialised to null, and nothing in the class reads it
     * directly.
     */
    private static final Object placeholder = null;
    public static Set<ByteArrayKey> knownDigests;

    private static List<Class<?>> classList;
    private static int counter;

    // Each value is produced by a reflectively resolved method and stored into a reflectively resolved static field.
    static {
        // Runs once, when the class is first initialised. A failure while resolving or invoking a
        // producer jumps to the catch at the end and is rethrown unchanged. The JVM then reports
        // it as an initialisation failure, wrapping non-Error throwables in
        // ExceptionInInitializerError, and the class cannot be used afterwards. A failure while
        // locating or setting a target field is swallowed by that step's own empty catch, so the
        // later steps still run and the field keeps its previous value.
        try {
            // The cast keeps only the low 16 bits of the XOR, and the short is sign-extended when
            // it is widened back to int in the arithmetic below. For example, (short) 0x18000
            // keeps 0x8000, which becomes -32768. The key depends on what ConstantsA.getConstant()
            // returns, so a change to that constant changes every name built from it.
            short key = (short) (ConstantsA.getConstant() ^ 0x1034);
            // The array length caps how many characters the loop can write; a longer source would
            // overflow it with ArrayIndexOutOfBoundsException, which the outer catch rethrows,
            // aborting initialisation.
            int[] codes = new int[5];
            CodeUnitReader reader = new CodeUnitReader("");
            int len = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Each character is turned into its index in the alphabet of the codec chosen for
                // it, shifted by the key plus its position, and mapped back through the same
                // codec. Because the position is added, equal input characters at different
                // positions shift by different amounts. For example, with a key of 3, a character
                // at position 2 whose index is 10 would map to the character at index 15.
                codes[len] = codec.fromIndex(key + len + codec.toIndex(ch));
                len++;
            }
            // Only the first len entries of codes form the name. Class.forName initialises the
            // class if it has not been initialised yet, and throws ClassNotFoundException when the
            // name does not resolve; that ends the whole initializer through the outer catch.
            Class<?> type = Class.forName(new String(codes, 0, len));
            short key1 = (short) (MaskConstants.getConstant() ^ 0x3504);
            short key2 = (short) (MaskConstants.getConstant() ^ 0x7756);
            int[] codes1 = new int[2];
            CodeUnitReader reader1 = new CodeUnitReader("");
            int len1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.next();
                CharCodec codec = CharCodec.forChar(ch);
                // This loop subtracts where the one above added: each index loses key1 plus the
                // position and then key2. Both keys come from the same constant XORed with
                // different masks, so the offset for position n is key1 + key2 + n.
                codes1[len1] = codec.fromIndex(codec.toIndex(ch) - (key1 + len1) - key2);
                len1++;
            }
            // Looks up a declared method by name with no parameters; a null parameter-type array
            // is treated as an empty one. Declared methods include private ones, which is why
            // accessibility is forced before the call.
            Method declaredMethod = type.getDeclaredMethod(new String(codes1, 0, len1), null);
            Object result;
            try {
                declaredMethod.setAccessible(true);
                // The null receiver works only because the method is static, and a null argument
                // array means no arguments; an instance method would fail here with
                // NullPointerException.
                result = declaredMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the outer handler rethrows the producer's own
                // exception instead of InvocationTargetException, keeping the real cause visible
                // in the initialisation failure.
                throw e.getCause();
            }
            // Raw cast of the producer's result. Any other return type fails with
            // ClassCastException, aborting initialisation before any later field is set.
            TreeMap map = (TreeMap) result;
            short key3 = (short) (SaltConstants.getConstant() ^ 0xffffc464);
            int[] codes2 = new int[5];
            CodeUnitReader reader2 = new CodeUnitReader("");
            int len2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Offset is twice the key plus the position: with a key of 2, positions 0, 1 and 2
                // are shifted by 4, 5 and 6.
                codes2[len2] = codec.fromIndex(key3 + key3 + len2 + codec.toIndex(ch));
                len2++;
            }
            String name4 = new String(codes2, 0, len2);
            short key5 = (short) (MaskConstants.getConstant() ^ 0xa29);
            int[] codes3 = new int[1];
            CodeUnitReader reader3 = new CodeUnitReader("");
            int len3 = 0;
            while (reader3.hasNext()) {
                int ch = reader3.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Subtracts three times the key plus the position; only one key value is involved,
                // so the offset grows by exactly one per character.
                codes3[len3] = codec.fromIndex(codec.toIndex(ch) - (key5 + key5 + key5 + len3));
                len3++;
            }
            String name6 = new String(codes3, 0, len3);
            try {
                // Class and field names are both built at run time. If either does not resolve, or
                // the field's type cannot accept a TreeMap, the exception is swallowed and the map
                // is not stored, while the following producers still run.
                Field declaredField = Class.forName(name4).getDeclaredField(name6);
                declaredField.setAccessible(true);
                // Passing null as the instance reads as a static assignment; for an instance field
                // Field.set would throw NullPointerException, which the empty catch hides as well.
                declaredField.set(null, map);
            } catch (Throwable e) {}
            // Class and method names come from helper decoders instead of an inline loop, but the
            // steps match the ones above: resolve, force accessibility, invoke statically, unwrap
            // InvocationTargetException.
            Method declaredMethod1 = Class.forName(StringDecryptor.decodeWithKey("", (short) (SeedConstants.getConstant() ^ 0x3dd1)))
                    .getDeclaredMethod(StringDecryptor.decodeWithOffsets("", (short) (SaltConstants.getConstant() ^ 0xffff9e6b),
                    (short) (SaltConstants.getConstant() ^ 0xffffc631)), null);
            Object result1;
            try {
                declaredMethod1.setAccessible(true);
                result1 = declaredMethod1.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The producer must return a byte array or the cast fails; the reference obtained is
            // the one stored, with no copy made here.
            byte[] bytes = (byte[]) result1;
            short key7 = (short) (MaskConstants.getConstant() ^ 0x156d);
            int[] codes4 = new int[5];
            CodeUnitReader reader4 = new CodeUnitReader("");
            int len4 = 0;
            while (reader4.hasNext()) {
                int ch = reader4.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toIndex(ch);
                // Precedence matters here: + binds tighter than ^, so the operand is
                // ShiftTable.values[i] ^ (key7 + key7 + len4), and the character index is added
                // afterwards. The table index cycles with the position modulo the table length.
                // With a table value of 5, a key of 1 and position 2, this gives 5 ^ 4 = 1 before
                // the index is added.
                codes4[len4] = codec.fromIndex((ShiftTable.values[len4 % ShiftTable.values.length] ^ key7 + key7 + len4) + code);
                len4++;
            }
            String name8 = new String(codes4, 0, len4);
            String name9 = StringTools.decodeString("", (short) (SaltConstants.getConstant() ^ 0xffff8d6c),
                    (short) (SaltConstants.getConstant() ^ 0xffffe096));
            try {
                Field declaredField = Class.forName(name8).getDeclaredField(name9);
                declaredField.setAccessible(true);
                declaredField.set(null, bytes);
            } catch (Throwable e) {}
            short key10 = (short) (OffsetConstants.getConstant() ^ 0x7c45);
            short key11 = (short) (OffsetConstants.getConstant() ^ 0x5462);
            int[] codes5 = new int[5];
            CodeUnitReader reader5 = new CodeUnitReader("");
            int len5 = 0;
            while (reader5.hasNext()) {
                int ch = reader5.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toIndex(ch);
                // The position is multiplied by key11 before being added to twice key10, so the
                // shift changes in steps of key11. With key10 = 1, key11 = 4 and position 2, the
                // XOR operand is 1 + 1 + 8 = 10.
                codes5[len5] = codec.fromIndex((ShiftTable.values[len5 % ShiftTable.values.length] ^ key10 + key10 + len5 * key11) + code);
                len5++;
            }
            Method declaredMethod2 = Class.forName(new String(codes5, 0, len5))
                    .getDeclaredMethod(EnvironmentChecker.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x2a5e),
                    (short) (ShiftConstants.getConstant() ^ 0x5ad5)), null);
            Object result2;
            try {
                declaredMethod2.setAccessible(true);
                result2 = declaredMethod2.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer integer = (Integer) result2;
            // The discarded intValue call throws NullPointerException if the producer returned
            // null. That aborts initialisation before the store is attempted, instead of handing
            // Field.set a null.
            integer.intValue();
            String name12 = RuntimeUtils.decode("", (short) (ShiftConstants.getConstant() ^ 0x6eca),
                    (short) (ShiftConstants.getConstant() ^ 0xf8a));
            String name13 = SymbolDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x5617), (short) (ShiftConstants.getConstant() ^ 0x60d0));
            try {
                Field declaredField = Class.forName(name12).getDeclaredField(name13);
                declaredField.setAccessible(true);
                // Field.set unboxes the Integer when the target field is a primitive int. A field
                // of an incompatible type throws IllegalArgumentException, which is swallowed,
                // leaving that field unchanged.
                declaredField.set(null, integer);
            } catch (Throwable e) {}
            Method declaredMethod3 = Class.forName(HostsFileParser.decodeString("",
                    (short) (SaltConstants.getConstant() ^ 0xffffb336)))
                    .getDeclaredMethod(TextDecoder.decodeString("", (short) (KeyConstants.getConstant() ^ 0x4a89),
                    (short) (KeyConstants.getConstant() ^ 0x3092)), null);
            Object result3;
            try {
                declaredMethod3.setAccessible(true);
                result3 = declaredMethod3.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer integer1 = (Integer) result3;
            // Same null guard as the first integer producer; a null result here stops every later
            // producer from running.
            integer1.intValue();
            short key14 = (short) (MaskConstants.getConstant() ^ 0x6d7a);
            int[] codes6 = new int[5];
            CodeUnitReader reader6 = new CodeUnitReader("");
            int len6 = 0;
            while (reader6.hasNext()) {
                int ch = reader6.next();
                CharCodec codec = CharCodec.forChar(ch);
                // The position is XORed into the key rather than added, so offsets are not
                // monotonic. With a key of 8, positions 0, 1 and 2 give 8, 9 and 10, but with a
                // key of 9 they give 9, 8 and 11.
                codes6[len6] = codec.fromIndex(codec.toIndex(ch) - (key14 ^ len6));
                len6++;
            }
            String name15 = new String(codes6, 0, len6);
            String name16 = DecodingHelper.decodeString("", (short) (ConstantsA.getConstant() ^ 0x55bf));
            try {
                Field declaredField = Class.forName(name15).getDeclaredField(name16);
                declaredField.setAccessible(true);
                declaredField.set(null, integer1);
            } catch (Throwable e) {}
            short key17 = (short) (ShiftConstants.getConstant() ^ 0x6598);
            int[] codes7 = new int[5];
            CodeUnitReader reader7 = new CodeUnitReader("");
            int len7 = 0;
            while (reader7.hasNext()) {
                int ch = reader7.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Three times the key plus the position; the shorts are widened to int before the
                // sum, so the sum itself cannot wrap at 16 bits.
                codes7[len7] = codec.fromIndex(key17 + key17 + key17 + len7 + codec.toIndex(ch));
                len7++;
            }
            Class<?> type1 = Class.forName(new String(codes7, 0, len7));
            short key18 = (short) (XorConstants.getConstant() ^ 0xffffda2c);
            int[] codes8 = new int[2];
            CodeUnitReader reader8 = new CodeUnitReader("");
            int len8 = 0;
            while (reader8.hasNext()) {
                int ch = reader8.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes8[len8] = codec.fromIndex(codec.toIndex(ch) - (key18 + len8));
                len8++;
            }
            // The method is looked up on the class resolved just above, kept in type1; this is the
            // third of the integer producers.
            Method declaredMethod4 = type1.getDeclaredMethod(new String(codes8, 0, len8), null);
            Object result4;
            try {
                declaredMethod4.setAccessible(true);
                result4 = declaredMethod4.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer integer2 = (Integer) result4;
            integer2.intValue();
            String name19 = ReflectionUtils.decodeString("", (short) (XorConstants.getConstant() ^ 0xffffa8b6));
            String name20 = LiteralDecoder.decodeString("", (short) (KeyConstants.getConstant() ^ 0x5921), (short) (KeyConstants.getConstant() ^ 0x342f));
            try {
                Field declaredField = Class.forName(name19).getDeclaredField(name20);
                declaredField.setAccessible(true);
                declaredField.set(null, integer2);
            } catch (Throwable e) {}
            // Fourth integer producer. CipherHelper2 and StringDecryptor supply the class and
            // method names, each from its own constant and mask.
            Method declaredMethod5 = Class.forName(CipherHelper2.decodeString("", (short) (OffsetConstants.getConstant() ^ 0x1bc2)))
                    .getDeclaredMethod(StringDecryptor.decodeWithShift("", (short) (ShiftConstants.getConstant() ^ 0x76bf)), null);
            Object result5;
            try {
                declaredMethod5.setAccessible(true);
                result5 = declaredMethod5.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer integer3 = (Integer) result5;
            integer3.intValue();
            short key21 = (short) (OffsetConstants.getConstant() ^ 0x490c);
            int[] codes9 = new int[5];
            CodeUnitReader reader9 = new CodeUnitReader("");
            int len9 = 0;
            while (reader9.hasNext()) {
                int ch = reader9.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Twice the key plus the position is subtracted: with a key of 5, the offsets at
                // positions 0 and 1 are 10 and 11.
                codes9[len9] = codec.fromIndex(codec.toIndex(ch) - (key21 + key21 + len9));
                len9++;
            }
            String name22 = new String(codes9, 0, len9);
            String name23 = StringDecryptor.decodeWithOffsets("", (short) (XorConstants.getConstant() ^ 0xffffdaa0),
                    (short) (XorConstants.getConstant() ^ 0xffff8fa3));
            try {
                Field declaredField = Class.forName(name22).getDeclaredField(name23);
                declaredField.setAccessible(true);
                declaredField.set(null, integer3);
            } catch (Throwable e) {}
            Method declaredMethod6 = Class.forName(WordsHelper.decodeString("",
                    (short) (OffsetConstants.getConstant() ^ 0x1e44)))
                    .getDeclaredMethod(StringTools.decodeString("", (short) (ConstantsA.getConstant() ^ 0x61a6),
                    (short) (ConstantsA.getConstant() ^ 0xad6)), null);
            Object result6;
            try {
                declaredMethod6.setAccessible(true);
                result6 = declaredMethod6.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The array reference is stored exactly as the producer returned it, so any holder of
            // the same array sees later changes to its elements.
            String[] strings = (String[]) result6;
            String name24 = TokenDecoder.decodeString("", (short) (KeyConstants.getConstant() ^ 0x3266),
                    (short) (KeyConstants.getConstant() ^ 0x6016));
            short key25 = (short) (OffsetConstants.getConstant() ^ 0x8d);
            short key26 = (short) (OffsetConstants.getConstant() ^ 0x52dc);
            int[] codes10 = new int[1];
            CodeUnitReader reader10 = new CodeUnitReader("");
            int len10 = 0;
            while (reader10.hasNext()) {
                int ch = reader10.next();
                CharCodec codec = CharCodec.forChar(ch);
                // len10 * key26 + key25 is computed first and then XORed with the table value.
                // With a table value of 6, key26 = 2 and key25 = 1 at position 3, that is 6 ^ 7 =
                // 1 subtracted from the index.
                codes10[len10] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len10 % ShiftTable.values.length] ^ len10 * key26 + key25));
                len10++;
            }
            String name27 = new String(codes10, 0, len10);
            try {
                Field declaredField = Class.forName(name24).getDeclaredField(name27);
                declaredField.setAccessible(true);
                declaredField.set(null, strings);
            } catch (Throwable e) {}
            short key28 = (short) (OffsetConstants.getConstant() ^ 0x5a7c);
            short key29 = (short) (OffsetConstants.getConstant() ^ 0x37e5);
            int[] codes11 = new int[5];
            CodeUnitReader reader11 = new CodeUnitReader("");
            int len11 = 0;
            while (reader11.hasNext()) {
                int ch = reader11.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Both keys are added along with the position, so their sum acts as one fixed
                // offset that grows by one per character.
                codes11[len11] = codec.fromIndex(key28 + len11 + codec.toIndex(ch) + key29);
                len11++;
            }
            Class<?> type2 = Class.forName(new String(codes11, 0, len11));
            short key30 = (short) (KeyConstants.getConstant() ^ 0x5fd5);
            short key31 = (short) (KeyConstants.getConstant() ^ 0x2cd1);
            int[] codes12 = new int[2];
            CodeUnitReader reader12 = new CodeUnitReader("");
            int len12 = 0;
            while (reader12.hasNext()) {
                int ch = reader12.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Multiplication binds tighter than XOR, so at position 0 the offset is key30
                // alone, and at position n it is (n * key31) ^ key30.
                codes12[len12] = codec.fromIndex((len12 * key31 ^ key30) + codec.toIndex(ch));
                len12++;
            }
            Method declaredMethod7 = type2.getDeclaredMethod(new String(codes12, 0, len12), null);
            Object result7;
            try {
                declaredMethod7.setAccessible(true);
                result7 = declaredMethod7.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String[] strings1 = (String[]) result7;
            short key32 = (short) (KeyConstants.getConstant() ^ 0x3e9e);
            int[] codes13 = new int[5];
            CodeUnitReader reader13 = new CodeUnitReader("");
            int len13 = 0;
            while (reader13.hasNext()) {
                int ch = reader13.next();
                CharCodec codec = CharCodec.forChar(ch);
                // The key is XORed with the position before adding the index; this makes the low
                // bits of the offset alternate as the position counts up.
                codes13[len13] = codec.fromIndex((key32 ^ len13) + codec.toIndex(ch));
                len13++;
            }
            String name33 = new String(codes13, 0, len13);
            short key34 = (short) (ShiftConstants.getConstant() ^ 0x2104);
            short key35 = (short) (ShiftConstants.getConstant() ^ 0x18f1);
            int[] codes14 = new int[1];
            CodeUnitReader reader14 = new CodeUnitReader("");
            int len14 = 0;
            while (reader14.hasNext()) {
                int ch = reader14.next();
                CharCodec codec = CharCodec.forChar(ch);
                // (len14 * key35 ^ key34) is subtracted. Like the loop at 318 but in the opposite
                // direction, so at position 0 only key34 applies.
                codes14[len14] = codec.fromIndex(codec.toIndex(ch) - (len14 * key35 ^ key34));
                len14++;
            }
            String name36 = new String(codes14, 0, len14);
            try {
                Field declaredField = Class.forName(name33).getDeclaredField(name36);
                declaredField.setAccessible(true);
                declaredField.set(null, strings1);
            } catch (Throwable e) {}
            short key37 = (short) (KeyConstants.getConstant() ^ 0x2ec4);
            int[] codes15 = new int[5];
            CodeUnitReader reader15 = new CodeUnitReader("");
            int len15 = 0;
            while (reader15.hasNext()) {
                int ch = reader15.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Subtracts key37 ^ position; the class name it yields identifies the producer of
                // the HashSet below.
                codes15[len15] = codec.fromIndex(codec.toIndex(ch) - (key37 ^ len15));
                len15++;
            }
            Method declaredMethod8 = Class.forName(new String(codes15, 0, len15))
                    .getDeclaredMethod(DecodingHelper.decodeString("", (short) (SaltConstants.getConstant() ^ 0xffff83bd)), null);
            Object result8;
            try {
                declaredMethod8.setAccessible(true);
                result8 = declaredMethod8.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Raw HashSet cast; a producer returning any other Set implementation fails with
            // ClassCastException and aborts initialisation.
            HashSet set = (HashSet) result8;
            String name38 = StringDecoderQ.decodeString("", (short) (OffsetConstants.getConstant() ^ 0x5a03));
            short key39 = (short) (MaskConstants.getConstant() ^ 0x1d94);
            int[] codes16 = new int[1];
            CodeUnitReader reader16 = new CodeUnitReader("");
            int len16 = 0;
            while (reader16.hasNext()) {
                int ch = reader16.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Subtracts the key plus the position, the simplest of these forms.
                codes16[len16] = codec.fromIndex(codec.toIndex(ch) - (key39 + len16));
                len16++;
            }
            String name40 = new String(codes16, 0, len16);
            try {
                Field declaredField = Class.forName(name38).getDeclaredField(name40);
                declaredField.setAccessible(true);
                declaredField.set(null, set);
            } catch (Throwable e) {}
            // A new Object on each class initialisation; its identity differs from every other
            // object, so it can only be matched by reference.
            Object marker = new Object();
            short key41 = (short) (SaltConstants.getConstant() ^ 0xffffeee4);
            int[] codes17 = new int[5];
            CodeUnitReader reader17 = new CodeUnitReader("");
            int len17 = 0;
            while (reader17.hasNext()) {
                int ch = reader17.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Adds the key plus the position to each index, the additive counterpart of the
                // loop at 386.
                codes17[len17] = codec.fromIndex(key41 + len17 + codec.toIndex(ch));
                len17++;
            }
            String name42 = new String(codes17, 0, len17);
            String name43 = LiteralDecoder.decodeString("", (short) (XorConstants.getConstant() ^ 0xffffdbca), (short) (XorConstants.getConstant() ^ 0xffffaf5e));
            try {
                Field declaredField = Class.forName(name42).getDeclaredField(name43);
                declaredField.setAccessible(true);
                declaredField.set(null, marker);
            } catch (Throwable e) {}
            // getConstructor finds only a public no-argument constructor. The instance is then
            // cast to SecureRandom, so the named class must be SecureRandom or a subclass, or the
            // cast throws.
            Constructor<?> constructor = Class.forName(CipherHelper2.decodeString("",
                    (short) (KeyConstants.getConstant() ^ 0x596e))).getConstructor(null);
            Object instance;
            try {
                constructor.setAccessible(true);
                instance = constructor.newInstance(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // nextInt covers the full int range, negatives included, so the stored value differs
            // from one class initialisation to the next.
            int nextInt = ((SecureRandom) instance).nextInt();
            String name44 = StringDecryptor.decodeWithShift("", (short) (ConstantsA.getConstant() ^ 0x7ae7));
            String name45 = StringDecryptor.decodeWithKey("", (short) (ShiftConstants.getConstant() ^ 0x7e6f));
            // Boxing is needed because Field.set takes an Object; it unboxes again if the target
            // field is a primitive int.
            Integer integer4 = nextInt;
            try {
                Field declaredField = Class.forName(name44).getDeclaredField(name45);
                declaredField.setAccessible(true);
                declaredField.set(null, integer4);
            } catch (Throwable e) {}
        } catch (Throwable thrown) {
            // Passes the original throwable on unchanged, checked or not, so the initialisation
            // failure carries the real cause.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs tryScanPair with a new, empty digest set. Digests seen here therefore never suppress
     * hits in scanAllEntries, which uses its own set. tryScanPair's boolean result is ignored. The
     * only lasting effects are its write to flagsHolder[0] and whatever the invoked scan appended
     * to record.
     */
    public static void scanDigests(MessageDigest digest, int[] flagsHolder,
                                   JsonBackedRecord record, CRC32 crc) {
        // Created per call; nothing else holds this set, so its contents are dropped when the
        // method returns.
        HashSet<ByteArrayKey> localDigestSet = new HashSet<>();
        try {
            // Any Exception, including an unwrapped one from inside the invoked scan, is discarded
            // and flagsHolder[0] keeps whatever it last held; Errors still propagate.
            tryScanPair(digest, flagsHolder, record, localDigestSet, crc);
        } catch (Exception e) {}
    }

    /**
     * Builds a new array literal on each call, so a caller that modifies the result cannot affect
     * later callers. buildDigestMap wraps this array as one of its keys.
     */
    public static byte[] blob01() {
        byte[] array = new byte[] {
        };
        return array;
    }

    /**
     * One of the four blob methods whose contents buildDigestSet turns into set members.
     */
    public static byte[] blob02() {
        byte[] array = new byte[] {
        };
        return array;
    }

    /**
     * Lists the entries of the dex file at the path obtained through ctx into expectedEntries. It
     * then walks a ClassNameEnumeration so that matchEntries can update flags for the first name
     * found in both. Returns true when listing fails or when matchEntries throws
     * IllegalArgumentException or IllegalStateException, and false after a completed pass.
     * checkPackage treats true as the signal to skip checkSignatureFields. Other runtime
     * exceptions propagate to checkPackage, which swallows them.
     */
    public static boolean isDexUnmodified(Context ctx, int[] flagsHolder, JsonBackedRecord record) {
        HashSet<String> expectedEntries = new HashSet<>();
        boolean error = listDexEntries(ctx, expectedEntries);
        // listDexEntries returns true on failure, so an unreadable file ends the check here
        // without touching flags or record.
        if(error) {
            return true;
        } else {
            try {
                // Exceptions from constructing or iterating the ClassNameEnumeration are handled
                // exactly as those from matchEntries itself, since the constructor runs inside the
                // same try.
                matchEntries(new ClassNameEnumeration(), flagsHolder, record, expectedEntries);
            } catch(IllegalArgumentException ex) {
                return true;
            } catch(IllegalStateException ise) {
                return true;
            }
            return false;
        }
    }

    /**
     * Calls TaskLauncher.reapFinishedTasks before verifyIntegrity, so an exception from the first
     * call prevents the checks from running at all.
     */
    public static void runChecks() {
        // Exceptions from verifyIntegrity reach the caller unchanged, checked ones included,
        // because it rethrows through rethrow.
        TaskLauncher.reapFinishedTasks();
        verifyIntegrity();
    }

    /**
     * Its bytes form one of buildDigestMap's keys, paired with a fixed literal value.
     */
    public static byte[] blob03() {
        byte[] array = new byte[] {
        };
        return array;
    }

    /**
     * Reads the address-range entries once and hands the same list to matchZipEntries and then
     * matchJarEntries, so both scans see one snapshot. The order matters through flags[0]: the
     * second matcher starts from whatever value the first may have written.
     */
    public static void collectEntries(int[] flags, JsonBackedRecord record) {
        List<ProcMapEntry> entries = new ArrayList<>();
        try {
            entries = EnvironmentChecker.readEntries();
        } catch(IOException ex) {
        }

        // If reading failed, the empty list created above is passed on. Both matchers then load
        // their patterns, find nothing to search, and return with flags unchanged.
        matchZipEntries(entries, flags, record);
        matchJarEntries(entries, flags, record);
    }

    public static byte[] blob04() {
        byte[] array = new byte[] {
        };
        return array;
    }

    /**
     * Runs isDexUnmodified and, only when it returns false, checkSignatureFields, whose boolean
     * result is ignored. Any Exception from either is swallowed so that verifyIntegrity's later
     * steps still run; Errors still propagate.
     */
    public static void checkPackage(Context ctx, int[] flagsHolder, JsonBackedRecord record) {
        try {
            if(isDexUnmodified(ctx, flagsHolder, record)) {
                return;
            }
            // Reached only after a completed match pass, so a dex listing failure also skips the
            // signature inspection.
            checkSignatureFields(flagsHolder, record);
        } catch(Exception e) {
            return;
        }
    }

    public static byte[] blob05() {
        byte[] array = new byte[] {
        };
        return array;
    }

    /**
     * Returns a fixed literal; nothing in this class calls it directly.
     */
    public static int intConstant1() {
        return 704417446;
    }

    public static byte[] blob06() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob07() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob08() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob09() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob10() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob11() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob12() {
        byte[] array = new byte[] {
        };
        return array;
    }

    /**
     * Builds a new TreeMap from 39 put calls. Each key wraps one blob method's bytes in a
     * ByteArrayKey; each value is either a literal or a class constant XORed with a mask. A
     * TreeMap without a comparator orders keys by their natural ordering, so ByteArrayKey must be
     * Comparable or the second put throws ClassCastException. Two blobs with equal contents would
     * share one key, the later value would replace the earlier one, and the map would hold fewer
     * than 39 entries.
     */
    public static TreeMap<ByteArrayKey, Integer> buildDigestMap() {
        TreeMap<ByteArrayKey, Integer> map = new TreeMap<>();
        byte[] buf = new byte[SaltConstants.getConstant() ^ 0x212e825a];
        byte[] buf1 = blob27x();
        // XOR-derived values are recomputed on every call, so they follow whatever the getConstant
        // methods return at that moment.
        map.put(new ByteArrayKey(buf1), KeyConstants.getConstant() ^ 0xd254985d);
        byte[] buf2 = new byte[KeyConstants.getConstant() ^ 0xed250d14];
        byte[] buf3 = blob40x();
        map.put(new ByteArrayKey(buf3), MaskConstants.getConstant() ^ 0x3b5c27f0);
        byte[] buf4 = new byte[ShiftConstants.getConstant() ^ 0xcd475db4];
        byte[] buf5 = blob22x();
        map.put(new ByteArrayKey(buf5), MaskConstants.getConstant() ^ 0x16c9f9af);
        byte[] buf6 = blob34x();
        map.put(new ByteArrayKey(buf6), ConstantsA.getConstant() ^ 0xc9974f51);
        byte[] buf7 = blob26x();
        map.put(new ByteArrayKey(buf7), XorConstants.getConstant() ^ 0xa824610d);
        byte[] buf8 = blob28x();
        map.put(new ByteArrayKey(buf8), 243762762);
        byte[] buf9 = new byte[MaskConstants.getConstant() ^ 0x31f13443];
        byte[] buf10 = blob41x();
        map.put(new ByteArrayKey(buf10), 1712467652);
        byte[] buf11 = new byte[KeyConstants.getConstant() ^ 0xed250d14];
        byte[] buf12 = blob13x();
        map.put(new ByteArrayKey(buf12), ConstantsA.getConstant() ^ 0x96216e92);
        byte[] buf13 = blob07();
        map.put(new ByteArrayKey(buf13), 1949865192);
        byte[] buf14 = blob12();
        map.put(new ByteArrayKey(buf14), KeyConstants.getConstant() ^ 0x9ccc94c0);
        byte[] buf15 = new byte[SeedConstants.getConstant() ^ 0xefe45cb0];
        byte[] buf16 = blob14x();
        map.put(new ByteArrayKey(buf16), SeedConstants.getConstant() ^ 0xf96e6fae);
        byte[] buf17 = blob31x();
        map.put(new ByteArrayKey(buf17), 1852666131);
        byte[] buf18 = new byte[OffsetConstants.getConstant() ^ 0x33626ceb];
        byte[] buf19 = blob03();
        map.put(new ByteArrayKey(buf19), 1518396933);
        byte[] buf20 = new byte[XorConstants.getConstant() ^ 0xce6e8881];
        byte[] buf21 = blob11();
        map.put(new ByteArrayKey(buf21), SeedConstants.getConstant() ^ 0xf55085c3);
        byte[] buf22 = new byte[OffsetConstants.getConstant() ^ 0x33626ceb];
        byte[] buf23 = blob20x();
        map.put(new ByteArrayKey(buf23), 1226155528);
        byte[] buf24 = blob42x();
        map.put(new ByteArrayKey(buf24), 1529664580);
        byte[] buf25 = new byte[MaskConstants.getConstant() ^ 0x31f13443];
        byte[] buf26 = blob04();
        map.put(new ByteArrayKey(buf26), ShiftConstants.getConstant() ^ 0xed0f422f);
        byte[] buf27 = new byte[ConstantsA.getConstant() ^ 0xba831f41];
        byte[] buf28 = blob23x();
        map.put(new ByteArrayKey(buf28), 1850518003);
        byte[] buf29 = blob09();
        map.put(new ByteArrayKey(buf29), SeedConstants.getConstant() ^ 0x93848e64);
        byte[] buf30 = new byte[SaltConstants.getConstant() ^ 0x212e825a];
        byte[] buf31 = blob19x();
        map.put(new ByteArrayKey(buf31), 1967565530);
        byte[] buf32 = new byte[KeyConstants.getConstant() ^ 0xed250d14];
        byte[] buf33 = blob10();
        map.put(new ByteArrayKey(buf33), OffsetConstants.getConstant() ^ 0x32d12a48);
        byte[] buf34 = blob15x();
        map.put(new ByteArrayKey(buf34), 289636650);
        byte[] buf35 = new byte[SeedConstants.getConstant() ^ 0xefe45cb0];
        byte[] buf36 = blob35x();
        map.put(new ByteArrayKey(buf36), 1444079530);
        byte[] buf37 = blob45x();
        map.put(new ByteArrayKey(buf37), SeedConstants.getConstant() ^ 0xf0438b0b);
        byte[] buf38 = blob08();
        map.put(new ByteArrayKey(buf38), 1450557422);
        byte[] buf39 = new byte[KeyConstants.getConstant() ^ 0xed250d14];
        byte[] buf40 = blob43x();
        map.put(new ByteArrayKey(buf40), 558762574);
        byte[] buf41 = new byte[SeedConstants.getConstant() ^ 0xefe45cb0];
        byte[] buf42 = blob05();
        map.put(new ByteArrayKey(buf42), 1345172449);
        byte[] buf43 = blob06();
        map.put(new ByteArrayKey(buf43), XorConstants.getConstant() ^ 0x87dfd3ce);
        byte[] buf44 = new byte[KeyConstants.getConstant() ^ 0xed250d14];
        byte[] buf45 = blob01();
        map.put(new ByteArrayKey(buf45), 94727778);
        byte[] buf46 = new byte[ShiftConstants.getConstant() ^ 0xcd475db4];
        byte[] buf47 = blob36x();
        map.put(new ByteArrayKey(buf47), 585493701);
        byte[] buf48 = new byte[OffsetConstants.getConstant() ^ 0x33626ceb];
        byte[] buf49 = blob17x();
        map.put(new ByteArrayKey(buf49), 1164756565);
        byte[] buf50 = blob29x();
        map.put(new ByteArrayKey(buf50), 1646727755);
        byte[] buf51 = blob32x();
        map.put(new ByteArrayKey(buf51), ShiftConstants.getConstant() ^ 0xf68ca447);
        byte[] buf52 = blob18x();
        map.put(new ByteArrayKey(buf52), 71673234);
        byte[] buf53 = blob33x();
        map.put(new ByteArrayKey(buf53), 5677386);
        byte[] buf54 = new byte[ConstantsA.getConstant() ^ 0xba831f41];
        byte[] buf55 = blob44x();
        map.put(new ByteArrayKey(buf55), KeyConstants.getConstant() ^ 0xfa2945a2);
        byte[] buf56 = blob39x();
        map.put(new ByteArrayKey(buf56), OffsetConstants.getConstant() ^ 0x2d38c8a8);
        byte[] buf57 = new byte[MaskConstants.getConstant() ^ 0x31f13443];
        byte[] buf58 = blob38x();
        map.put(new ByteArrayKey(buf58), SeedConstants.getConstant() ^ 0x8f2b5d21);
        byte[] buf59 = new byte[SaltConstants.getConstant() ^ 0x212e825a];
        byte[] buf60 = blob16x();
        map.put(new ByteArrayKey(buf60), MaskConstants.getConstant() ^ 0x281bc8af);
        // The map is returned, not stored; each call yields an independent map owned by the
        // caller.
        return map;
    }

    /**
     * Runs nine scans that all receive the same collected set: first scanWithIo, whose Exceptions
     * are discarded, then scanEntryNames eight times with list strings built at run time. The
     * first five name scans pass false and the last three true for ignoreFlagAndCase. Each scan
     * writes its result back to flagsHolder[0], so each one starts from the value its predecessor
     * left. Exceptions from scanEntryNames are not caught here; verifyIntegrity discards them,
     * which also skips any scans not yet run.
     */
    public static void scanAllEntries(MessageDigest digest, int[] flagsHolder,
                                      JsonBackedRecord record, CRC32 crc) {
        HashSet<ByteArrayKey> collected = new HashSet<>();
        try {
            scanWithIo(digest, flagsHolder, record, collected, crc);
        } catch (Exception e) {}
        scanEntryNames(digest, StringDecryptor.decodeWithOffsets("", (short) (KeyConstants.getConstant() ^ 0x6453), (short) (KeyConstants.getConstant() ^ 0x2642)),
                false, flagsHolder, record, collected, crc);
        short key = (short) (KeyConstants.getConstant() ^ 0x50c0);
        int[] codes = new int[11];
        CodeUnitReader reader = new CodeUnitReader("");
        int len = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toIndex(ch);
            codes[len] = codec.fromIndex((ShiftTable.values[len % ShiftTable.values.length] ^ key + key + len) + code);
            len++;
        }
        scanEntryNames(digest, new String(codes, 0, len), false, flagsHolder, record, collected, crc);
        short key1 = (short) (XorConstants.getConstant() ^ 0xffff806d);
        short key2 = (short) (XorConstants.getConstant() ^ 0xffffd990);
        int[] codes1 = new int[11];
        CodeUnitReader reader1 = new CodeUnitReader("");
        int len1 = 0;
        while (reader1.hasNext()) {
            int ch = reader1.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes1[len1] = codec.fromIndex(key1 + len1 + codec.toIndex(ch) - key2);
            len1++;
        }
        scanEntryNames(digest, new String(codes1, 0, len1), false, flagsHolder, record, collected, crc);
        short key3 = (short) (OffsetConstants.getConstant() ^ 0x4e6a);
        short key4 = (short) (OffsetConstants.getConstant() ^ 0x771);
        int[] codes2 = new int[13];
        CodeUnitReader reader2 = new CodeUnitReader("");
        int len2 = 0;
        while (reader2.hasNext()) {
            int ch = reader2.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toIndex(ch);
            codes2[len2] = codec.fromIndex((ShiftTable.values[len2 % ShiftTable.values.length] ^ key3 + key3 + len2 * key4) + code);
            len2++;
        }
        scanEntryNames(digest, new String(codes2, 0, len2), false, flagsHolder, record, collected, crc);
        short key5 = (short) (ShiftConstants.getConstant() ^ 0x3610);
        short key6 = (short) (ShiftConstants.getConstant() ^ 0x11d1);
        int[] codes3 = new int[17];
        CodeUnitReader reader3 = new CodeUnitReader("");
        int len3 = 0;
        while (reader3.hasNext()) {
            int ch = reader3.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes3[len3] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len3 % ShiftTable.values.length] ^ len3 * key6 + key5));
            len3++;
        }
        scanEntryNames(digest, new String(codes3, 0, len3), false, flagsHolder, record, collected, crc);
        short key7 = (short) (ConstantsA.getConstant() ^ 0x6bd0);
        short key8 = (short) (ConstantsA.getConstant() ^ 0x57c4);
        int[] codes4 = new int[18];
        CodeUnitReader reader4 = new CodeUnitReader("");
        int len4 = 0;
        while (reader4.hasNext()) {
            int ch = reader4.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes4[len4] = codec.fromIndex(key7 + len4 + codec.toIndex(ch) + key8);
            len4++;
        }
        // From here on ignoreFlagAndCase is true; FileEnumeration receives the flag together with
        // the list string, and the shared set still spans the earlier scans.
        scanEntryNames(digest, new String(codes4, 0, len4), true, flagsHolder, record, collected, crc);
        short key9 = (short) (XorConstants.getConstant() ^ 0xffffa204);
        short key10 = (short) (XorConstants.getConstant() ^ 0xffffd63f);
        int[] codes5 = new int[43];
        CodeUnitReader reader5 = new CodeUnitReader("");
        int len5 = 0;
        while (reader5.hasNext()) {
            int ch = reader5.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes5[len5] = codec.fromIndex((len5 * key10 ^ key9) + codec.toIndex(ch));
            len5++;
        }
        scanEntryNames(digest, new String(codes5, 0, len5), true, flagsHolder, record, collected, crc);
        short key11 = (short) (KeyConstants.getConstant() ^ 0x4d70);
        int[] codes6 = new int[21];
        CodeUnitReader reader6 = new CodeUnitReader("");
        int len6 = 0;
        while (reader6.hasNext()) {
            int ch = reader6.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes6[len6] = codec.fromIndex((key11 ^ len6) + codec.toIndex(ch));
            len6++;
        }
        scanEntryNames(digest, new String(codes6, 0, len6), true, flagsHolder, record, collected, crc);
    }

    public static byte[] blob13x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob14x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob15x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static int intConstant2() {
        return 591582838;
    }

    /**
     * Hashes each entry name behind a byte prefix read from a static field. For each digest not
     * already in localDigestSet, it looks the digest up in a map of digests to flag bits. A hit
     * XORs those bits into mask and, when they overlap a selector value, records a CRC32 of the
     * name XORed with another static integer. The collected values are appended to record under
     * holder, table and actionKey only if at least one checksum was added. The final mask is
     * returned.
     */
    public static int hashEntries(MessageDigest digest, Enumeration<String> entries, int mask,
                                  JsonBackedRecord record, ContextHolder2 holder, ChecksumTable table,
                                  ActionKey actionKey, HashSet<ByteArrayKey> localDigestSet, CRC32 localCrc) {
        ArrayList<Object> results = new ArrayList<>();
        // The key mixes two constants with a literal, so the field name depends on both
        // OffsetConstants and SeedConstants.
        short key = (short) (OffsetConstants.getConstant() ^ 0x33621f59 ^ SeedConstants.getConstant());
        int[] codes = new int[5];
        CodeUnitReader reader = new CodeUnitReader("");
        int len = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[len] = codec.fromIndex(codec.toIndex(ch) - (key + len));
            len++;
        }
        String name1 = new String(codes, 0, len);
        short key2 = (short) (SeedConstants.getConstant() ^ 0xefe41a08 ^ ConstantsA.getConstant());
        int[] codes1 = new int[1];
        CodeUnitReader reader1 = new CodeUnitReader("");
        int len1 = 0;
        while (reader1.hasNext()) {
            int ch = reader1.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes1[len1] = codec.fromIndex(key2 + len1 + codec.toIndex(ch));
            len1++;
        }
        String name3 = new String(codes1, 0, len1);
        Object value = null;
        try {
            Field declaredField = Class.forName(name1).getDeclaredField(name3);
            declaredField.setAccessible(true);
            value = declaredField.get(null);
        } catch (Throwable e) {}
        Integer integer = (Integer) value;
        // If the first field cannot be read, value stays null and this call throws
        // NullPointerException before any entry is consumed.
        integer.intValue();
        // The first element is always this integer, so results.size() is one more than the number
        // of checksums recorded.
        results.add(integer);
        while (entries.hasMoreElements()) {
            String entryName = entries.nextElement();
            // Resetting ensures each digest covers only the prefix and this one name, even if an
            // earlier iteration left data in the digest.
            digest.reset();
            String name5 = LiteralDecoder.decodeString("", (short) (OffsetConstants.getConstant() ^ 0x1914),
                    (short) (OffsetConstants.getConstant() ^ 0x1133));
            short key6 = (short) (ConstantsA.getConstant() ^ 0x14f0);
            int[] codes2 = new int[1];
            CodeUnitReader reader2 = new CodeUnitReader("");
            int len2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes2[len2] = codec.fromIndex(key6 + key6 + len2 + codec.toIndex(ch));
                len2++;
            }
            String name7 = new String(codes2, 0, len2);
            Object value1 = null;
            try {
                Field declaredField = Class.forName(name5).getDeclaredField(name7);
                declaredField.setAccessible(true);
                value1 = declaredField.get(null);
            } catch (Throwable e) {}
            // The prefix goes in first, then the name's bytes in the platform default charset.
            // Changing either the order or the charset changes every digest and therefore every
            // map lookup. The prefix field is re-read on each entry.
            digest.update((byte[]) value1);
            digest.update(entryName.getBytes());
            ByteArrayKey entryKey = new ByteArrayKey(digest.digest());
            // add returns false for a digest already seen, in this call or in any earlier call
            // that shared the set. A repeated name therefore never toggles mask a second time;
            // without this check an even number of repeats would cancel out.
            if (localDigestSet.add(entryKey)) {
                String name8 = StringDecryptor.decodeWithShift("", (short) (ConstantsA.getConstant() ^ 0x3563));
                short key9 = (short) (ShiftConstants.getConstant() ^ 0x250b);
                int[] codes3 = new int[1];
                CodeUnitReader reader3 = new CodeUnitReader("");
                int len3 = 0;
                while (reader3.hasNext()) {
                    int ch = reader3.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes3[len3] = codec.fromIndex(codec.toIndex(ch) - (key9 + key9 + len3));
                    len3++;
                }
                String name10 = new String(codes3, 0, len3);
                Object value2 = null;
                try {
                    Field declaredField = Class.forName(name8).getDeclaredField(name10);
                    declaredField.setAccessible(true);
                    value2 = declaredField.get(null);
                } catch (Throwable e) {}
                // Digests absent from the map give null and are ignored. The map itself must be
                // readable: a null field value throws NullPointerException and ends the scan.
                Integer flag = (Integer) ((Map) value2).get(entryKey);
                if (flag != null) {
                    int flagValue = flag;
                    // This is bitwise XOR written out as (mask & ~flag) | (~mask & flag). With
                    // mask 0b1100 and flag 0b1010 the result is 0b0110: bits set in both are
                    // cleared, and bits set in exactly one are set.
                    mask = mask & ~flagValue | ~mask & flagValue;
                    String name11 = StringDecryptor.decodeWithOffsets("", (short) (MaskConstants.getConstant() ^ 0x3914),
                            (short) (MaskConstants.getConstant() ^ 0x4d98));
                    String name12 = WordsHelper.decodeString("", (short) (KeyConstants.getConstant() ^ 0x3d07));
                    Object value3 = null;
                    try {
                        Field declaredField = Class.forName(name11).getDeclaredField(name12);
                        declaredField.setAccessible(true);
                        value3 = declaredField.get(null);
                    } catch (Throwable e) {}
                    // Only flag bits that overlap this selector lead to a checksum; a flag with no
                    // overlapping bits still changed mask above.
                    if ((flagValue & ((Integer) value3).intValue()) != 0) {
                        localCrc.update(entryName.getBytes());
                        // CRC32.getValue returns the 32-bit checksum in a long, and the cast keeps
                        // those bits as a signed int, so 0xFFFFFFFF becomes -1. The reset right
                        // afterwards keeps each checksum independent of earlier names.
                        int checksum = (int) localCrc.getValue();
                        localCrc.reset();
                        String name13 = StringTools.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x2f0b),
                                (short) (ShiftConstants.getConstant() ^ 0x1a31));
                        String name14 = TokenDecoder.decodeString("", (short) (XorConstants.getConstant() ^ 0xffffe474),
                                (short) (XorConstants.getConstant() ^ 0xffffd241));
                        Object value4 = null;
                        try {
                            Field declaredField = Class.forName(name13).getDeclaredField(name14);
                            declaredField.setAccessible(true);
                            value4 = declaredField.get(null);
                        } catch (Throwable e) {}
                        // XORing with a static integer means the recorded value is not the raw CRC
                        // of the name.
                        results.add(Integer.valueOf(checksum ^ ((Integer) value4).intValue()));
                    }
                }
            }
        }
        // Skips the append when only the leading integer is present, so a scan that recorded
        // nothing leaves record untouched.
        if (results.size() > 1) {
            record.getSection(holder).getSection(table).appendValues(actionKey, results.toArray());
        }
        // mask is only returned; this method writes to no shared flags array itself.
        return mask;
    }

    public static byte[] blob16x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob17x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob18x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    /**
     * Builds six byte keys from strings created at run time and passes them, with a Set read from
     * a static field, to ApkFinder.scanApks; a result of -1 ends the method. Otherwise it updates
     * flags[0] with the select-and-toggle formula the other checks use. It then looks up the
     * record sections for a holder and a checksum table, discarding the result. Any Exception
     * along the way, such as a null field value, returns silently and leaves flags[0] as it was.
     */
    public static void verifySignatures(int[] flags, JsonBackedRecord record) {
        ByteArrayKey[] digests;
        Exception e;
        try {
            // Six slots, filled in order 0 to 5 below; scanApks receives the array only after all
            // six are set.
            digests = new ByteArrayKey[6];
        } catch (Exception e1) {
            e = e1;
            return;
        }
        String name = WordsHelper.decodeString("", (short) (OffsetConstants.getConstant() ^ 0x6779));
        try {
            // getBytes without a charset uses the platform default, so each key holds the string
            // encoded that way.
            byte[] bytes = name.getBytes();
            digests[0] = new ByteArrayKey(bytes);
        } catch (Exception e1) {
            e = e1;
            return;
        }
        short key1 = (short) (XorConstants.getConstant() ^ 0xffffff7c);
        short key2 = (short) (XorConstants.getConstant() ^ 0xffffb184);
        int[] codes1 = new int[18];
        CodeUnitReader reader1 = new CodeUnitReader("");
        int len1 = 0;
        while (reader1.hasNext()) {
            int ch = reader1.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes1[len1] = codec.fromIndex(key1 + len1 + codec.toIndex(ch) - key2);
            len1++;
        }
        String name3 = new String(codes1, 0, len1);
        try {
            byte[] bytes = name3.getBytes();
            digests[1] = new ByteArrayKey(bytes);
        } catch (Exception e1) {
            e = e1;
            return;
        }
        String name4 = TokenDecoder.decodeString("",
                (short) (MaskConstants.getConstant() ^ 0x3037), (short) (MaskConstants.getConstant() ^ 0x15ee));
        try {
            byte[] bytes = name4.getBytes();
            digests[2] = new ByteArrayKey(bytes);
        } catch (Exception e1) {
            e = e1;
            return;
        }
        String name5 = EnvironmentChecker.decodeString("", (short) (SeedConstants.getConstant() ^ 0x720c),
                (short) (SeedConstants.getConstant() ^ 0x1542));
        try {
            byte[] bytes = name5.getBytes();
            digests[3] = new ByteArrayKey(bytes);
        } catch (Exception e1) {
            e = e1;
            return;
        }
        String name6 = RuntimeUtils.decode("", (short) (ShiftConstants.getConstant() ^ 0x7ad9),
                (short) (ShiftConstants.getConstant() ^ 0x6fa));
        try {
            byte[] bytes = name6.getBytes();
            digests[4] = new ByteArrayKey(bytes);
        } catch (Exception e1) {
            e = e1;
            return;
        }
        short key7 = (short) (XorConstants.getConstant() ^ 0xffffa5b8);
        short key8 = (short) (XorConstants.getConstant() ^ 0xffffaca7);
        int[] codes2 = new int[14];
        CodeUnitReader reader2 = new CodeUnitReader("");
        int len2 = 0;
        while (reader2.hasNext()) {
            int ch = reader2.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes2[len2] = codec.fromIndex((len2 * key8 ^ key7) + codec.toIndex(ch));
            len2++;
        }
        String name9 = new String(codes2, 0, len2);
        try {
            byte[] bytes = name9.getBytes();
            digests[5] = new ByteArrayKey(bytes);
        } catch (Exception e1) {
            e = e1;
            return;
        }
        // The Set passed to scanApks is whatever this field holds; a failed read passes null.
        String name10 = HostsFileParser.decodeString("", (short) (XorConstants.getConstant() ^ 0xffffbf7d));
        short key11 = (short) (ConstantsA.getConstant() ^ 0x7524);
        short key12 = (short) (ConstantsA.getConstant() ^ 0x158);
        int[] codes3 = new int[1];
        CodeUnitReader reader3 = new CodeUnitReader("");
        int len3 = 0;
        while (reader3.hasNext()) {
            int ch = reader3.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes3[len3] = codec.fromIndex(codec.toIndex(ch) - (len3 * key12 ^ key11));
            len3++;
        }
        String name13 = new String(codes3, 0, len3);
        Object value = null;
        Object value1 = null;
        try {
            Field declaredField = Class.forName(name10).getDeclaredField(name13);
            declaredField.setAccessible(true);
            value1 = declaredField.get(null);
        } catch (Throwable e1) {}
        int current;
        try {
            // Only -1 ends the check before flags are read; any other result, other negative
            // values included, continues to the update.
            if (ApkFinder.scanApks(digests, (Set) value1) == -1) {
                return;
            }
            current = flags[0];
        } catch (Exception e1) {
            e = e1;
            return;
        }
        // inverted marks the bits flags[0] lacks; combined with the static value below, it selects
        // which bits get set.
        int inverted = ~current;
        short key14 = (short) (MaskConstants.getConstant() ^ 0x3ec1);
        int[] codes4 = new int[5];
        CodeUnitReader reader4 = new CodeUnitReader("");
        int len4 = 0;
        while (reader4.hasNext()) {
            int ch = reader4.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes4[len4] = codec.fromIndex(codec.toIndex(ch) - (key14 ^ len4));
            len4++;
        }
        String name15 = new String(codes4, 0, len4);
        String name16 = DecodingHelper.decodeString("", (short) (SaltConstants.getConstant() ^ 0xffffa708));
        Object value2 = null;
        try {
            Field declaredField = Class.forName(name15).getDeclaredField(name16);
            declaredField.setAccessible(true);
            value2 = declaredField.get(null);
        } catch (Throwable e1) {}
        int intValue;
        try {
            // A null or non-Integer value fails here and returns before flags change.
            intValue = (Integer) value2;
        } catch (Exception e1) {
            e = e1;
            return;
        }
        int masked = inverted & intValue;
        String name17 = StringDecoderQ.decodeString("", (short) (ConstantsA.getConstant() ^ 0x66ff));
        String name18 = StringDecoderB.decodeString("", (short) (XorConstants.getConstant() ^ 0xffffdd83));
        Object value3 = null;
        try {
            Field declaredField = Class.forName(name17).getDeclaredField(name18);
            declaredField.setAccessible(true);
            value3 = declaredField.get(null);
        } catch (Throwable e1) {}
        try {
            // With flags 0b0101 and both static values 0b0011, masked is 0b1010 & 0b0011 = 0b0010,
            // and ~0b0011 & 0b0101 = 0b0100, giving 0b0110. Bits of the first value are set where
            // flags had 0, and bits of the second are cleared where flags had 1; when the two
            // values are equal, the result is flags XOR value.
            flags[0] = masked | ~((Integer) value3).intValue() & flags[0];
        } catch (Exception e1) {
            e = e1;
            return;
        }
        String name19 = ReflectionUtils.decodeString("", (short) (SeedConstants.getConstant() ^ 0x7bfe));
        String name20 = LiteralDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x7aeb), (short) (ShiftConstants.getConstant() ^ 0x397d));
        Object value4 = null;
        try {
            Field declaredField = Class.forName(name19).getDeclaredField(name20);
            declaredField.setAccessible(true);
            value4 = declaredField.get(null);
        } catch (Throwable e1) {}
        SessionStorage session;
        try {
            // A holder read that failed is passed on as null; any Exception from getSection
            // returns without touching flags again.
            session = record.getSection((ContextHolder2) value4);
        } catch (Exception e1) {
            e = e1;
            return;
        }
        String name21 = CipherHelper2.decodeString("", (short) (MaskConstants.getConstant() ^ 0x5181));
        String name22 = StringDecryptor.decodeWithShift("", (short) (XorConstants.getConstant() ^ 0xffffec2a));
        try {
            Field declaredField = Class.forName(name21).getDeclaredField(name22);
            declaredField.setAccessible(true);
            value = declaredField.get(null);
        } catch (Throwable e1) {}
        try {
            // The section's result is discarded, and the method returns here whether or not the
            // lookup succeeded.
            session.getSection((ChecksumTable) value);
            return;
        } catch (Exception e1) {
            e = e1;
        }
    }

    public static byte[] blob19x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    /**
     * Scans entries for the first name that is also in expectedEntries, updates flags[0] once with
     * the select-and-toggle formula, and stops, so later names are never examined. After a match,
     * that single name is appended to the record under a holder, a table and an action key read
     * from static fields. With no match, flags and record stay unchanged.
     */
    public static void matchEntries(Enumeration<String> entries, int[] flags,
                                    JsonBackedRecord record, Set<String> expectedEntries) {
        ArrayList<String> matched = new ArrayList<>();
        Object value;
        while (true) {
            // The enumeration is drained only up to the first match; a caller cannot rely on it
            // being exhausted afterwards.
            boolean hasMoreElements = entries.hasMoreElements();
            value = null;
            if (!hasMoreElements) {
                break;
            }
            String entryName = entries.nextElement();
            // String equality makes this lookup exact and case-sensitive; names absent from the
            // set are skipped without any work.
            if (!expectedEntries.contains(entryName)) {
                continue;
            }
            int inverted = ~flags[0];
            short key1 = (short) (KeyConstants.getConstant() ^ 0x3051);
            short key2 = (short) (KeyConstants.getConstant() ^ 0x5615);
            int[] codes1 = new int[5];
            CodeUnitReader reader1 = new CodeUnitReader("");
            int len1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes1[len1] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len1 % ShiftTable.values.length] ^ len1 * key2 + key1));
                len1++;
            }
            String name3 = new String(codes1, 0, len1);
            // The two salts are XORed with OffsetConstants inside the call, so the keys passed
            // depend on three constants.
            int salt = ShiftConstants.getConstant() ^ 0xcd477387;
            int salt1 = SeedConstants.getConstant() ^ 0xefe42cfc;
            String name4 = RuntimeUtils.decode("", (short) (salt ^ OffsetConstants.getConstant()), (short) (salt1 ^ OffsetConstants.getConstant()));
            Object value1 = null;
            try {
                Field declaredField = Class.forName(name3).getDeclaredField(name4);
                declaredField.setAccessible(true);
                value1 = declaredField.get(null);
            } catch (Throwable e) {}
            // A failed field read leaves value1 null and the unboxing throws NullPointerException.
            // isDexUnmodified does not catch that exception, so it reaches checkPackage, which
            // discards it.
            int masked = inverted & ((Integer) value1).intValue();
            short key5 = (short) (OffsetConstants.getConstant() ^ 0x3967);
            short key6 = (short) (OffsetConstants.getConstant() ^ 0x1a1c);
            int[] codes2 = new int[5];
            CodeUnitReader reader2 = new CodeUnitReader("");
            int len2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes2[len2] = codec.fromIndex((len2 * key6 ^ key5) + codec.toIndex(ch));
                len2++;
            }
            String name7 = new String(codes2, 0, len2);
            short key8 = (short) (XorConstants.getConstant() ^ 0xffffa74e);
            int[] codes3 = new int[1];
            CodeUnitReader reader3 = new CodeUnitReader("");
            int len3 = 0;
            while (reader3.hasNext()) {
                int ch = reader3.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes3[len3] = codec.fromIndex((key8 ^ len3) + codec.toIndex(ch));
                len3++;
            }
            String name9 = new String(codes3, 0, len3);
            Object value2 = null;
            try {
                Field declaredField = Class.forName(name7).getDeclaredField(name9);
                declaredField.setAccessible(true);
                value2 = declaredField.get(null);
            } catch (Throwable e) {}
            // Same update as in verifySignatures; inverted was taken from flags[0] as it stood at
            // the moment of the match.
            flags[0] = masked | ~((Integer) value2).intValue() & flags[0];
            matched.add(entryName);
            // Breaking here means matched holds at most one name, so the append below records a
            // one-element array.
            break;
        }
        // Empty only when no name matched; in that case no section lookups happen.
        if (!matched.isEmpty()) {
            String name = TextDecoder.decodeString("", (short) (ConstantsA.getConstant() ^ 0x4445),
                    (short) (ConstantsA.getConstant() ^ 0x1845));
            short key1 = (short) (OffsetConstants.getConstant() ^ 0x7fc6);
            int[] codes1 = new int[1];
            CodeUnitReader reader1 = new CodeUnitReader("");
            int len1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes1[len1] = codec.fromIndex(codec.toIndex(ch) - (key1 ^ len1));
                len1++;
            }
            String name2 = new String(codes1, 0, len1);
            Object value1 = null;
            try {
                Field declaredField = Class.forName(name).getDeclaredField(name2);
                declaredField.setAccessible(true);
                value1 = declaredField.get(null);
            } catch (Throwable e) {}
            SessionStorage session = record.getSection((ContextHolder2) value1);
            short key3 = (short) (SeedConstants.getConstant() ^ 0xdd8);
            int[] codes2 = new int[5];
            CodeUnitReader reader2 = new CodeUnitReader("");
            int len2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes2[len2] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len2 % ShiftTable.values.length] ^ key3 + len2));
                len2++;
            }
            String name4 = new String(codes2, 0, len2);
            String name5 = StringDecoderQ.decodeString("", (short) (XorConstants.getConstant() ^ 0xffffdac1));
            Object value2 = null;
            try {
                Field declaredField = Class.forName(name4).getDeclaredField(name5);
                declaredField.setAccessible(true);
                value2 = declaredField.get(null);
            } catch (Throwable e) {}
            ReflectiveJsonHolder holder = session.getSection((ChecksumTable) value2);
            short key6 = (short) (KeyConstants.getConstant() ^ 0x75ff);
            int[] codes3 = new int[5];
            CodeUnitReader reader3 = new CodeUnitReader("");
            int len3 = 0;
            while (reader3.hasNext()) {
                int ch = reader3.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes3[len3] = codec.fromIndex(codec.toIndex(ch) - (key6 + len3));
                len3++;
            }
            String name7 = new String(codes3, 0, len3);
            String name8 = ReflectionUtils.decodeString("", (short) (MaskConstants.getConstant() ^ 0x4e40));
            try {
                Field declaredField = Class.forName(name7).getDeclaredField(name8);
                declaredField.setAccessible(true);
                value = declaredField.get(null);
            } catch (Throwable e) {}
            // toArray builds a new Object array, so the list can be dropped after the append.
            holder.appendValues((ActionKey) value, matched.toArray());
        }
    }

    public static byte[] blob20x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob28x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob29x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob30x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob31x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob32x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob33x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob34x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob35x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob44x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    public static byte[] blob45x() {
        byte[] array = new byte[] {
        };
        return array;
    }

    /**
     * Loads byte patterns from a String array field, one per pass of the outer loop. Once all are
     * loaded, it searches every mapping whose path contains a run-time string for any of them. The
     * first hit updates flags[0] and returns; no hit returns with no change. Any Exception breaks
     * the outer loop and ends the method.
     */
    public static void matchJarEntries(List<ProcMapEntry> mapEntries, int[] flags, JsonBackedRecord record) {
        String name = EnvironmentChecker.decodeString("", (short) (XorConstants.getConstant() ^ 0xfffffdb4),
                (short) (XorConstants.getConstant() ^ 0xffffcece));
        String name1 = RuntimeUtils.decode("", (short) (ShiftConstants.getConstant() ^ 0x16a7), (short) (ShiftConstants.getConstant() ^ 0x4d74));
        Object value = null;
        Object value1 = null;
        try {
            Field declaredField = Class.forName(name).getDeclaredField(name1);
            declaredField.setAccessible(true);
            value1 = declaredField.get(null);
        } catch (Throwable e) {}
        ByteArrayKey[] digests;
        int index;
        Exception e;
        try {
            // The digest array is sized from this field. A null value makes the cast or length
            // throw, and the method returns before scanning.
            digests = new ByteArrayKey[((String[]) value1).length];
            index = 0;
        } catch (Exception e1) {
            e = e1;
            return;
        }
        while (true) {
            String name2 = SymbolDecoder.decodeString("", (short) (XorConstants.getConstant() ^ 0xffffb107),
                    (short) (XorConstants.getConstant() ^ 0xffffbb4f));
            short key3 = (short) (ConstantsA.getConstant() ^ 0x20bf);
            int[] codes1 = new int[1];
            CodeUnitReader reader1 = new CodeUnitReader("");
            int len1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes1[len1] = codec.fromIndex((key3 ^ len1) + codec.toIndex(ch));
                len1++;
            }
            String name4 = new String(codes1, 0, len1);
            Object value2 = null;
            try {
                Field declaredField = Class.forName(name2).getDeclaredField(name4);
                declaredField.setAccessible(true);
                value2 = declaredField.get(null);
            } catch (Throwable e1) {}
            // Leaving this block adds the next pattern; inside it all patterns are loaded and the map entries are scanned.
            addPattern: {
                int[][] table;
                Iterator<ProcMapEntry> iterator;
                try {
                    // The pattern count is re-read from a field on every pass, while digests was
                    // sized from a different field. An index past digests.length throws at the
                    // store below and ends the method.
                    if (index < ((String[]) value2).length) {
                        break addPattern;
                    }
                    // Built once, on the first pass where index is no longer below the count;
                    // buildPrefixTable receives the whole digests array.
                    table = CipherHelper2.buildPrefixTable(digests);
                    iterator = mapEntries.iterator();
                } catch (Exception e1) {
                    e = e1;
                    break;
                }
                while (true) {
                    ProcMapEntry entry;
                    String path;
                    try {
                        // Running out of entries without a hit returns with flags unchanged.
                        if (!iterator.hasNext()) {
                            return;
                        }
                        entry = iterator.next();
                        path = entry.pathName;
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    short key5 = (short) (XorConstants.getConstant() ^ 0xffffcf96);
                    int[] codes3 = new int[15];
                    CodeUnitReader reader3 = new CodeUnitReader("");
                    int len3 = 0;
                    while (reader3.hasNext()) {
                        int ch = reader3.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes3[len3] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len3 % ShiftTable.values.length] ^ key5 + len3));
                        len3++;
                    }
                    String name6 = new String(codes3, 0, len3);
                    try {
                        // Only mappings whose path contains the string are searched; contains is
                        // case-sensitive and matches anywhere in the path.
                        if (!path.contains(name6)) {
                            continue;
                        }
                        // The whole range from startAddress to endAddress is searched, unlike
                        // matchZipEntries, which limits the window.
                        long size = entry.endAddress - entry.startAddress;
                        int found = -1;
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // A negative result means no pattern was found. An IOException from
                            // the search leaves found at -1 and is treated the same way.
                            found = HostsFileParser.indexOfPattern(entry.startAddress, digests, table, size);
                        } catch (IOException e1) {}
                        if (found < 0) {
                            continue;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    String name7 = StringDecoderQ.decodeString("", (short) (XorConstants.getConstant() ^ 0xffffb6b2));
                    String name8 = StringDecoderB.decodeString("", (short) (KeyConstants.getConstant() ^ 0x24cb));
                    Object value3 = null;
                    try {
                        Field declaredField = Class.forName(name7).getDeclaredField(name8);
                        declaredField.setAccessible(true);
                        value3 = declaredField.get(null);
                    } catch (Throwable e1) {}
                    SessionStorage session;
                    try {
                        session = record.getSection((ContextHolder2) value3);
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    String name9 = ReflectionUtils.decodeString("", (short) (MaskConstants.getConstant() ^ 0x6f20));
                    String name10 = LiteralDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0xb4c),
                            (short) (ShiftConstants.getConstant() ^ 0x70f8));
                    Object value4 = null;
                    try {
                        Field declaredField = Class.forName(name9).getDeclaredField(name10);
                        declaredField.setAccessible(true);
                        value4 = declaredField.get(null);
                    } catch (Throwable e1) {}
                    int current;
                    try {
                        session.getSection((ChecksumTable) value4);
                        current = flags[0];
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    int inverted = ~current;
                    short key11 = (short) (SaltConstants.getConstant() ^ 0xfffffe80);
                    int[] codes4 = new int[5];
                    CodeUnitReader reader4 = new CodeUnitReader("");
                    int len4 = 0;
                    while (reader4.hasNext()) {
                        int ch = reader4.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes4[len4] = codec.fromIndex(key11 + key11 + len4 + codec.toIndex(ch));
                        len4++;
                    }
                    String name12 = new String(codes4, 0, len4);
                    short key13 = (short) (ShiftConstants.getConstant() ^ 0x2731);
                    int[] codes5 = new int[1];
                    CodeUnitReader reader5 = new CodeUnitReader("");
                    int len5 = 0;
                    while (reader5.hasNext()) {
                        int ch = reader5.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes5[len5] = codec.fromIndex(codec.toIndex(ch) - (key13 + key13 + key13 + len5));
                        len5++;
                    }
                    String name14 = new String(codes5, 0, len5);
                    Object value5 = null;
                    try {
                        Field declaredField = Class.forName(name12).getDeclaredField(name14);
                        declaredField.setAccessible(true);
                        value5 = declaredField.get(null);
                    } catch (Throwable e1) {}
                    int intValue;
                    try {
                        intValue = (Integer) value5;
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    int masked = inverted & intValue;
                    short key15 = (short) (ShiftConstants.getConstant() ^ 0x745c);
                    int[] codes6 = new int[5];
                    CodeUnitReader reader6 = new CodeUnitReader("");
                    int len6 = 0;
                    while (reader6.hasNext()) {
                        int ch = reader6.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes6[len6] = codec.fromIndex(codec.toIndex(ch) - (key15 + key15 + len6));
                        len6++;
                    }
                    String name16 = new String(codes6, 0, len6);
                    String name17 = StringDecryptor.decodeWithOffsets("", (short) (ConstantsA.getConstant() ^ 0x9c5),
                            (short) (ConstantsA.getConstant() ^ 0xc16));
                    try {
                        Field declaredField = Class.forName(name16).getDeclaredField(name17);
                        declaredField.setAccessible(true);
                        value = declaredField.get(null);
                    } catch (Throwable e1) {}
                    try {
                        // Returning right after the update means at most one matching mapping
                        // changes flags per call.
                        flags[0] = masked | ~((Integer) value).intValue() & flags[0];
                        return;
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                }
                break;
            }
            short key18 = (short) (SaltConstants.getConstant() ^ 0xffffd8b5);
            short key19 = (short) (SaltConstants.getConstant() ^ 0xffffee85);
            int[] codes7 = new int[5];
            CodeUnitReader reader7 = new CodeUnitReader("");
            int len7 = 0;
            while (reader7.hasNext()) {
                int ch = reader7.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes7[len7] = codec.fromIndex(codec.toIndex(ch) - (len7 * key19 ^ key18));
                len7++;
            }
            String name20 = new String(codes7, 0, len7);
            String name21 = NameDecoder.decodeString("", (short) (ConstantsA.getConstant() ^ 0x3197));
            Object value6 = null;
            try {
                Field declaredField = Class.forName(name20).getDeclaredField(name21);
                declaredField.setAccessible(true);
                value6 = declaredField.get(null);
            } catch (Throwable e1) {}
            try {
                // UTF-8 is named explicitly here, unlike the platform-default getBytes used in
                // hashEntries and verifySignatures.
                byte[] bytes = ((String[]) value6)[index].getBytes(StandardCharsets.UTF_8);
                digests[index] = new ByteArrayKey(bytes);
                index++;
            } catch (Exception e1) {
                e = e1;
                break;
            }
        }
    }

    /**
     * Returns blob25x() directly, so the contents always equal blob25x's; each call still yields a
     * new array, because blob25x builds one per call.
     */
    public static byte[] blob21x() {
        byte[] buf = new byte[SeedConstants.getConstant() ^ 0xefe45c98];
        return blob25x();
    }

    /**
     * Drives a full run and returns at once when CipherHelper2.isEnabled() is true. Otherwise it
     * seeds a one-element flags array and runs scanDigests, checkPackage, verifySignatures,
     * scanAllEntries and collectEntries with one digest, one CRC and one record. Each step reads
     * the flags its predecessor left, so reordering the calls changes the outcome. Finally it
     * picks one of two class-and-method name pairs to pass to ReflectionUtils.invokeStaticMethod,
     * depending on whether the masked flags equal an expected value.
     */
    public static void verifyIntegrity() {
        try {
            // When this returns true, no check runs and no reporting method is called.
            if (CipherHelper2.isEnabled()) {
                return;
            }
            String name = ReflectionUtils.decodeString("", (short) (KeyConstants.getConstant() ^ 0x3638));
            Object value = null;
            MessageDigest digest = null;
            try {
                // An unsupported algorithm leaves digest null, and null is passed on to the scans.
                // Exceptions they raise are discarded by scanDigests and by the handler around
                // scanAllEntries.
                digest = MessageDigest.getInstance(name);
            } catch (Exception e) {}
            CRC32 crc = new CRC32();
            String name1 = LiteralDecoder.decodeString("", (short) (MaskConstants.getConstant() ^ 0x120b), (short) (MaskConstants.getConstant() ^ 0x4be8));
            short key2 = (short) (ConstantsA.getConstant() ^ 0xccb);
            int[] codes = new int[1];
            CodeUnitReader reader = new CodeUnitReader("");
            int len = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[len] = codec.fromIndex(key2 + key2 + len + codec.toIndex(ch));
                len++;
            }
            String name3 = new String(codes, 0, len);
            Object value1 = null;
            try {
                Field declaredField = Class.forName(name1).getDeclaredField(name3);
                declaredField.setAccessible(true);
                value1 = declaredField.get(null);
            } catch (Throwable e) {}
            // A failed field read throws NullPointerException here; the outer catch rethrows it
            // and the run stops before any scan.
            int inverted = ~((Integer) value1).intValue();
            String name4 = StringDecryptor.decodeWithShift("", (short) (ShiftConstants.getConstant() ^ 0x3f9a));
            short key5 = (short) (KeyConstants.getConstant() ^ 0x407b);
            int[] codes1 = new int[1];
            CodeUnitReader reader1 = new CodeUnitReader("");
            int len1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes1[len1] = codec.fromIndex(codec.toIndex(ch) - (key5 + key5 + len1));
                len1++;
            }
            String name6 = new String(codes1, 0, len1);
            Object value2 = null;
            try {
                Field declaredField = Class.forName(name4).getDeclaredField(name6);
                declaredField.setAccessible(true);
                value2 = declaredField.get(null);
            } catch (Throwable e) {}
            // Keeps the bits of the first map's size that the integer read above does not have; a
            // null map throws and stops the run.
            int masked = inverted & ((Map) value2).size();
            short key7 = (short) (OffsetConstants.getConstant() ^ 0x5957);
            short key8 = (short) (OffsetConstants.getConstant() ^ 0x4d47);
            int[] codes2 = new int[5];
            CodeUnitReader reader2 = new CodeUnitReader("");
            int len2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes2[len2] = codec.fromIndex(codec.toIndex(ch) - (key7 + len2) + key8);
                len2++;
            }
            String name9 = new String(codes2, 0, len2);
            String name10 = WordsHelper.decodeString("", (short) (ConstantsA.getConstant() ^ 0x74ba));
            Object value3 = null;
            try {
                Field declaredField = Class.forName(name9).getDeclaredField(name10);
                declaredField.setAccessible(true);
                value3 = declaredField.get(null);
            } catch (Throwable e) {}
            // ~size flips every bit: a map of 3 entries gives ~3 = -4, with every bit set except
            // the lowest two.
            int invertedSize = ~((Map) value3).size();
            short key11 = (short) (ShiftConstants.getConstant() ^ 0x26c6);
            short key12 = (short) (ShiftConstants.getConstant() ^ 0x7784);
            int[] codes3 = new int[5];
            CodeUnitReader reader3 = new CodeUnitReader("");
            int len3 = 0;
            while (reader3.hasNext()) {
                int ch = reader3.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes3[len3] = codec.fromIndex(key11 + len3 + codec.toIndex(ch) - key12);
                len3++;
            }
            String name13 = new String(codes3, 0, len3);
            short key14 = (short) (ShiftConstants.getConstant() ^ 0x43ff);
            short key15 = (short) (ShiftConstants.getConstant() ^ 0x326b);
            int[] codes4 = new int[1];
            CodeUnitReader reader4 = new CodeUnitReader("");
            int len4 = 0;
            while (reader4.hasNext()) {
                int ch = reader4.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toIndex(ch);
                codes4[len4] = codec.fromIndex((ShiftTable.values[len4 % ShiftTable.values.length] ^ key14 + key14 + len4 * key15) + code);
                len4++;
            }
            String name16 = new String(codes4, 0, len4);
            Object value4 = null;
            try {
                Field declaredField = Class.forName(name13).getDeclaredField(name16);
                declaredField.setAccessible(true);
                value4 = declaredField.get(null);
            } catch (Throwable e) {}
            // & binds tighter than |, so the seed is masked | (invertedSize & value4). With masked
            // 0b0100, a second map of size 3 and value4 0b1111, this gives 0b0100 | 0b1100 =
            // 0b1100.
            int[] flags = {masked | invertedSize & ((Integer) value4).intValue()};
            JsonBackedRecord record = new JsonBackedRecord();
            // Runs first and uses its own digest set, so its hits are never deduplicated against
            // the later scans.
            scanDigests(digest, flags, record, crc);
            short key17 = (short) (ConstantsA.getConstant() ^ 0x7d16);
            short key18 = (short) (ConstantsA.getConstant() ^ 0x6872);
            int[] codes6 = new int[5];
            CodeUnitReader reader6 = new CodeUnitReader("");
            int len6 = 0;
            while (reader6.hasNext()) {
                int ch = reader6.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes6[len6] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len6 % ShiftTable.values.length] ^ len6 * key18 + key17));
                len6++;
            }
            Method declaredMethod = Class.forName(new String(codes6, 0, len6))
                    .getDeclaredMethod(RuntimeUtils.decode("", (short) (ConstantsA.getConstant() ^ 0x3b27),
                    (short) (ConstantsA.getConstant() ^ 0x6b19)), null);
            Object value5;
            try {
                declaredMethod.setAccessible(true);
                value5 = declaredMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The static method resolved above must return a Context; otherwise the cast throws
            // ClassCastException, the outer catch rethrows it, and no later check runs.
            checkPackage((Context) value5, flags, record);
            verifySignatures(flags, record);
            // Exceptions here are discarded so that collectEntries still runs; any scan not yet
            // reached inside scanAllEntries is skipped.
            try {
                scanAllEntries(digest, flags, record, crc);
            } catch (Exception e) {}
            collectEntries(flags, record);
            int result = flags[0];
            String name19 = SymbolDecoder.decodeString("", (short) (SaltConstants.getConstant() ^ 0xffffd687),
                    (short) (SaltConstants.getConstant() ^ 0xffff9eeb));
            String name20 = HostsFileParser.decodeString("", (short) (OffsetConstants.getConstant() ^ 0x4dc0));
            Object value6 = null;
            try {
                Field declaredField = Class.forName(name19).getDeclaredField(name20);
                declaredField.setAccessible(true);
                value6 = declaredField.get(null);
            } catch (Throwable e) {}
            // Only the bits selected by value6 take part: a result of 0b1011 masked with 0b0011
            // gives 0b0011.
            int maskedResult = result & ((Integer) value6).intValue();
            String name21 = TextDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x6095),
                    (short) (ShiftConstants.getConstant() ^ 0x24dc));
            String name22 = NameDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x1ddd));
            Object value7 = null;
            try {
                Field declaredField = Class.forName(name21).getDeclaredField(name22);
                declaredField.setAccessible(true);
                value7 = declaredField.get(null);
            } catch (Throwable e) {}
            int intValue = (Integer) value7;
            String name23 = DecodingHelper.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x49c0));
            short key24 = (short) (ConstantsA.getConstant() ^ 0x45b6);
            int[] codes7 = new int[1];
            CodeUnitReader reader7 = new CodeUnitReader("");
            int len7 = 0;
            while (reader7.hasNext()) {
                int ch = reader7.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes7[len7] = codec.fromIndex(key24 + key24 + key24 + len7 + codec.toIndex(ch));
                len7++;
            }
            String name25 = new String(codes7, 0, len7);
            try {
                Field declaredField = Class.forName(name23).getDeclaredField(name25);
                declaredField.setAccessible(true);
                value = declaredField.get(null);
            } catch (Throwable e) {}
            String clsReporter;
            String mthReporter;
            // The right side is masked as well, by value7. A mismatch chooses the first name pair
            // and equality chooses the second, so a single bit difference inside the masks
            // switches the reporting call.
            if (maskedResult != (((Integer) value).intValue() & intValue)) {
                clsReporter = StringDecoderB.decodeString("", (short) (KeyConstants.getConstant() ^ 0x75b1));
                short key28 = (short) (SaltConstants.getConstant() ^ 0xffffae9b);
                int[] codes8 = new int[1];
                CodeUnitReader reader8 = new CodeUnitReader("");
                int len8 = 0;
                while (reader8.hasNext()) {
                    int ch = reader8.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes8[len8] = codec.fromIndex(key28 + len8 + codec.toIndex(ch));
                    len8++;
                }
                mthReporter = new String(codes8, 0, len8);
            } else {
                clsReporter = LiteralDecoder.decodeString("", (short) (SaltConstants.getConstant() ^ 0xffffde9b),
                        (short) (SaltConstants.getConstant() ^ 0xffffbb59));
                mthReporter = CipherHelper2.decodeString("", (short) (SeedConstants.getConstant() ^ 0x670d));
            }
            // Which static method runs is the only outcome of the comparison; verifyIntegrity
            // itself returns nothing.
            ReflectionUtils.invokeStaticMethod(clsReporter, mthReporter);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Enumerates the names described by entryListStr through FileEnumeration. If there is at least
     * one, it calls a static method resolved with nine parameter types, passing the current flags,
     * the record, a holder, checksum table and action key read from static fields, the shared
     * digest set and the CRC. That method's Integer result replaces flagsHolder[0]. Any failure,
     * one thrown inside the invoked method included, is rethrown unchanged.
     */
    public static void scanEntryNames(MessageDigest digest, String entryListStr, boolean ignoreFlagAndCase,
                                      int[] flagsHolder, JsonBackedRecord record, HashSet<ByteArrayKey> localDigestSet, CRC32 localCrc) {
        try {
            // The emptiness check happens before any reflective work, so an empty enumeration
            // costs no lookups and leaves flags untouched.
            FileEnumeration enumeration = new FileEnumeration(entryListStr, ignoreFlagAndCase);
            if (!enumeration.hasMoreElements()) {
                return;
            }
            // The int is copied out before the call and passed by value, so only the returned
            // value can change flagsHolder[0].
            int flags = flagsHolder[0];
            int salt = MaskConstants.getConstant() ^ 0x31f16e64;
            String name1 = SymbolDecoder.decodeString("", (short) (ConstantsA.getConstant() ^ 0x1801), (short) (salt ^ ConstantsA.getConstant()));
            String name2 = HostsFileParser.decodeString("", (short) (SaltConstants.getConstant() ^ 0x212ebb40 ^ SeedConstants.getConstant()));
            Object value = null;
            Object value1 = null;
            try {
                Field declaredField = Class.forName(name1).getDeclaredField(name2);
                declaredField.setAccessible(true);
                value1 = declaredField.get(null);
            } catch (Throwable e) {}
            ContextHolder2 ctxHolder = (ContextHolder2) value1;
            short key3 = (short) (SaltConstants.getConstant() ^ 0xffffb98c);
            short key4 = (short) (SaltConstants.getConstant() ^ 0xffffa19e);
            int[] codes1 = new int[5];
            CodeUnitReader reader1 = new CodeUnitReader("");
            int len1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes1[len1] = codec.fromIndex(codec.toIndex(ch) - (len1 * key4 ^ key3));
                len1++;
            }
            String name5 = new String(codes1, 0, len1);
            String name6 = NameDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x16b8));
            Object value2 = null;
            try {
                Field declaredField = Class.forName(name5).getDeclaredField(name6);
                declaredField.setAccessible(true);
                value2 = declaredField.get(null);
            } catch (Throwable e) {}
            ChecksumTable checksum = (ChecksumTable) value2;
            String name7 = DecodingHelper.decodeString("", (short) (SeedConstants.getConstant() ^ 0x6b26));
            short key8 = (short) (SaltConstants.getConstant() ^ 0xffffd5d6);
            int[] codes2 = new int[1];
            CodeUnitReader reader2 = new CodeUnitReader("");
            int len2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes2[len2] = codec.fromIndex(key8 + key8 + key8 + len2 + codec.toIndex(ch));
                len2++;
            }
            String name9 = new String(codes2, 0, len2);
            try {
                Field declaredField = Class.forName(name7).getDeclaredField(name9);
                declaredField.setAccessible(true);
                value = declaredField.get(null);
            } catch (Throwable e) {}
            ActionKey action = (ActionKey) value;
            short key10 = (short) (ShiftConstants.getConstant() ^ 0x2453);
            int[] codes3 = new int[5];
            CodeUnitReader reader3 = new CodeUnitReader("");
            int len3 = 0;
            while (reader3.hasNext()) {
                int ch = reader3.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes3[len3] = codec.fromIndex(codec.toIndex(ch) - (key10 + len3));
                len3++;
            }
            Class<?> methodClass = Class.forName(new String(codes3, 0, len3));
            // The nine types must match the target method's declared parameters exactly for
            // getDeclaredMethod to find it; slot 2 is int.class because flags is passed as a
            // primitive.
            Class[] methodParams = new Class[9];
            short key11 = (short) (SeedConstants.getConstant() ^ 0x16f3);
            int[] codes4 = new int[27];
            CodeUnitReader reader4 = new CodeUnitReader("");
            int len4 = 0;
            while (reader4.hasNext()) {
                int ch = reader4.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes4[len4] = codec.fromIndex(key11 + len4 + codec.toIndex(ch));
                len4++;
            }
            methodParams[0] = Class.forName(new String(codes4, 0, len4));
            short key12 = (short) (SeedConstants.getConstant() ^ 0x53da);
            short key13 = (short) (SeedConstants.getConstant() ^ 0x7bc0);
            int[] codes5 = new int[21];
            CodeUnitReader reader5 = new CodeUnitReader("");
            int len5 = 0;
            while (reader5.hasNext()) {
                int ch = reader5.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes5[len5] = codec.fromIndex(codec.toIndex(ch) - (key12 + len5) - key13);
                len5++;
            }
            methodParams[1] = Class.forName(new String(codes5, 0, len5));
            methodParams[2] = int.class;
            short key14 = (short) (MaskConstants.getConstant() ^ 0x2e5);
            int[] codes6 = new int[5];
            CodeUnitReader reader6 = new CodeUnitReader("");
            int len6 = 0;
            while (reader6.hasNext()) {
                int ch = reader6.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes6[len6] = codec.fromIndex(key14 + key14 + len6 + codec.toIndex(ch));
                len6++;
            }
            methodParams[3] = Class.forName(new String(codes6, 0, len6));
            methodParams[4] = Class.forName(StringDecryptor.decodeWithShift("", (short) (SaltConstants.getConstant() ^ 0xffffc985)));
            short key15 = (short) (SaltConstants.getConstant() ^ 0xffffd5e7);
            int[] codes7 = new int[5];
            CodeUnitReader reader7 = new CodeUnitReader("");
            int len7 = 0;
            while (reader7.hasNext()) {
                int ch = reader7.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes7[len7] = codec.fromIndex(codec.toIndex(ch) - (key15 + key15 + len7));
                len7++;
            }
            methodParams[5] = Class.forName(new String(codes7, 0, len7));
            short key16 = (short) (SeedConstants.getConstant() ^ 0x757);
            short key17 = (short) (SeedConstants.getConstant() ^ 0x2552);
            int[] codes8 = new int[5];
            CodeUnitReader reader8 = new CodeUnitReader("");
            int len8 = 0;
            while (reader8.hasNext()) {
                int ch = reader8.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes8[len8] = codec.fromIndex(codec.toIndex(ch) - (key16 + len8) + key17);
                len8++;
            }
            methodParams[6] = Class.forName(new String(codes8, 0, len8));
            methodParams[7] = Class.forName(WordsHelper.decodeString("",
                    (short) (KeyConstants.getConstant() ^ 0x7949)));
            methodParams[8] = Class.forName(StringTools.decodeString("", (short) (ConstantsA.getConstant() ^ 0x34c1),
                    (short) (ConstantsA.getConstant() ^ 0x4eb9)));
            // Argument order mirrors methodParams and follows the same order as hashEntries'
            // parameters. Method.invoke unboxes the boxed flags into the int parameter.
            Object[] paramValues = {digest, enumeration, flags, record, ctxHolder, checksum, action, localDigestSet, localCrc};
            short key18 = (short) (MaskConstants.getConstant() ^ 0x101c);
            short key19 = (short) (MaskConstants.getConstant() ^ 0x2182);
            int[] codes9 = new int[1];
            CodeUnitReader reader9 = new CodeUnitReader("");
            int len9 = 0;
            while (reader9.hasNext()) {
                int ch = reader9.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toIndex(ch);
                codes9[len9] = codec.fromIndex((ShiftTable.values[len9 % ShiftTable.values.length] ^ key18 + key18 + len9 * key19) + code);
                len9++;
            }
            // A missing method throws NoSuchMethodException, which the outer catch rethrows to
            // scanAllEntries.
            Method invokeMethod = methodClass.getDeclaredMethod(new String(codes9, 0, len9), methodParams);
            Object result;
            try {
                invokeMethod.setAccessible(true);
                result = invokeMethod.invoke(null, paramValues);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The invoked method must return an Integer; a null result would fail unboxing with
            // NullPointerException.
            flagsHolder[0] = (Integer) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] blob22x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    public static int intConstant3() {
        return 1298432205;
    }

    public static byte[] blob23x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    public static byte[] blob24x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    public static byte[] blob25x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    public static byte[] blob26x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    public static int intConstant4() {
        return 591582801;
    }

    /**
     * Walks a chain of reflective steps. A static method yields a Context, a public method on it
     * yields a ClassLoader, and a class loaded through that loader supplies a static field. A
     * declared field of that field's value holds an array. A non-empty array updates flags[0] and
     * its elements are appended to the record. Returns false when a class is missing, the array is
     * empty or the append succeeds, and true on any other Exception or when neither field name
     * exists.
     */
    public static boolean checkSignatureFields(int[] flags, JsonBackedRecord record) {
        try {
            short key = (short) (OffsetConstants.getConstant() ^ 0xcca);
            int[] codes = new int[35];
            CodeUnitReader reader = new CodeUnitReader("");
            int len = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toIndex(ch);
                codes[len] = codec.fromIndex((ShiftTable.values[len % ShiftTable.values.length] ^ key + key + len) + code);
                len++;
            }
            String name1 = new String(codes, 0, len);
            String name2 = StringTools.decodeString("", (short) (SaltConstants.getConstant() ^ 0xfffffba0),
                    (short) (SaltConstants.getConstant() ^ 0xffffe952));
            Class type;
            Exception e;
            ClassNotFoundException e1;
            try {
                type = Class.forName(name2);
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                // A missing class returns false, the same value as success, so the result alone
                // does not tell the two apart.
                return false;
            } catch (Exception e2) {
                e = e2;
                return true;
            }
            short key3 = (short) (MaskConstants.getConstant() ^ 0x63c0);
            short key4 = (short) (MaskConstants.getConstant() ^ 0x334f);
            int[] codes1 = new int[1];
            CodeUnitReader reader1 = new CodeUnitReader("");
            int len1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toIndex(ch);
                codes1[len1] = codec.fromIndex((ShiftTable.values[len1 % ShiftTable.values.length] ^ key3 + key3 + len1 * key4) + code);
                len1++;
            }
            String name5 = new String(codes1, 0, len1);
            Object value = null;
            Context context;
            try {
                // The method is invoked statically and its result must be a Context; any other
                // type fails the cast below and returns true.
                Method declaredMethod = type.getDeclaredMethod(name5, null);
                Object result;
                try {
                    declaredMethod.setAccessible(true);
                    result = declaredMethod.invoke(null, null);
                } catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
                context = (Context) result;
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                return false;
            } catch (Exception e2) {
                e = e2;
                return true;
            }
            String name6 = EnvironmentChecker.decodeString("", (short) (MaskConstants.getConstant() ^ 0x1ef0),
                    (short) (MaskConstants.getConstant() ^ 0x6f2d));
            Class type1;
            try {
                type1 = Class.forName(name6);
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                return false;
            } catch (Exception e2) {
                e = e2;
                return true;
            }
            short key7 = (short) (ShiftConstants.getConstant() ^ 0x60ae);
            short key8 = (short) (ShiftConstants.getConstant() ^ 0x7027);
            int[] codes2 = new int[14];
            CodeUnitReader reader2 = new CodeUnitReader("");
            int len2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes2[len2] = codec.fromIndex(key7 + len2 + codec.toIndex(ch) + key8);
                len2++;
            }
            String name9 = new String(codes2, 0, len2);
            Class type2;
            try {
                // getMethod finds only public methods, inherited ones included. It is invoked on
                // context, and its result is used as the class loader for the next lookup.
                Method method = type1.getMethod(name9, null);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(context, null);
                } catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
                // Passing false loads the class without running its static initializer, so the
                // lookup itself triggers no code in the loaded class.
                type2 = Class.forName(name1, false, (ClassLoader) result);
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                return false;
            } catch (Exception e2) {
                e = e2;
                return true;
            }
            String fieldName = SymbolDecoder.decodeString("",
                    (short) (MaskConstants.getConstant() ^ 0x3e99), (short) (MaskConstants.getConstant() ^ 0x396a));
            Field declaredField;
            // Tries the primary field name first, then the alternative one.
            fieldFound: {
                try {
                    // Java rejects a catch clause for a checked exception that its try block
                    // cannot throw. This throw never runs, but it makes the ClassNotFoundException
                    // handler legal; the same device recurs in this method, in scanWithIo and in
                    // the matchers.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    try {
                        declaredField = type2.getDeclaredField(fieldName);
                        break fieldFound;
                    } catch (NoSuchFieldException e2) {}
                } catch (ClassNotFoundException e2) {
                    e1 = e2;
                    return false;
                } catch (Exception e2) {
                    e = e2;
                    return true;
                }
                // Reached only when the primary field name is absent; a missing alternative ends
                // the method with true.
                String altFieldName = HostsFileParser.decodeString("",
                        (short) (SeedConstants.getConstant() ^ 0x7066));
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    try {
                        declaredField = type2.getDeclaredField(altFieldName);
                    } catch (NoSuchFieldException e2) {
                        return true;
                    }
                } catch (ClassNotFoundException e2) {
                    e1 = e2;
                    return false;
                } catch (Exception e2) {
                    e = e2;
                    return true;
                }
            }
            Object fieldValue;
            Class type3;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                declaredField.setAccessible(true);
                // For a static field, Field.get ignores its argument, so passing the Field object
                // reads the static value. An instance field would need an instance of type2 and
                // would throw IllegalArgumentException, which returns true.
                fieldValue = declaredField.get(declaredField);
                type3 = fieldValue.getClass();
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                return false;
            } catch (Exception e2) {
                e = e2;
                return true;
            }
            String arrayFieldName = TextDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x4db7),
                    (short) (ShiftConstants.getConstant() ^ 0x1118));
            Object sigBlockObj;
            int current;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                Field declaredField1 = type3.getDeclaredField(arrayFieldName);
                declaredField1.setAccessible(true);
                sigBlockObj = declaredField1.get(fieldValue);
                // Array.getLength accepts arrays of any component type and throws
                // IllegalArgumentException for a non-array, which returns true below; an empty
                // array returns false without touching flags.
                if (Array.getLength(sigBlockObj) <= 0) {
                    return false;
                }
                current = flags[0];
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                return false;
            } catch (Exception e2) {
                e = e2;
                return true;
            }
            int inverted = ~current;
            String name12 = NameDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x211b));
            short key13 = (short) (KeyConstants.getConstant() ^ 0x7a5b);
            int[] codes4 = new int[1];
            CodeUnitReader reader4 = new CodeUnitReader("");
            int len4 = 0;
            while (reader4.hasNext()) {
                int ch = reader4.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes4[len4] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len4 % ShiftTable.values.length] ^ key13 + len4));
                len4++;
            }
            String name14 = new String(codes4, 0, len4);
            Object value3 = null;
            try {
                Field declaredField1 = Class.forName(name12).getDeclaredField(name14);
                declaredField1.setAccessible(true);
                value3 = declaredField1.get(null);
            } catch (Throwable e2) {}
            int intValue;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                intValue = (Integer) value3;
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                return false;
            } catch (Exception e2) {
                e = e2;
                return true;
            }
            int masked = inverted & intValue;
            short key15 = (short) (MaskConstants.getConstant() ^ 0x3662);
            int[] codes5 = new int[5];
            CodeUnitReader reader5 = new CodeUnitReader("");
            int len5 = 0;
            while (reader5.hasNext()) {
                int ch = reader5.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes5[len5] = codec.fromIndex(key15 + key15 + key15 + len5 + codec.toIndex(ch));
                len5++;
            }
            String name16 = new String(codes5, 0, len5);
            String name17 = StringDecoderB.decodeString("", (short) (OffsetConstants.getConstant() ^ 0x4237));
            Object value4 = null;
            try {
                Field declaredField1 = Class.forName(name16).getDeclaredField(name17);
                declaredField1.setAccessible(true);
                value4 = declaredField1.get(null);
            } catch (Throwable e2) {}
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // Same select-and-toggle update as the other checks. It happens before the record
                // lookups, so a later failure returns true with flags already changed.
                flags[0] = masked | ~((Integer) value4).intValue() & flags[0];
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                return false;
            } catch (Exception e2) {
                e = e2;
                return true;
            }
            String name18 = ReflectionUtils.decodeString("", (short) (SeedConstants.getConstant() ^ 0x46a6));
            short key19 = (short) (ShiftConstants.getConstant() ^ 0x35ef);
            short key20 = (short) (ShiftConstants.getConstant() ^ 0x2825);
            int[] codes6 = new int[1];
            CodeUnitReader reader6 = new CodeUnitReader("");
            int len6 = 0;
            while (reader6.hasNext()) {
                int ch = reader6.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes6[len6] = codec.fromIndex(codec.toIndex(ch) - (key19 + len6) - key20);
                len6++;
            }
            String name21 = new String(codes6, 0, len6);
            Object value5 = null;
            try {
                Field declaredField1 = Class.forName(name18).getDeclaredField(name21);
                declaredField1.setAccessible(true);
                value5 = declaredField1.get(null);
            } catch (Throwable e2) {}
            SessionStorage session;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                session = record.getSection((ContextHolder2) value5);
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                return false;
            } catch (Exception e2) {
                e = e2;
                return true;
            }
            String name22 = CipherHelper2.decodeString("", (short) (MaskConstants.getConstant() ^ 0x54c4));
            String name23 = StringDecryptor.decodeWithShift("", (short) (OffsetConstants.getConstant() ^ 0x1e0b));
            Object value6 = null;
            try {
                Field declaredField1 = Class.forName(name22).getDeclaredField(name23);
                declaredField1.setAccessible(true);
                value6 = declaredField1.get(null);
            } catch (Throwable e2) {}
            ReflectiveJsonHolder holder;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                holder = session.getSection((ChecksumTable) value6);
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                return false;
            } catch (Exception e2) {
                e = e2;
                return true;
            }
            short key24 = (short) (ShiftConstants.getConstant() ^ 0x1fe1);
            int[] codes7 = new int[5];
            CodeUnitReader reader7 = new CodeUnitReader("");
            int len7 = 0;
            while (reader7.hasNext()) {
                int ch = reader7.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes7[len7] = codec.fromIndex(codec.toIndex(ch) - (key24 + key24 + len7));
                len7++;
            }
            String name25 = new String(codes7, 0, len7);
            String name26 = StringDecryptor.decodeWithOffsets("", (short) (XorConstants.getConstant() ^ 0xffffc627),
                    (short) (XorConstants.getConstant() ^ 0xffffd38e));
            try {
                Field declaredField1 = Class.forName(name25).getDeclaredField(name26);
                declaredField1.setAccessible(true);
                value = declaredField1.get(null);
            } catch (Throwable e2) {}
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // The cast to Object[] fails for a primitive array with ClassCastException, which
                // returns true; a successful append returns false.
                holder.appendValues((ActionKey) value, (Object[]) sigBlockObj);
                return false;
            } catch (ClassNotFoundException e2) {
                e1 = e2;
                return false;
            } catch (Exception e2) {
                e = e2;
            }
            // Reached only when the append threw an Exception other than ClassNotFoundException.
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same reflective dispatch as scanEntryNames, but the entries come from a new
     * EntryEnumeration, and every step returns true on IllegalArgumentException. A successful
     * invocation stores its Integer result in flagsHolder[0] and returns false. An exception
     * thrown inside the invoked method is unwrapped and rethrown unchanged. There is no early exit
     * for an empty enumeration.
     */
    public static boolean tryScanPair(MessageDigest digest, int[] flagsHolder, JsonBackedRecord record,
                                      HashSet<ByteArrayKey> localDigestSet, CRC32 localCrc) {
        try {
            EntryEnumeration entry;
            int flags;
            IllegalArgumentException e;
            try {
                entry = new EntryEnumeration();
                // An IllegalArgumentException from the constructor returns true before flags are
                // read.
                flags = flagsHolder[0];
            } catch (IllegalArgumentException e1) {
                e = e1;
                return true;
            }
            String name = TextDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x64e8),
                    (short) (ShiftConstants.getConstant() ^ 0xfa9));
            short key1 = (short) (SeedConstants.getConstant() ^ 0x74f2);
            int[] codes1 = new int[1];
            CodeUnitReader reader1 = new CodeUnitReader("");
            int len1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes1[len1] = codec.fromIndex(codec.toIndex(ch) - (key1 ^ len1));
                len1++;
            }
            String name2 = new String(codes1, 0, len1);
            Object value = null;
            Object value1 = null;
            try {
                Field declaredField = Class.forName(name).getDeclaredField(name2);
                declaredField.setAccessible(true);
                value1 = declaredField.get(null);
            } catch (Throwable e1) {}
            ContextHolder2 holder1;
            try {
                holder1 = (ContextHolder2) value1;
            } catch (IllegalArgumentException e1) {
                e = e1;
                return true;
            }
            short key3 = (short) (MaskConstants.getConstant() ^ 0x6979);
            int[] codes2 = new int[5];
            CodeUnitReader reader2 = new CodeUnitReader("");
            int len2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes2[len2] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len2 % ShiftTable.values.length] ^ key3 + len2));
                len2++;
            }
            String name4 = new String(codes2, 0, len2);
            String name5 = StringDecoderQ.decodeString("", (short) (OffsetConstants.getConstant() ^ 0x67b8));
            Object value2 = null;
            try {
                Field declaredField = Class.forName(name4).getDeclaredField(name5);
                declaredField.setAccessible(true);
                value2 = declaredField.get(null);
            } catch (Throwable e1) {}
            ChecksumTable table2;
            try {
                table2 = (ChecksumTable) value2;
            } catch (IllegalArgumentException e1) {
                e = e1;
                return true;
            }
            String name6 = StringDecoderB.decodeString("", (short) (ConstantsA.getConstant() ^ 0x57cd));
            short key7 = (short) (MaskConstants.getConstant() ^ 0xb80);
            int[] codes3 = new int[1];
            CodeUnitReader reader3 = new CodeUnitReader("");
            int len3 = 0;
            while (reader3.hasNext()) {
                int ch = reader3.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes3[len3] = codec.fromIndex(key7 + len3 + codec.toIndex(ch));
                len3++;
            }
            String name8 = new String(codes3, 0, len3);
            try {
                Field declaredField = Class.forName(name6).getDeclaredField(name8);
                declaredField.setAccessible(true);
                value = declaredField.get(null);
            } catch (Throwable e1) {}
            ActionKey action2;
            try {
                action2 = (ActionKey) value;
            } catch (IllegalArgumentException e1) {
                e = e1;
                return true;
            }
            short key9 = (short) (OffsetConstants.getConstant() ^ 0x2a63);
            short key10 = (short) (OffsetConstants.getConstant() ^ 0x1046);
            int[] codes4 = new int[5];
            CodeUnitReader reader4 = new CodeUnitReader("");
            int len4 = 0;
            while (reader4.hasNext()) {
                int ch = reader4.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes4[len4] = codec.fromIndex(codec.toIndex(ch) - (key9 + len4) - key10);
                len4++;
            }
            String name11 = new String(codes4, 0, len4);
            Class mCls;
            Class[] scanParamTypes;
            try {
                // ClassNotFoundException is not an IllegalArgumentException, so an unresolved name
                // skips these handlers and reaches the outer rethrow.
                mCls = Class.forName(name11);
                scanParamTypes = new Class[9];
            } catch (IllegalArgumentException e1) {
                e = e1;
                return true;
            }
            short key12 = (short) (XorConstants.getConstant() ^ 0xffffcf18);
            int[] codes5 = new int[27];
            CodeUnitReader reader5 = new CodeUnitReader("");
            int len5 = 0;
            while (reader5.hasNext()) {
                int ch = reader5.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes5[len5] = codec.fromIndex(key12 + key12 + len5 + codec.toIndex(ch));
                len5++;
            }
            String name13 = new String(codes5, 0, len5);
            try {
                scanParamTypes[0] = Class.forName(name13);
            } catch (IllegalArgumentException e1) {
                e = e1;
                return true;
            }
            short key14 = (short) (SaltConstants.getConstant() ^ 0xffffc98e);
            int[] codes6 = new int[21];
            CodeUnitReader reader6 = new CodeUnitReader("");
            int len6 = 0;
            while (reader6.hasNext()) {
                int ch = reader6.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes6[len6] = codec.fromIndex(codec.toIndex(ch) - (key14 + key14 + key14 + len6));
                len6++;
            }
            String name15 = new String(codes6, 0, len6);
            try {
                scanParamTypes[1] = Class.forName(name15);
                // int.class because flags is passed as a primitive; invoke unboxes the Integer in
                // scanArgs[2].
                scanParamTypes[2] = int.class;
            } catch (IllegalArgumentException e1) {
                e = e1;
                return true;
            }
            short key16 = (short) (OffsetConstants.getConstant() ^ 0x2660);
            int[] codes7 = new int[5];
            CodeUnitReader reader7 = new CodeUnitReader("");
            int len7 = 0;
            while (reader7.hasNext()) {
                int ch = reader7.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes7[len7] = codec.fromIndex(codec.toIndex(ch) - (key16 + key16 + len7));
                len7++;
            }
            String name17 = new String(codes7, 0, len7);
            try {
                scanParamTypes[3] = Class.forName(name17);
            } catch (IllegalArgumentException e1) {
                e = e1;
                return true;
            }
            String name18 = StringDecryptor.decodeWithOffsets("", (short) (SaltConstants.getConstant() ^ 0xffff91c2),
                    (short) (SaltConstants.getConstant() ^ 0xffffc244));
            try {
                scanParamTypes[4] = Class.forName(name18);
            } catch (IllegalArgumentException e1) {
                e = e1;
                return true;
            }
            short key19 = (short) (SaltConstants.getConstant() ^ 0xffffec93);
            int[] codes8 = new int[5];
            CodeUnitReader reader8 = new CodeUnitReader("");
            int len8 = 0;
            while (reader8.hasNext()) {
                int ch = reader8.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toIndex(ch);
                codes8[len8] = codec.fromIndex((ShiftTable.values[len8 % ShiftTable.values.length] ^ key19 + key19 + len8) + code);
                len8++;
            }
            String name20 = new String(codes8, 0, len8);
            IllegalArgumentException e1;
            try {
                scanParamTypes[5] = Class.forName(name20);
            } catch (IllegalArgumentException e2) {
                e1 = e2;
                return true;
            }
            short key21 = (short) (ShiftConstants.getConstant() ^ 0x1a23);
            short key22 = (short) (ShiftConstants.getConstant() ^ 0x349a);
            int[] codes9 = new int[5];
            CodeUnitReader reader9 = new CodeUnitReader("");
            int len9 = 0;
            while (reader9.hasNext()) {
                int ch = reader9.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes9[len9] = codec.fromIndex(key21 + len9 + codec.toIndex(ch) - key22);
                len9++;
            }
            String name23 = new String(codes9, 0, len9);
            try {
                scanParamTypes[6] = Class.forName(name23);
            } catch (IllegalArgumentException e2) {
                e1 = e2;
                return true;
            }
            String name24 = TokenDecoder.decodeString("", (short) (MaskConstants.getConstant() ^ 0x4097),
                    (short) (MaskConstants.getConstant() ^ 0x63f9));
            try {
                scanParamTypes[7] = Class.forName(name24);
            } catch (IllegalArgumentException e2) {
                e1 = e2;
                return true;
            }
            short key25 = (short) (XorConstants.getConstant() ^ 0xfffff1cd);
            short key26 = (short) (XorConstants.getConstant() ^ 0xffff9cc4);
            int[] codes10 = new int[19];
            CodeUnitReader reader10 = new CodeUnitReader("");
            int len10 = 0;
            while (reader10.hasNext()) {
                int ch = reader10.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes10[len10] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len10 % ShiftTable.values.length] ^ len10 * key26 + key25));
                len10++;
            }
            String name27 = new String(codes10, 0, len10);
            Object[] scanArgs;
            try {
                scanParamTypes[8] = Class.forName(name27);
                scanArgs = new Object[9];
                scanArgs[0] = digest;
                scanArgs[1] = entry;
                scanArgs[2] = flags;
                scanArgs[3] = record;
                scanArgs[4] = holder1;
                scanArgs[5] = table2;
                scanArgs[6] = action2;
                scanArgs[7] = localDigestSet;
                scanArgs[8] = localCrc;
            } catch (IllegalArgumentException e2) {
                e1 = e2;
                return true;
            }
            String name28 = RuntimeUtils.decode("", (short) (MaskConstants.getConstant() ^ 0x2791), (short) (MaskConstants.getConstant() ^ 0x5f01));
            try {
                // A missing method throws NoSuchMethodException, which is not handled here and
                // goes to the outer rethrow.
                Method scanMethod = mCls.getDeclaredMethod(name28, scanParamTypes);
                InvocationTargetException e2;
                // Leaving this block means the invoked method threw; its cause is rethrown.
                invocation: {
                    try {
                        try {
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            // setAccessible cannot throw InvocationTargetException; this path only
                            // lets both failure routes share the unwrap that follows the block.
                            scanMethod.setAccessible(true);
                        } catch (InvocationTargetException e3) {
                            e2 = e3;
                            break invocation;
                        }
                    } catch (IllegalArgumentException e3) {
                        e = e3;
                        return true;
                    }
                    Object scanResult;
                    try {
                        // Failures inside the invoked method leave the block with e2 set, so the
                        // cause thrown afterwards is always that of the failed call.
                        scanResult = scanMethod.invoke(null, scanArgs);
                    } catch (InvocationTargetException e3) {
                        e2 = e3;
                        break invocation;
                    }
                    // Unboxing fails with NullPointerException if the method returned null, and
                    // that goes to the outer rethrow.
                    flagsHolder[0] = (Integer) scanResult;
                    return false;
                }
                throw e2.getCause();
            } catch (IllegalArgumentException e2) {
                e1 = e2;
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] blob27x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    /**
     * Returns a new one-element array holding one name built at run time. Both salts are XORed
     * with XorConstants before use, so the result depends on both SaltConstants and XorConstants.
     */
    public static String[] appClassNames() {
        int salt = SaltConstants.getConstant() ^ 0xded164a8;
        int salt1 = SaltConstants.getConstant() ^ 0xded1129d;
        short key = (short) (salt ^ XorConstants.getConstant());
        short key1 = (short) (salt1 ^ XorConstants.getConstant());
        int[] codes = new int[7];
        CodeUnitReader reader = new CodeUnitReader("");
        int len = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[len] = codec.fromIndex(codec.toIndex(ch) - (key + len) - key1);
            len++;
        }
        return new String[]{new String(codes, 0, len)};
    }

    /**
     * Resolves a class by name and calls its public no-argument method on ctx to get a file path.
     * It opens that path as a DexFile and adds every entry name to entryNameSet, where duplicates
     * collapse. Returns false when listing and closing both succeed, and true when opening,
     * reading or closing throws IOException; names already added stay in the set. Other throwables
     * close the file if it was opened and are rethrown unchanged.
     */
    public static boolean listDexEntries(Context ctx, Set<String> entryNameSet) {
        try {
            short key = (short) (KeyConstants.getConstant() ^ 0x12daba45 ^ XorConstants.getConstant());
            int[] codes = new int[23];
            CodeUnitReader reader = new CodeUnitReader("");
            int len = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[len] = codec.fromIndex(key + key + key + len + codec.toIndex(ch));
                len++;
            }
            Class<?> contextClass = Class.forName(new String(codes, 0, len));
            String name1 = StringDecoderB.decodeString("", (short) (OffsetConstants.getConstant() ^ 0x1b8));
            DexFile dexFile = null;
            Method method = contextClass.getMethod(name1, null);
            Object result;
            try {
                method.setAccessible(true);
                // ctx is the receiver, so it must be an instance of the resolved class; the result
                // must be a String or the cast below throws ClassCastException.
                result = method.invoke(ctx, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String sourcePath = (String) result;
            try {
                // Every name is added before the file is closed, so a failure partway leaves a
                // partial set for the caller to ignore on a true result.
                dexFile = new DexFile(sourcePath);
                Enumeration<String> entriesEnum = dexFile.entries();
                while (entriesEnum.hasMoreElements()) {
                    entryNameSet.add(entriesEnum.nextElement());
                }
            } catch (IOException e) {
                // dexFile is still null when the constructor itself failed, leaving nothing to
                // close.
                if (dexFile != null) {
                    try {
                        dexFile.close();
                    } catch (IOException e1) {}
                }
                return true;
            } catch (Throwable e) {
                if (dexFile != null) {
                    try {
                        dexFile.close();
                    } catch (IOException e1) {
                        // A close failure during another failure returns true and drops the
                        // original throwable.
                        return true;
                    }
                }
                throw e;
            }
            // Closing after a full listing is kept outside the earlier try, so a close failure
            // still reports true even though every name was read.
            try {
                dexFile.close();
                return false;
            } catch (IOException e) {
                return true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] blob36x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    public static byte[] blob37x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    /**
     * Fills a new five-slot array: slots 0 to 3 directly, and one more at an index computed from
     * SaltConstants. Any slot that index does not name stays null, and an index outside 0 to 4
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String[] loadAppNames() {
        String[] names = new String[5];
        // OffsetConstants appears twice in the XOR; if getConstant returns the same value both
        // times, the two cancel and the key depends only on the literal mask.
        short key = (short) (OffsetConstants.getConstant() ^ 0x3362033a ^ OffsetConstants.getConstant());
        int[] codes = new int[10];
        CodeUnitReader reader = new CodeUnitReader("");
        int len = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[len] = codec.fromIndex(key + key + len + codec.toIndex(ch));
            len++;
        }
        names[0] = new String(codes, 0, len);
        short key1 = (short) (XorConstants.getConstant() ^ 0xffffc541);
        int[] codes1 = new int[9];
        CodeUnitReader reader1 = new CodeUnitReader("");
        int len1 = 0;
        while (reader1.hasNext()) {
            int ch = reader1.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes1[len1] = codec.fromIndex(codec.toIndex(ch) - (key1 + key1 + key1 + len1));
            len1++;
        }
        names[1] = new String(codes1, 0, len1);
        names[2] = StringDecryptor.decodeWithKey("", (short) (OffsetConstants.getConstant() ^ 0x4b17));
        int salt = OffsetConstants.getConstant() ^ 0x33621911;
        int salt1 = ShiftConstants.getConstant() ^ 0xcd474a82;
        names[3] = StringDecryptor.decodeWithOffsets("",
                (short) (salt ^ KeyConstants.getConstant()), (short) (salt1 ^ KeyConstants.getConstant()));
        short key2 = (short) (XorConstants.getConstant() ^ 0xffffeebd);
        int[] codes2 = new int[5];
        CodeUnitReader reader2 = new CodeUnitReader("");
        int len2 = 0;
        while (reader2.hasNext()) {
            int ch = reader2.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toIndex(ch);
            codes2[len2] = codec.fromIndex((ShiftTable.values[len2 % ShiftTable.values.length] ^ key2 + key2 + len2) + code);
            len2++;
        }
        String name3 = new String(codes2, 0, len2);
        // The index is computed at run time, not written as a literal, so which slot this fills
        // depends on SaltConstants.
        names[SaltConstants.getConstant() ^ 0x212e827e] = name3;
        return names;
    }

    /**
     * Hands a LineSetEnumerator to a static scan method resolved by name, with the same nine kinds
     * of argument as scanEntryNames, and stores the Integer it returns in flagsHolder[0]. An
     * IOException from the enumerator's constructor, or one thrown inside the invoked method, ends
     * the method quietly with flags unchanged; other failures are rethrown unchanged. The
     * enumerator is not tested for elements before the call.
     */
    public static void scanWithIo(MessageDigest digest, int[] flagsHolder, JsonBackedRecord record,
                                  HashSet<ByteArrayKey> localDigestSet, CRC32 localCrc) {
        try {
            LineSetEnumerator enumerator;
            int flags;
            IOException e;
            try {
                // An IOException from construction returns before flags are read or any reflective
                // lookup runs.
                enumerator = new LineSetEnumerator();
                flags = flagsHolder[0];
            } catch (IOException e1) {
                e = e1;
                return;
            }
            String name = StringDecryptor.decodeWithKey("", (short) (SaltConstants.getConstant() ^ 0xffff81b5));
            short key1 = (short) (ConstantsA.getConstant() ^ 0x5907);
            short key2 = (short) (ConstantsA.getConstant() ^ 0x7693);
            int[] codes1 = new int[1];
            CodeUnitReader reader1 = new CodeUnitReader("");
            int len1 = 0;
            while (reader1.hasNext()) {
                int ch = reader1.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes1[len1] = codec.fromIndex(codec.toIndex(ch) - (key1 + len1) + key2);
                len1++;
            }
            String name3 = new String(codes1, 0, len1);
            Object value = null;
            Object value1 = null;
            try {
                Field declaredField = Class.forName(name).getDeclaredField(name3);
                declaredField.setAccessible(true);
                value1 = declaredField.get(null);
            } catch (Throwable e1) {}
            ContextHolder2 ctxHolder;
            try {
                // FileNotFoundException is a subclass of IOException, so this never-taken throw
                // makes the IOException handler below legal; casts cannot actually throw it.
                if (false) {
                    throw (FileNotFoundException) null;
                }
                ctxHolder = (ContextHolder2) value1;
            } catch (IOException e1) {
                e = e1;
                return;
            }
            short key4 = (short) (SeedConstants.getConstant() ^ 0x42eb);
            int[] codes2 = new int[5];
            CodeUnitReader reader2 = new CodeUnitReader("");
            int len2 = 0;
            while (reader2.hasNext()) {
                int ch = reader2.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toIndex(ch);
                codes2[len2] = codec.fromIndex((ShiftTable.values[len2 % ShiftTable.values.length] ^ key4 + key4 + len2) + code);
                len2++;
            }
            String name5 = new String(codes2, 0, len2);
            short key6 = (short) (SaltConstants.getConstant() ^ 0xffff8300);
            short key7 = (short) (SaltConstants.getConstant() ^ 0xffffba93);
            int[] codes3 = new int[1];
            CodeUnitReader reader3 = new CodeUnitReader("");
            int len3 = 0;
            while (reader3.hasNext()) {
                int ch = reader3.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes3[len3] = codec.fromIndex(key6 + len3 + codec.toIndex(ch) - key7);
                len3++;
            }
            String name8 = new String(codes3, 0, len3);
            try {
                Field declaredField = Class.forName(name5).getDeclaredField(name8);
                declaredField.setAccessible(true);
                value = declaredField.get(null);
            } catch (Throwable e1) {}
            ChecksumTable checksum;
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                checksum = (ChecksumTable) value;
            } catch (IOException e1) {
                e = e1;
                return;
            }
            short key9 = (short) (KeyConstants.getConstant() ^ 0x1198);
            short key10 = (short) (KeyConstants.getConstant() ^ 0x3f56);
            int[] codes4 = new int[5];
            CodeUnitReader reader4 = new CodeUnitReader("");
            int len4 = 0;
            while (reader4.hasNext()) {
                int ch = reader4.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toIndex(ch);
                codes4[len4] = codec.fromIndex((ShiftTable.values[len4 % ShiftTable.values.length] ^ key9 + key9 + len4 * key10) + code);
                len4++;
            }
            String name11 = new String(codes4, 0, len4);
            short key12 = (short) (XorConstants.getConstant() ^ 0xffffedd8);
            short key13 = (short) (XorConstants.getConstant() ^ 0xffffaf29);
            int[] codes5 = new int[1];
            CodeUnitReader reader5 = new CodeUnitReader("");
            int len5 = 0;
            while (reader5.hasNext()) {
                int ch = reader5.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes5[len5] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len5 % ShiftTable.values.length] ^ len5 * key13 + key12));
                len5++;
            }
            String name14 = new String(codes5, 0, len5);
            Object value2 = null;
            try {
                Field declaredField = Class.forName(name11).getDeclaredField(name14);
                declaredField.setAccessible(true);
                value2 = declaredField.get(null);
            } catch (Throwable e1) {}
            ActionKey action;
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                action = (ActionKey) value2;
            } catch (IOException e1) {
                e = e1;
                return;
            }
            short key15 = (short) (MaskConstants.getConstant() ^ 0x6c4c);
            short key16 = (short) (MaskConstants.getConstant() ^ 0x14af);
            int[] codes6 = new int[5];
            CodeUnitReader reader6 = new CodeUnitReader("");
            int len6 = 0;
            while (reader6.hasNext()) {
                int ch = reader6.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes6[len6] = codec.fromIndex(key15 + len6 + codec.toIndex(ch) + key16);
                len6++;
            }
            String name17 = new String(codes6, 0, len6);
            Class utilCls;
            Class[] paramTypes;
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                // ClassNotFoundException is not an IOException, so an unresolved name escapes to
                // the outer handler and is rethrown.
                utilCls = Class.forName(name17);
                paramTypes = new Class[9];
            } catch (IOException e1) {
                e = e1;
                return;
            }
            String name18 = SymbolDecoder.decodeString("",
                    (short) (KeyConstants.getConstant() ^ 0x2a76), (short) (KeyConstants.getConstant() ^ 0x76bb));
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                paramTypes[0] = Class.forName(name18);
            } catch (IOException e1) {
                e = e1;
                return;
            }
            short key19 = (short) (ShiftConstants.getConstant() ^ 0x7078);
            int[] codes7 = new int[21];
            CodeUnitReader reader7 = new CodeUnitReader("");
            int len7 = 0;
            while (reader7.hasNext()) {
                int ch = reader7.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes7[len7] = codec.fromIndex((key19 ^ len7) + codec.toIndex(ch));
                len7++;
            }
            String name20 = new String(codes7, 0, len7);
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                paramTypes[1] = Class.forName(name20);
                paramTypes[2] = int.class;
            } catch (IOException e1) {
                e = e1;
                return;
            }
            String name21 = TextDecoder.decodeString("", (short) (SeedConstants.getConstant() ^ 0x2093),
                    (short) (SeedConstants.getConstant() ^ 0x2296));
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                paramTypes[3] = Class.forName(name21);
            } catch (IOException e1) {
                e = e1;
                return;
            }
            short key22 = (short) (MaskConstants.getConstant() ^ 0x7a2e);
            int[] codes8 = new int[5];
            CodeUnitReader reader8 = new CodeUnitReader("");
            int len8 = 0;
            while (reader8.hasNext()) {
                int ch = reader8.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes8[len8] = codec.fromIndex(codec.toIndex(ch) - (key22 ^ len8));
                len8++;
            }
            String name23 = new String(codes8, 0, len8);
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                paramTypes[4] = Class.forName(name23);
            } catch (IOException e1) {
                e = e1;
                return;
            }
            short key24 = (short) (MaskConstants.getConstant() ^ 0x4eed);
            int[] codes9 = new int[5];
            CodeUnitReader reader9 = new CodeUnitReader("");
            int len9 = 0;
            while (reader9.hasNext()) {
                int ch = reader9.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes9[len9] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len9 % ShiftTable.values.length] ^ key24 + len9));
                len9++;
            }
            String name25 = new String(codes9, 0, len9);
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                paramTypes[5] = Class.forName(name25);
            } catch (IOException e1) {
                e = e1;
                return;
            }
            String name26 = StringDecoderQ.decodeString("", (short) (KeyConstants.getConstant() ^ 0x72e5));
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                paramTypes[6] = Class.forName(name26);
            } catch (IOException e1) {
                e = e1;
                return;
            }
            short key27 = (short) (OffsetConstants.getConstant() ^ 0x76dc);
            int[] codes10 = new int[17];
            CodeUnitReader reader10 = new CodeUnitReader("");
            int len10 = 0;
            while (reader10.hasNext()) {
                int ch = reader10.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes10[len10] = codec.fromIndex(codec.toIndex(ch) - (key27 + len10));
                len10++;
            }
            String name28 = new String(codes10, 0, len10);
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                paramTypes[7] = Class.forName(name28);
            } catch (IOException e1) {
                e = e1;
                return;
            }
            String name29 = ReflectionUtils.decodeString("", (short) (SeedConstants.getConstant() ^ 0x4b90));
            Object[] invokeArgs;
            try {
                if (false) {
                    throw (FileNotFoundException) null;
                }
                paramTypes[8] = Class.forName(name29);
                invokeArgs = new Object[]{digest, enumerator, flags, record, ctxHolder, checksum, action, localDigestSet, localCrc};
            } catch (IOException e1) {
                e = e1;
                return;
            }
            short key30 = (short) (ShiftConstants.getConstant() ^ 0x5a8b);
            short key31 = (short) (ShiftConstants.getConstant() ^ 0x54e9);
            int[] codes11 = new int[1];
            CodeUnitReader reader11 = new CodeUnitReader("");
            int len11 = 0;
            while (reader11.hasNext()) {
                int ch = reader11.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes11[len11] = codec.fromIndex(codec.toIndex(ch) - (key30 + len11) - key31);
                len11++;
            }
            String name32 = new String(codes11, 0, len11);
            try {
                // A missing method throws NoSuchMethodException, which goes past the IOException
                // handler to the outer rethrow.
                Method scanMethod = utilCls.getDeclaredMethod(name32, paramTypes);
                Object scanMethodResultObj;
                try {
                    scanMethod.setAccessible(true);
                    scanMethodResultObj = scanMethod.invoke(null, invokeArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getCause();
                }
                // The invoked method must return an Integer; null fails unboxing with
                // NullPointerException, which is rethrown.
                flagsHolder[0] = (Integer) scanMethodResultObj;
                return;
            } catch (IOException e1) {
                e = e1;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] blob38x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    public static byte[] blob39x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    public static byte[] blob40x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    public static byte[] blob41x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    /**
     * Returns a new HashSet built from four blobs: blob37x, blob24x, blob30x and blob02. Equal
     * contents collapse through ByteArrayKey's equals and hashCode, so the set may hold fewer than
     * four entries.
     */
    public static HashSet<ByteArrayKey> buildDigestSet() {
        HashSet<ByteArrayKey> set = new HashSet<>();
        byte[] buf = new byte[ConstantsA.getConstant() ^ 0xba831f41];
        byte[] buf1 = blob37x();
        set.add(new ByteArrayKey(buf1));
        byte[] buf2 = blob24x();
        set.add(new ByteArrayKey(buf2));
        byte[] buf3 = new byte[KeyConstants.getConstant() ^ 0xed250d14];
        byte[] buf4 = blob30x();
        set.add(new ByteArrayKey(buf4));
        byte[] buf5 = new byte[KeyConstants.getConstant() ^ 0xed250d14];
        byte[] buf6 = blob02();
        set.add(new ByteArrayKey(buf6));
        return set;
    }

    public static byte[] blob42x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    /**
     * Works like matchJarEntries but loads its patterns from different fields and searches only
     * readable mappings with no path and a nonzero start address. It searches only a window of at
     * most 2048 bytes, starting 2048 bytes in. The first hit leaves the entry loop and falls
     * through to the flag update, which returns. Running out of entries returns with flags
     * unchanged, and any Exception breaks the outer loop and returns.
     */
    public static void matchZipEntries(List<ProcMapEntry> mapEntries, int[] flags, JsonBackedRecord record) {
        short key = (short) (SeedConstants.getConstant() ^ 0x2019);
        int[] codes = new int[5];
        CodeUnitReader reader = new CodeUnitReader("");
        int len = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[len] = codec.fromIndex(key + key + len + codec.toIndex(ch));
            len++;
        }
        String name1 = new String(codes, 0, len);
        short key2 = (short) (SaltConstants.getConstant() ^ 0xffffa08e);
        int[] codes1 = new int[1];
        CodeUnitReader reader1 = new CodeUnitReader("");
        int len1 = 0;
        while (reader1.hasNext()) {
            int ch = reader1.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes1[len1] = codec.fromIndex(codec.toIndex(ch) - (key2 + key2 + key2 + len1));
            len1++;
        }
        String name3 = new String(codes1, 0, len1);
        Object value = null;
        try {
            Field declaredField = Class.forName(name1).getDeclaredField(name3);
            declaredField.setAccessible(true);
            value = declaredField.get(null);
        } catch (Throwable e) {}
        ByteArrayKey[] digests;
        int index;
        Exception e;
        try {
            // A null or non-array value makes this throw, and the method returns before any
            // pattern is loaded.
            digests = new ByteArrayKey[((String[]) value).length];
            index = 0;
        } catch (Exception e1) {
            e = e1;
            return;
        }
        while (true) {
            short key4 = (short) (SaltConstants.getConstant() ^ 0xffffbb40);
            int[] codes3 = new int[5];
            CodeUnitReader reader3 = new CodeUnitReader("");
            int len3 = 0;
            while (reader3.hasNext()) {
                int ch = reader3.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes3[len3] = codec.fromIndex(codec.toIndex(ch) - (key4 + key4 + len3));
                len3++;
            }
            String name5 = new String(codes3, 0, len3);
            String name6 = StringDecryptor.decodeWithOffsets("", (short) (XorConstants.getConstant() ^ 0xffffc830),
                    (short) (XorConstants.getConstant() ^ 0xffffbb15));
            Object value1 = null;
            try {
                Field declaredField = Class.forName(name5).getDeclaredField(name6);
                declaredField.setAccessible(true);
                value1 = declaredField.get(null);
            } catch (Throwable e1) {}
            // Leaving this block adds the next pattern; inside it all patterns are loaded and the map entries are scanned.
            addPattern: {
                try {
                    // The count is re-read each pass; until index reaches it, control leaves the
                    // block to store one more pattern.
                    if (index < ((String[]) value1).length) {
                        break addPattern;
                    }
                    // Built once, after the last pattern is stored; the whole digests array is
                    // passed in.
                    int[][] table = CipherHelper2.buildPrefixTable(digests);
                    Iterator<ProcMapEntry> iterator = mapEntries.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        ProcMapEntry entry = iterator.next();
                        // An empty pathName selects mappings with no backing file, and the
                        // zero-address test skips entries that start at address 0.
                        if (entry.readable && entry.startAddress != 0L && entry.pathName.isEmpty()) {
                            long size = entry.endAddress - entry.startAddress;
                            // For a 10000-byte mapping the window starts 2048 bytes in and covers
                            // min(7952, 2048) = 2048 bytes. For 3000 bytes it starts 2048 in and
                            // covers 952. For 1000 bytes it starts at the mapping start with a
                            // length of max(-1048, 0) = 0, so mappings of 2048 bytes or less get a
                            // zero-length window.
                            long start = size > 2048L ? entry.startAddress + 2048L : entry.startAddress;
                            long scanSize = Math.min(Math.max(size - 2048L, 0L), 2048L);
                            int found = -1;
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                found = HostsFileParser.indexOfPattern(start, digests, table, scanSize);
                            } catch (IOException e1) {}
                            if (found < 0) {
                                continue;
                            }
                            // This break leaves only the inner loop, so a hit continues to the
                            // flag update after the try block instead of ending the outer loop.
                            break;
                        }
                    }
                } catch (Exception e1) {
                    e = e1;
                    break;
                }
                String name7 = TokenDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x6901),
                        (short) (ShiftConstants.getConstant() ^ 0x629a));
                String name8 = EnvironmentChecker.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x2b5f), (short) (ShiftConstants.getConstant() ^ 0x5ed3));
                Object value2 = null;
                try {
                    Field declaredField = Class.forName(name7).getDeclaredField(name8);
                    declaredField.setAccessible(true);
                    value2 = declaredField.get(null);
                } catch (Throwable e1) {}
                SessionStorage session;
                try {
                    session = record.getSection((ContextHolder2) value2);
                } catch (Exception e1) {
                    e = e1;
                    break;
                }
                String name9 = RuntimeUtils.decode("", (short) (SeedConstants.getConstant() ^ 0x20d6),
                        (short) (SeedConstants.getConstant() ^ 0x57ed));
                String name10 = SymbolDecoder.decodeString("", (short) (ShiftConstants.getConstant() ^ 0x1e59),
                        (short) (ShiftConstants.getConstant() ^ 0x6f87));
                Object value3 = null;
                try {
                    Field declaredField = Class.forName(name9).getDeclaredField(name10);
                    declaredField.setAccessible(true);
                    value3 = declaredField.get(null);
                } catch (Throwable e1) {}
                int current;
                try {
                    session.getSection((ChecksumTable) value3);
                    current = flags[0];
                } catch (Exception e1) {
                    e = e1;
                    break;
                }
                int inverted = ~current;
                short key11 = (short) (KeyConstants.getConstant() ^ 0x6bc6);
                int[] codes4 = new int[5];
                CodeUnitReader reader4 = new CodeUnitReader("");
                int len4 = 0;
                while (reader4.hasNext()) {
                    int ch = reader4.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes4[len4] = codec.fromIndex((key11 ^ len4) + codec.toIndex(ch));
                    len4++;
                }
                String name12 = new String(codes4, 0, len4);
                short key13 = (short) (SeedConstants.getConstant() ^ 0x574d);
                short key14 = (short) (SeedConstants.getConstant() ^ 0x2b7d);
                int[] codes5 = new int[1];
                CodeUnitReader reader5 = new CodeUnitReader("");
                int len5 = 0;
                while (reader5.hasNext()) {
                    int ch = reader5.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes5[len5] = codec.fromIndex(codec.toIndex(ch) - (len5 * key14 ^ key13));
                    len5++;
                }
                String name15 = new String(codes5, 0, len5);
                Object value4 = null;
                try {
                    Field declaredField = Class.forName(name12).getDeclaredField(name15);
                    declaredField.setAccessible(true);
                    value4 = declaredField.get(null);
                } catch (Throwable e1) {}
                int intValue;
                try {
                    intValue = (Integer) value4;
                } catch (Exception e1) {
                    e = e1;
                    break;
                }
                int masked = inverted & intValue;
                short key16 = (short) (ShiftConstants.getConstant() ^ 0x7a0a);
                int[] codes6 = new int[5];
                CodeUnitReader reader6 = new CodeUnitReader("");
                int len6 = 0;
                while (reader6.hasNext()) {
                    int ch = reader6.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes6[len6] = codec.fromIndex(codec.toIndex(ch) - (key16 ^ len6));
                    len6++;
                }
                String name17 = new String(codes6, 0, len6);
                short key18 = (short) (SeedConstants.getConstant() ^ 0x1027);
                int[] codes7 = new int[1];
                CodeUnitReader reader7 = new CodeUnitReader("");
                int len7 = 0;
                while (reader7.hasNext()) {
                    int ch = reader7.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes7[len7] = codec.fromIndex(codec.toIndex(ch) - (ShiftTable.values[len7 % ShiftTable.values.length] ^ key18 + len7));
                    len7++;
                }
                String name19 = new String(codes7, 0, len7);
                Object value5 = null;
                // If the field does not resolve, value5 stays null and the update below throws
                // NullPointerException, which ends the method without changing flags.
                lookup: {
                    Field declaredField;
                    try {
                        declaredField = Class.forName(name17).getDeclaredField(name19);
                        declaredField.setAccessible(true);
                        value5 = null;
                    } catch (Throwable e1) {
                        break lookup;
                    }
                    try {
                        value5 = declaredField.get(null);
                    } catch (Throwable e1) {}
                }
                try {
                    // Returning right after the update means at most one hit per call changes
                    // flags.
                    flags[0] = masked | ~((Integer) value5).intValue() & flags[0];
                    return;
                } catch (Exception e1) {
                    e = e1;
                    break;
                }
            }
            short key20 = (short) (SaltConstants.getConstant() ^ 0xffff9687);
            int[] codes8 = new int[5];
            CodeUnitReader reader8 = new CodeUnitReader("");
            int len8 = 0;
            while (reader8.hasNext()) {
                int ch = reader8.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toIndex(ch);
                codes8[len8] = codec.fromIndex((ShiftTable.values[len8 % ShiftTable.values.length] ^ key20 + key20 + len8) + code);
                len8++;
            }
            String name21 = new String(codes8, 0, len8);
            String name22 = StringTools.decodeString("", (short) (MaskConstants.getConstant() ^ 0x4406), (short) (MaskConstants.getConstant() ^ 0x2f44));
            Object value6 = null;
            try {
                Field declaredField = Class.forName(name21).getDeclaredField(name22);
                declaredField.setAccessible(true);
                value6 = declaredField.get(null);
            } catch (Throwable e1) {}
            try {
                // UTF-8 is named explicitly; the outer loop returns here once per string until
                // index reaches the count read at the top of the pass.
                byte[] bytes = ((String[]) value6)[index].getBytes(StandardCharsets.UTF_8);
                digests[index] = new ByteArrayKey(bytes);
                index++;
            } catch (Exception e1) {
                e = e1;
                break;
            }
        }
    }

    /**
     * Its bytes form one of buildDigestMap's keys, with a fixed literal as the value.
     */
    public static byte[] blob43x() {
        byte[] buf = new byte[] {
        };
        return buf;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as itself. At call
        // sites T is inferred as RuntimeException, which lets methods without throws clauses pass
        // checked exceptions through. No RuntimeException is ever returned; callers write throw
        // rethrow(x) so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
