package app.auth;

public final class ProcessRunnable implements Runnable
{
    public final RetryOperation processor;

    public ProcessRunnable(final RetryOperation processor) {
        this.processor = processor;
    }
    
    // Runs the notification only for the matching selector.
    private Object handle(final int n, final Object... array) {
        if (n % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 1968) {
            return null;
        }
        RetryOperation.notifySecond(this.processor);
        return null;
    }
    
    @Override
    public final void run() {
        this.handle(82000, new Object[0]);
    }
    
    public Object dispatch(final int n, final Object... array) {
        return this.handle(n, array);
    }
}
