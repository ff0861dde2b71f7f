/*
 * Runs environment checks on the Android runtime and then calls one of two static methods by
 * reflection. The names of those methods are produced at run time. enforceIntegrity returns at
 * once when EnvironmentChecker.isEnabled() is true. Otherwise it takes the first call if any of
 * three probes reports true, and the second call if none does. initialize reaps finished tasks,
 * may reset SharedState2.label, and runs enforceIntegrity last.
 */
package app.auth;

import dalvik.system.VMDebug;

public class RuntimeGuard {
    public static boolean isDebuggerAttached() {
        // Reports whether a debugger is connected to the Dalvik VM.
        return VMDebug.isDebuggerConnected();
    }

    public static void enforceIntegrity() {
        if (EnvironmentChecker.isEnabled()) {
            return;
        }
        // The checks short-circuit, so a later probe runs only if every earlier one returned
        // false.
        if (SecurityChecks4.probeEmulator() || ReflectionChecks.checkNativeFlag() || EnvironmentChecker.isFlagSet()) {
            String target = ReflectionUtils.transformText("", (short) (SeedGenerator3.getSeed() ^ 0x536f));
            int seedMix = EntropySource.randomInt() ^ 0xcc9d8699;
            short offset = (short) (MersenneRandom.nextInt() ^ 0xffffb95a);
            // base mixes two seed sources, so both values feed the shift applied to each code
            // point below.
            short base = (short) (seedMix ^ MersenneRandom.nextInt());
            // decode the obfuscated argument text
            int[] chars = new int[1];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.fromIndex(codec.toIndex(codePoint) - (offset + i) - base);
                i++;
            }
            // The decoded text is passed as the second argument, alongside the target name from
            // ReflectionUtils.transformText.
            ReflectionUtils.invokeStaticMethod(target, new String(chars, 0, i));
        } else {
            short shift = (short) (PrimarySeed.value() ^ 0x6879);
            // decode the obfuscated target text
            int[] chars = new int[5];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.fromIndex(shift + shift + i + codec.toIndex(codePoint));
                i++;
            }
            // The target name here is built inline, while the second argument comes from
            // StringDecryptor.decodeString.
            ReflectionUtils.invokeStaticMethod(new String(chars, 0, i), StringDecryptor.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x6a20)));
        }
    }

    public static void initialize() throws Exception {
        int counter = CounterHolder.counter;

        while (SecurityChecks4.isSuspicious(Integer.lowestOneBit(SharedDefaults.retryCount)) && Defaults4.defaultText.length() < 0) {
            StringDecryptor.applyCosineThreshold(counter);
        }

        Bootstrap.reapFinishedTasks();

        if (InputValidator.isValidChecksum(SharedDefaults.tag)) {
            SharedState2.label = "";
        }

        // Called after the reap and the label update, so those steps complete even when the
        // reflective call throws.
        enforceIntegrity();
    }
}
