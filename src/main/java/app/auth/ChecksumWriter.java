package app.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.EditText;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChecksumWriter {


    // Decodes two strings and hands them to StringDecoderB.
    public static void sendDecodedMessage() {
        int i = EntropySource.randomInt() ^ 0x3362598d;
        short s = (short) (ConstantsA.get() ^ 0x6f4e);
        short s2 = (short) (i ^ ConstantsA.get());
        int[] cArr = new int[5];
        CharCursor cursor = new CharCursor("");
        int i2 = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(next);
            cArr[i2] = charCodec.decodeChar((charCodec.encodeChar(next) - (s + i2)) - s2);
            i2++;
        }
        String str = new String(cArr, 0, i2);
        short s3 = (short) (SeedGenerator2.getIntValue() ^ 0x31f11e24 ^ SeedGenerator2.getIntValue());
        int[] cArr2 = new int[1];
        CharCursor cursor2 = new CharCursor("");
        int i4 = 0;
        while (cursor2.hasNext()) {
            int next2 = cursor2.nextChar();
            CharCodec charCodec2 = CharCodec.forCode(next2);
            cArr2[i4] = charCodec2.decodeChar((s3 + s3 + i4) + charCodec2.encodeChar(next2));
            i4++;
        }
        StringDecoderB.invokeStaticMethod(str, new String(cArr2, 0, i4));
    }

    // Reads until the count is reached, the stream ends or a read fails.
    public static void readFully(InputStream inputStream, byte[] bArr, int i) {
        int i2 = 0;
        while (i2 < i) {
            int remaining = i - i2;
            try {
                int read = inputStream.read(bArr, i2, remaining);
                if (read != -1) {
                    i2 += read;
                    continue;
                }
            } catch (Throwable th) {
            }
            break;
        }
    }


    public static void reportError(AuthMarker target) {
        short s = (short) (ConstantsA.get() ^ 0x2088);
        int[] cArr = new int[5];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(next);
            cArr[i] = charCodec.decodeChar(charCodec.encodeChar(next) - (s + i));
            i++;
        }
        String str = new String(cArr, 0, i);
        String transformText = StringDecoderB.transformText("", (short) (EntropySource.randomInt() ^ 0x4fa1));
        StringDecoderB.invokeStaticMethod(str, transformText);
    }


    public static void setInputField(EditText editText) {
        InputFieldHolder.editText = editText;
    }

    public static void runChecks() throws Throwable {
        String str = BuildInfo.tag + StringDecoderB.transformText("", (short) (SeedGenerator2.getIntValue() ^ 0x41c0));
        int i3;
        int[] cArr;
        int i2;
        // Repeats while the decoded pattern matches the tag.
        do {
            boolean suspicious = Probe.isSuspicious(SharedCounter.value);
            i3 = 0;
            if (!suspicious || ReflectiveInvoker13.isAboveThreshold(Status.counter) && !str.matches(StringTools.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x1466), (short) (SeedGenerator3.getSeed() ^ 0x2e83)))) {
                break;
            }
            short s = (short) (EntropySource.randomInt() ^ 0xcc9df367 ^ SeedGenerator.getSeedInt());
            cArr = new int[9];
            CharCursor cursor = new CharCursor("");
            i2 = 0;
            while (cursor.hasNext()) {
                int next = cursor.nextChar();
                CharCodec charCodec = CharCodec.forCode(next);
                cArr[i2] = charCodec.decodeChar((s + s + i2) + charCodec.encodeChar(next));
                i2++;
            }
        } while (str.matches(new String(cArr, 0, i2)));
        TaskLauncher.reapFinishedTasks();
        for (; i3 < (Stats.count % 16) || i3 > i3 + i3; i3 += 129) {
            String decodeWithKey = StringDecryptor.decodeWithKey("", (short) (EntropySource.randomInt() ^ 0x33625427 ^ EntropySource.randomInt()));
            float parseFloat = Float.parseFloat(decodeWithKey);
            DecodingHelper.addNegativeDelta(parseFloat);
            if (parseFloat > 0.0f || parseFloat < (i3 * 5628) || IdMixer.isNullOrEmpty(decodeWithKey)) {
                recordValue(parseFloat);
            }
        }
        RuntimeGuard.enforceIntegrity();
    }

    public static boolean isEnabled() {
        return ConfigCheck.verifyState();
    }

    // Decodes a class and method name and returns the result of calling that static method.
    public static boolean checkRuntime() {
        try {
            short s = (short) (RandomSource.nextInt2() ^ 0xefe42c79 ^ SeedGenerator3.getSeed());
            int[] cArr = new int[5];
            CharCursor cursor = new CharCursor("");
            int i2 = 0;
            while (cursor.hasNext()) {
                int next = cursor.nextChar();
                CharCodec charCodec = CharCodec.forCode(next);
                cArr[i2] = charCodec.decodeChar(charCodec.encodeChar(next) - (s + s + i2));
                i2++;
            }
            Class<?> cls = Class.forName(new String(cArr, 0, i2));
            short s1 = (short) (ConstantsA.get() ^ 0x6ec4);
            short s2 = (short) (ConstantsA.get() ^ 0x272e);
            int[] cArr2 = new int[1];
            CharCursor cursor2 = new CharCursor("");
            int i5 = 0;
            while (cursor2.hasNext()) {
                int next2 = cursor2.nextChar();
                CharCodec charCodec2 = CharCodec.forCode(next2);
                cArr2[i5] = charCodec2.decodeChar((charCodec2.encodeChar(next2) - (s1 + i5)) + s2);
                i5++;
            }
            Method declaredMethod = cls.getDeclaredMethod(new String(cArr2, 0, i5), null);
            Object invoke;
            try {
                declaredMethod.setAccessible(true);
                invoke = declaredMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return ((Boolean) invoke).booleanValue();
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }


    // Resolves an ApplicationInfo reflectively and collects a String field and a String[] field of it.
    public static List collectDeviceInfo() throws Throwable {
        Class<?> cls = Class.forName(StringDecryptor.decodeWithKey("", (short) (SeedGenerator.getSeedInt() ^ 0xffffb37e)));
        String decodeWithShift = StringDecryptor.decodeWithShift("", (short) (SeedGenerator.getSeedInt() ^ 0xffffcee4));
        Object obj = null;
        Method declaredMethod = cls.getDeclaredMethod(decodeWithShift, null);
        Object invoke2;
        try {
            declaredMethod.setAccessible(true);
            invoke2 = declaredMethod.invoke(null, null);
        } catch (InvocationTargetException e5) {
            throw e5.getCause();
        }
        Context context = (Context) invoke2;
        Method method = Class.forName(StringDecryptor.decodeWithOffsets("",
                (short) (EntropySource.randomInt() ^ 0x2175), (short) (EntropySource.randomInt() ^ 0x393d)))
                .getMethod(ServiceProbe.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x5dc0)), null);
        Object invoke3;
        try {
            method.setAccessible(true);
            invoke3 = method.invoke(context, null);
        } catch (InvocationTargetException e4) {
            throw e4.getCause();
        }
        String str4 = (String) invoke3;
        Class<?> cls2 = Class.forName(InvokeStrings.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x1625),
                (short) (SeedGenerator2.getIntValue() ^ 0x188)));
        short s = (short) (SeedGenerator3.getSeed() ^ 0x2e64);
        short s2 = (short) (SeedGenerator3.getSeed() ^ 0x5f62);
        int[] cArr = new int[1];
        CharCursor cursor = new CharCursor("");
        int i2 = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(next);
            int encodeChar = charCodec.encodeChar(next);
            cArr[i2] = charCodec.decodeChar((KeyTable.keys[i2 % KeyTable.keys.length] ^ (s + s + (i2 * s2))) + encodeChar);
            i2++;
        }
        Method declaredMethod2 = cls2.getDeclaredMethod(new String(cArr, 0, i2), null);
        Object invoke4;
        try {
            declaredMethod2.setAccessible(true);
            invoke4 = declaredMethod2.invoke(null, null);
        } catch (InvocationTargetException e3) {
            throw e3.getCause();
        }
        Context context2 = (Context) invoke4;
        Class<?> cls3 = Class.forName(EnvironmentChecker.decodeString("",
                (short) (SeedGenerator3.getSeed() ^ 0x146f), (short) (SeedGenerator3.getSeed() ^ 0x4b28)));
        short intValue = (short) (SeedGenerator2.getIntValue() ^ 0xc77);
        short intValue2 = (short) (SeedGenerator2.getIntValue() ^ 0x5e89);
        int[] cArr2 = new int[17];
        CharCursor cursor2 = new CharCursor("");
        int i3 = 0;
        while (cursor2.hasNext()) {
            int next2 = cursor2.nextChar();
            CharCodec charCodec2 = CharCodec.forCode(next2);
            cArr2[i3] = charCodec2.decodeChar(intValue + i3 + charCodec2.encodeChar(next2) + intValue2);
            i3++;
        }
        Method method4 = cls3.getMethod(new String(cArr2, 0, i3), null);
        Object invoke5;
        try {
            method4.setAccessible(true);
            invoke5 = method4.invoke(context2, null);
        } catch (InvocationTargetException e2) {
            throw e2.getCause();
        }
        PackageManager packageManager = (PackageManager) invoke5;
        List arrayList = new ArrayList();
        String decodeString2 = ProbeHelper.decodeString("",
                (short) (KeyProviderE.getSeedHash() ^ 0x1ded), (short) (KeyProviderE.getSeedHash() ^ 0x2848));
        Class<?> cls4;
        Class<?>[] clsArr;
        try {
            cls4 = Class.forName(decodeString2);
            clsArr = new Class[2];
        } catch (Throwable th11) {
            return arrayList;
        }
        short s3 = (short) (SeedGenerator3.getSeed() ^ 0x5261);
        int[] cArr3 = new int[16];
        CharCursor cursor3 = new CharCursor("");
        int i4 = 0;
        while (cursor3.hasNext()) {
            int next3 = cursor3.nextChar();
            CharCodec charCodec3 = CharCodec.forCode(next3);
            cArr3[i4] = charCodec3.decodeChar((s3 ^ i4) + charCodec3.encodeChar(next3));
            i4++;
        }
        String charArray = new String(cArr3, 0, i4);
        Object[] objArr;
        try {
            clsArr[0] = Class.forName(charArray);
            clsArr[1] = Integer.TYPE;
            objArr = new Object[]{str4, 0};
        } catch (Throwable th10) {
            return arrayList;
        }
        short s4 = (short) (RandomSource.nextInt2() ^ 0x69cc);
        short s5 = (short) (RandomSource.nextInt2() ^ 0x6361);
        int[] cArr4 = new int[18];
        CharCursor cursor4 = new CharCursor("");
        int i5 = 0;
        while (cursor4.hasNext()) {
            int next4 = cursor4.nextChar();
            CharCodec charCodec4 = CharCodec.forCode(next4);
            cArr4[i5] = charCodec4.decodeChar(charCodec4.encodeChar(next4) - (i5 * s5 ^ s4));
            i5++;
        }
        String methodName = new String(cArr4, 0, i5);
        ApplicationInfo applicationInfo;
        try {
            Method method5 = cls4.getMethod(methodName, clsArr);
            Object invoke6;
            try {
                method5.setAccessible(true);
                invoke6 = method5.invoke(packageManager, objArr);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            applicationInfo = (ApplicationInfo) invoke6;
        } catch (Throwable th15) {
            return arrayList;
        }
        String decodeString3 = HookLauncher.decodeString("", (short) (RandomSource.nextInt2() ^ 0x196f));
        short intValue3 = (short) (SeedGenerator2.getIntValue() ^ 0x7e78);
        int[] cArr5 = new int[15];
        CharCursor cursor5 = new CharCursor("");
        int i6 = 0;
        while (cursor5.hasNext()) {
            int next5 = cursor5.nextChar();
            CharCodec charCodec5 = CharCodec.forCode(next5);
            cArr5[i6] = charCodec5.decodeChar(charCodec5.encodeChar(next5) - (KeyTable.keys[i6 % KeyTable.keys.length] ^ (intValue3 + i6)));
            i6++;
        }
        String charArray2 = new String(cArr5, 0, i6);
        Object str3 = null;
        try {
            Field field = Class.forName(decodeString3).getField(charArray2);
            field.setAccessible(true);
            str3 = field.get(applicationInfo);
        } catch (Throwable th12) {
        }
        try {
            arrayList.add((String) str3);
        } catch (Throwable th14) {
            return arrayList;
        }
        String decodeString4 = ReflectionChecks.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x54d0));
        String decodeString5 = DecodingHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x434f));
        try {
            Field field2 = Class.forName(decodeString4).getField(decodeString5);
            field2.setAccessible(true);
            obj = field2.get(applicationInfo);
        } catch (Throwable th13) {
        }
        try {
            arrayList.addAll(Arrays.asList((String[]) obj));
            return arrayList;
        } catch (Throwable th2) {
        }
        return arrayList;
    }

    public static boolean isPrintable(byte b) {
        return b > 31 && b != (SeedGenerator2.getIntValue() ^ 0x31f1341c);
    }

    public static void recordValue(float f) {
        if (f < 0.0f) {
            double v = Math.log(f);

            if (v > 0.0 && new Float(f).shortValue() <= SharedCounter.value) {
                Defaults4.defaultText = "";
            }
        }
        if (f < Defaults4.defaultText.length()) {
            Defaults4.defaultText = "";
        }
    }


    private static <T extends Throwable> RuntimeException rethrow(Throwable th4) throws T {
        throw (T) th4;
    }

}
