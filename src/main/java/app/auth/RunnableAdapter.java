/*
 * Runnable that, when run, passes its held AbstractAuthTask to the static AbstractAuthTask.start;
 * the index dispatcher can trigger the same call.
 */
package app.auth;

public final class RunnableAdapter implements Runnable {

    public final AbstractAuthTask controller;

    @Override
    public final void run() {
        AbstractAuthTask.start(this.controller);
    }

    public RunnableAdapter(final AbstractAuthTask authActivity) {
        this.controller = authActivity;
    }

    public Object invoke(int n, Object... parent) {
        return this.dispatch(n, parent);
    }

    private Object dispatch(int n, Object... name) {
        // Both branches set the result to null, so invoke returns null whether or not index 1968
        // started the task.
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            default:
                name = (Object[])null;
                break;
            case 1968:
                name = (Object[])null;
                AbstractAuthTask.start(this.controller);
                break;
        }
        return name;
    }
}
