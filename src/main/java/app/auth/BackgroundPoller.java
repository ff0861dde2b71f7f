/*
 * Base for a task that runs on its own thread. Subclasses supply doWork, start2 hands this object
 * and two integers to a PollingRunnable on a new thread, and stop raises the shared stopped flag.
 * A SecureRandom, created once per class through reflection in the static initializer, feeds
 * jitter, which scales a value by a random factor. start2 and stop synchronize on the instance, so
 * the thread field and the flag change together.
 */
package app.auth;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundPoller {
    private static final SecureRandom random;
    private Thread thread;
    /**
     * Package-visible, so code that is handed this poller can check it; reset to false by each
     * start2 call that creates a thread.
     */
    final AtomicBoolean stopped;

    static {
        try {
            // Decodes the name of the random generator class
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x4009);
            int[] codes = new int[26];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                codes[length] = mapper.fromIndex(key + key + length + mapper.toIndex(ch));
                length++;
            }
            // The built name is loaded and its public no-argument constructor called; the result
            // must be a SecureRandom or the cast below fails.
            Constructor<?> constructor = Class.forName(new String(codes, 0, length)).getConstructor((Class<?>[]) null);
            Object instance;
            try {
                constructor.setAccessible(true);
                instance = constructor.newInstance((Object[]) null);
            } catch (InvocationTargetException e) {
                // Unwraps the constructor's own exception so that it, not the reflective wrapper,
                // reaches the outer catch.
                throw e.getCause();
            }
            random = (SecureRandom) instance;
        }
        catch (Throwable thrown) {
            // Any failure is rethrown unchecked, which makes class initialization fail instead of
            // leaving random null.
            throw rethrowUnchecked(thrown);
        }
    }

    public BackgroundPoller() {
        this.stopped = new AtomicBoolean(false);
    }

    protected abstract void doWork();

    final int jitter(final int n) {
        // nextInt(40) + 80 yields 80..119, so for n = 10 the product is 800..1190 before division
        // by the float and truncation toward zero.
        return (int)((random.nextInt(40) + 80) * n / Float.intBitsToFloat(StateMixer.getSeedHash() ^ 0x8F8F5D94));
    }

    public void start2(final int n, final int n2) {
        synchronized (this) {
            // Only a call made while no thread is recorded starts one; repeated calls are ignored
            // until stop clears the field.
            if (this.thread == null) {
                this.stopped.set(false);
                (this.thread = new Thread(new PollingRunnable(this, n, n2))).start();
            }
        }
    }

    public void stop() {
        synchronized (this) {
            this.stopped.set(true);
            // Does not interrupt or join the thread; clearing the reference lets the next start2
            // create a new one.
            this.thread = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
