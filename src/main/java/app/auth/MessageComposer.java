/*
 * Formats a result line from a prefix and, only on failure, message, warning and error texts,
 * submitting a task to the task runner on each format call.
 */
package app.auth;

public class MessageComposer implements FacetFormatter {
    private final TaskRunner taskRunner;
    public MessageComposer(final TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }
    private Object dispatchInternal(final int id, final Object... args) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2495:
                final String prefix = (String)args[0];
                final boolean success = (boolean)args[1];
                final String message = (String)args[2];
                final String warning = (String)args[3];
                final String error = (String)args[4];
                // Submitted before the text is built, on every call, whether it succeeded or not.
                this.taskRunner.submit(ReflectiveRunner5.class);
                final StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                // A success yields the prefix alone; a failure with prefix "A" and texts "m", "w",
                // "e" yields "Amwe".
                if (!success) {
                    sb.append(message);
                    sb.append(warning);
                    sb.append(error);
                }
                return sb.toString();
        }
        // Ids whose remainder is not 2495 give null, which format casts through unchanged.
        return null;
    }

    @Override
    public String format(final String prefix, final boolean success, final String message, final String warning, final String error) {
        return (String) this.dispatchInternal(147553, prefix, success, message, warning, error);
    }

    public Object dispatch(int n, Object... array) {
        return this.dispatchInternal(n, array);
    }
}
