/*
 * TaskExecutor2 that hands commands to a ScheduledExecutorService, either immediately or after a
 * Delay converted to milliseconds. Each command is first wrapped in a RunnableWrapper. Static
 * dispatch cases run a runnable and log any Throwable it raises with a tag built when the class
 * loads. Instance and static entry points each pass a fixed token to their own dispatcher.
 */
package app.auth;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of TaskExecutor2 based on ScheduledExecutorService
 */
public class ScheduledExecutor implements TaskExecutor2 {

    /**
     * The token modulo a seed-derived value picks the case. Unmatched remainders return null.
     */
    public static Object dispatchLogged(int token, Object... args) {
        switch (token % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                runLogged((Runnable) args[0]);
                return null;
            case 4: {
                Runnable runnable = (Runnable) args[0];
                // Catches every Throwable, errors included, so a failing runnable is logged and
                // not propagated to the caller.
                try {
                    runnable.run();
                } catch (Throwable t) {
                    String logTag = tag;
                    StringBuilder builder = new StringBuilder();
                    short base = (short) (KeySeed.get() ^ 0x5ca);
                    short step = (short) (KeySeed.get() ^ 0x200f);
                    int[] chars = new int[18];
                    CodePointReader cursor = new CodePointReader("");
                    int pos = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                        chars[pos] = mapper.fromIndex(mapper.toIndex(codePoint)
                                - (KeyTable.VALUES[pos % KeyTable.VALUES.length] ^ pos * step + base));
                        pos++;
                    }
                    // Logs under the class tag, with a message made of an assembled prefix
                    // followed by the throwable's toString.
                    Logger.logThrowable(logTag, t, builder.append(new String(chars, 0, pos)).append(t).toString());
                }
            }
            return null;
            default:
                return null;
        }
    }

    /**
     * Log tag, replaced once by the static initializer below.
     */
    private static String tag = "";

    static {
        // Builds the tag from code points shifted by constant-derived base and step values mixed
        // with KeyTable entries. This runs once at class load.
        short base = (short) (ConstantsA.getConstant() ^ 0x4c18);
        short step = (short) (ConstantsA.getConstant() ^ 0x17ec);
        int[] chars = new int[24];
        CodePointReader cursor = new CodePointReader("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int shift = mapper.toIndex(codePoint);
            chars[pos] = mapper.fromIndex((KeyTable.VALUES[pos % KeyTable.VALUES.length] ^ base + base + pos * step) + shift);
            pos++;
        }
        tag = new String(chars, 0, pos);
    }

    private static void runLogged(final Runnable runnable) {
        dispatchLogged(85038, new Object[] { runnable });
    }

    public static void executeLogged(final Runnable command) {
        dispatchLogged(237596, new Object[] { command });
    }

    /**
     * Receives every wrapped command. Shutdown and lifecycle are left to whoever supplied it.
     */
    private final ScheduledExecutorService executor;

    public ScheduledExecutor(final ScheduledExecutorService executor) {
        this.executor = executor;
    }

    private Object dispatchTask(int token, Object... args) {
        switch (token % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 5: {
                Runnable runnable = (Runnable) args[0];
                return new RunnableWrapper(runnable);
            }
            case 563: {
                Runnable command = (Runnable) args[0];
                // Immediate path: the wrapped command is submitted with execute.
                executor.execute(wrap(command));
            }
            return null;
            case 2397: {
                Runnable command = (Runnable) args[0];
                Delay callback = (Delay) args[1];
                // Delayed path: Delay.toMillis gives the wait, scheduled in milliseconds. A null
                // Delay fails here with a NullPointerException before anything is scheduled.
                executor.schedule(wrap(command), callback.toMillis(), TimeUnit.MILLISECONDS);
            }
            return null;
            default:
                return null;
        }
    }

    /**
     * Wraps a command in a new RunnableWrapper each time. Both execute paths use it before
     * submitting.
     */
    private Runnable wrap(Runnable command) {
        return (Runnable) dispatchTask(92542, new Object[] { command });
    }

    @Override
    public void execute(final Runnable command) {
        dispatchTask(73092, new Object[] { command });
    }

    @Override
    public void executeWithCallback(Runnable runnable, Delay callback) {
        dispatchTask(182469, new Object[] { runnable, callback });
    }

    public Object dispatch(int token, Object... args) {
        return dispatchTask(token, args);
    }
}
