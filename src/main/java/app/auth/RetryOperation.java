/*
 * Runs an operation under a RetryPolicy. start sets the running flag and hands a ProcessRunnable
 * to the TaskExecutor2. executeWith counts an attempt, then either runs the given Runnable at once
 * when attempts exceed the policy's retry limit, or schedules a DisposeTask after a delay taken
 * from the policy. Every entry point passes an integer selector to dispatch or routeStatic, which
 * reduce it modulo a value derived from KeyProvider2.getSeed() and run the matching case. A
 * selector that matches no case returns null. The attempts counter and running flag persist across
 * calls on one instance.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

public class RetryOperation {
    /**
     * Built once in the static block and passed as the tag of every Logger.debug call in this
     * class.
     */
    private static String tag;
    /**
     * Incremented before it is compared with the limit, so the first executeWith call sees 1. The
     * exponential delay also uses it as its exponent.
     */
    private int attempts = 0;
    private final Consumer<RetryOperation> consumer;
    private final TaskExecutor2 executor;
    private final RetryPolicy retryPolicy;
    /**
     * Read and set only inside synchronized (this), so concurrent starts cannot both pass the
     * check.
     */
    private boolean running = false;

    /**
     * Each argument must be non-null, otherwise Objects.requireNonNull throws NullPointerException
     * before any field is set.
     */
    public RetryOperation(RetryPolicy retryPolicy, TaskExecutor2 executor, Consumer<RetryOperation> consumer) {
        Objects.requireNonNull(retryPolicy);
        this.retryPolicy = retryPolicy;
        Objects.requireNonNull(executor);
        this.executor = executor;
        Objects.requireNonNull(consumer);
        this.consumer = consumer;
    }

    static {
        tag = "";
        // Both shorts come from the same seed, so tag depends on KeyProvider2 being ready when the
        // class first loads; the array holds at most 24 characters.
        short randomInt = (short) (KeyProvider2.getSeed() ^ 0x151f);
        short randomInt2 = (short) (KeyProvider2.getSeed() ^ 0x7108);
        int[] iArr = new int[24];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(nextChar);
            iArr[i] = charCodec.decodeChar(randomInt + i + charCodec.encodeChar(nextChar) - randomInt2);
            i++;
        }
        tag = new String(iArr, 0, i);
    }

    /**
     * Static hook that hands the instance to routeStatic; the selector's remainder decides which
     * private method runs.
     */
    public static void notifyFirst(RetryOperation retryOperation) {
        routeStatic(232596, retryOperation);
    }

    private void notifyConsumer() {
        dispatch(220096);
    }

    public static void notifySecond(RetryOperation retryOperation) {
        routeStatic(72533, retryOperation);
    }

    private void notifyCompletion() {
        dispatch(125059);
    }

    public synchronized void start() {
        dispatch(225092);
    }

    /**
     * Passes the Runnable as objArr[0] to the attempt-counting case, which runs it either directly
     * or after a delay.
     */
    public void executeWith(Runnable runnable) {
        dispatch(162566, runnable);
    }

    private long currentDelay() {
        return ((Long) dispatch(42524, new Object[0])).longValue();
    }

    private int maxRetries2() {
        return ((Integer) dispatch(45028, new Object[0])).intValue();
    }

    /**
     * Lets static callers reach the private notifyConsumer and notifyCompletion of the instance in
     * objArr[0]. Every other remainder returns null and does nothing.
     */
    public static Object routeStatic(int i, Object... objArr) {
        // If the seed expression evaluates to zero, the % operation throws ArithmeticException.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            default:
                return null;
            case 3:
                ((RetryOperation) objArr[0]).notifyConsumer();
                return null;
            case 4:
                ((RetryOperation) objArr[0]).notifyCompletion();
                return null;
        }
    }

    private Object dispatch(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1: {
                // The null check comes before attempts++, so a null Runnable fails without using
                // up an attempt.
                Object obj = objArr[0];
                if (obj == null) {
                    throw new NullPointerException();
                }
                Runnable runnable = (Runnable) obj;
                this.attempts++;
                // With Constant(maxRetries 3), calls 1 to 3 schedule a delayed DisposeTask and
                // call 4 runs the Runnable immediately. NoRetry yields 0, so its first call runs
                // immediately and the delay case is never reached.
                if (this.attempts > maxRetries2()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    short randomInt = (short) (OffsetSource.getSeed() ^ 0xffffa2f8);
                    short randomInt2 = (short) (OffsetSource.getSeed() ^ 0xfffffd12);
                    int[] iArr = new int[67];
                    CharCursor charCursor = new CharCursor("");
                    int i3 = 0;
                    while (charCursor.hasNext()) {
                        int nextChar = charCursor.nextChar();
                        CharCodec charCodec = CharCodec.forCode(nextChar);
                        iArr[i3] = charCodec.decodeChar(charCodec.encodeChar(nextChar)
                                - (KeyTable.keys[i3 % KeyTable.keys.length] ^ i3 * randomInt2 + randomInt));
                        i3++;
                    }
                    Logger.debug(tag, stringBuilder.append(new String(iArr, 0, i3)).append(this.retryPolicy).toString());
                    this.executor.execute(runnable);
                } else {
                    long j = currentDelay();
                    StringBuilder stringBuilder = new StringBuilder();
                    short randomInt = (short) (SaltSource.getSeed() ^ 0xffffbd9a);
                    short randomInt2 = (short) (SaltSource.getSeed() ^ 0xfffff45a);
                    int[] iArr = new int[25];
                    CharCursor charCursor = new CharCursor("");
                    int i3 = 0;
                    while (charCursor.hasNext()) {
                        int nextChar = charCursor.nextChar();
                        CharCodec charCodec = CharCodec.forCode(nextChar);
                        iArr[i3] = charCodec.decodeChar(randomInt + i3 + charCodec.encodeChar(nextChar) + randomInt2);
                        i3++;
                    }
                    Logger.debug(tag, stringBuilder.append(new String(iArr, 0, i3)).append(this.attempts).toString());
                    // The delay is in whole seconds from currentDelay; DisposeTask receives this
                    // instance so it can call back into it.
                    this.executor.executeWithCallback(new DisposeTask(this), Delay.ofSeconds(j));
                }
                return null;
            }
            case 2:
                synchronized (this) {
                    if (this.running) {
                        // Reached only on a second start of the same instance; the running flag is
                        // never cleared here.
                        throw new IllegalStateException(StringDecoder.decode("",
                                (short) (MaskSource.getSeed() ^ 0x1ac1), (short) (MaskSource.getSeed() ^ 0x39b3)));
                    }
                    this.running = true;
                    this.executor.execute(new ProcessRunnable(this));
                }
                return null;
            case 7: {
                // Only Constant and Exponential arrive here, because NoRetry always takes the
                // immediate branch. Any other type would fail the Exponential cast.
                if (this.retryPolicy instanceof RetryPolicy.Constant) {
                    return Long.valueOf(((RetryPolicy.Constant) this.retryPolicy).delayInSeconds());
                }
                RetryPolicy.Exponential exponential = (RetryPolicy.Exponential) this.retryPolicy;
                // The base is 1 + multiplier, raised to attempts - 1. For initial 2, multiplier
                // 0.5 and attempts 3: 2 × 1.5² = 4.5, truncated to 4, then capped at
                // maximumDelayInSeconds.
                long j = Math.min((long) (exponential.initialDelayInSeconds()
                                * Math.pow(1.0d + exponential.multiplier(), this.attempts - 1)),
                        exponential.maximumDelayInSeconds());
                return Long.valueOf(j);
            }
            case 8:
            case 9:
                // Both selectors deliver the instance itself to the consumer, so the consumer can
                // inspect it or call back into it.
                this.consumer.accept(this);
                return null;
            case 10: {
                int i2;
                // Returns the policy's retry limit; NoRetry allows zero retries.
                if (this.retryPolicy instanceof RetryPolicy.NoRetry) {
                    return Integer.valueOf(0);
                } else if (this.retryPolicy instanceof RetryPolicy.Constant) {
                    i2 = ((RetryPolicy.Constant) this.retryPolicy).maxRetries();
                    return Integer.valueOf(i2);
                } else if (this.retryPolicy instanceof RetryPolicy.Exponential) {
                    i2 = ((RetryPolicy.Exponential) this.retryPolicy).maxRetries();
                    return Integer.valueOf(i2);
                } else {
                    // A RetryPolicy subtype other than these three ends in IllegalStateException,
                    // with the policy appended to the message.
                    StringBuilder stringBuilder = new StringBuilder();
                    short randomInt = (short) (EntropySource.randomInt() ^ 10404);
                    short randomInt2 = (short) (EntropySource.randomInt() ^ 31212);
                    int[] iArr = new int[26];
                    CharCursor charCursor = new CharCursor("");
                    int i3 = 0;
                    while (charCursor.hasNext()) {
                        int nextChar = charCursor.nextChar();
                        CharCodec charCodec = CharCodec.forCode(nextChar);
                        int encodeChar = charCodec.encodeChar(nextChar);
                        iArr[i3] = charCodec.decodeChar((KeyTable.keys[i3 % KeyTable.keys.length]
                                ^ randomInt + randomInt + i3 * randomInt2) + encodeChar);
                        i3++;
                    }
                    throw new IllegalStateException(stringBuilder.append(new String(iArr, 0, i3)).append(this.retryPolicy).toString());
                }
            }
            default:
                return null;
        }
    }

    /**
     * Public route into the private dispatch for code outside this class.
     */
    public Object dispatchCall(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
