/*
 * Runs a startup sequence. It advances KeyVersionManager in a countdown loop, reaps finished
 * tasks, rebuilds a short command string from seed-derived keys, may adjust IntegrityState.count
 * from that string's length, and then calls main. main returns early when CipherHelper2 reports
 * enabled. Otherwise it calls SecurityChecks4.reportDetection if any of three probes returns true,
 * and ServiceProbe.reportStatus if none does. isDebuggerAttached asks the VM whether a debugger is
 * connected.
 */
package app.auth;

import dalvik.system.VMDebug;

public class IntegrityChecker6 {
    public static void runStartupChecks() throws Throwable {
        // The start value comes from a seed XOR and steps down by 4, so the loop runs zero times
        // when that start is not positive.
        for (int i = SecondarySeed.value() ^ 0x33626cc3; i > 0; i -= 4) {
            KeyVersionManager.advance(i);
        }
        TaskLauncher.reapFinishedTasks();
        int keyShift = PrimarySeed.value() ^ 0xed2523f4;
        int keyOffset = SecondarySeed.value() ^ 0x336269b9;
        short shift = (short) (keyShift ^ XorSeed.value());
        short offset = (short) (keyOffset ^ XorSeed.value());
        // decode the encoded command string
        int[] codes = new int[1];
        CodePointReader reader = new CodePointReader("}");
        int length = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharMapper mapper = CharMapper.forChar(c);
            codes[length] = mapper.fromIndex(mapper.toIndex(c) - (shift + length) - offset);
            length++;
        }
        String command = new String(codes, 0, length);
        if (command.length() < (SecondarySeed.value() ^ 0x33626cd2)) {
            IntegrityState.count = IntegrityChecker4.counter + (command.length() - 4);
        }
        main();
    }

    public static void main() throws Throwable {
        if (CipherHelper2.isEnabled()) {
            return;
        }
        // The probes are short-circuit ORed, so a later probe runs only when the earlier ones
        // return false.
        if (EnvironmentChecker.isSupported() || ProbeHelper.checkFlag() || ReflectionProbe.isAvailable()) {
            SecurityChecks4.reportDetection();
        } else {
            ServiceProbe.reportStatus();
        }
    }

    public static boolean isDebuggerAttached() {
        return VMDebug.isDebuggerConnected();
    }
}
