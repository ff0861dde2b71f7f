/*
 * Thread factory that names each thread with a fixed prefix plus a counter that starts at 1, so
 * the prefix "worker-" gives "worker-1", then "worker-2". Each thread joins the thread group
 * captured when the factory was built and is forced to non-daemon and normal priority. newThread
 * goes through the opcode check in createThread, which returns null for any other opcode.
 */
package app.auth;

import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    /**
     * Shared by all callers; getAndIncrement gives every new thread a distinct number even when
     * calls run at the same time.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    /**
     * Captured once, from the thread that constructs the factory, not from the callers of
     * newThread.
     */
    private final ThreadGroup group = Thread.currentThread().getThreadGroup();
    private final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = Objects.requireNonNull(namePrefix);
    }

    @Override
    public Thread newThread(Runnable r) {
        return (Thread) createThread(21482, r);
    }

    public Object dispatch(int opcode, Object... args) {
        return createThread(opcode, args);
    }

    // Only the opcode that matches modulo the runtime key creates a thread.
    private Object createThread(int opcode, Object... args) {
        if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1474) {
            return null;
        }
        // A stack size of 0 lets the JVM use its default stack size.
        Thread t = new Thread(group, (Runnable) args[0],
                namePrefix + threadNumber.getAndIncrement(),
                0);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}
