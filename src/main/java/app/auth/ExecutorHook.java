/*
 * Defines a task hook where only scheduleTask and cancelTask need implementing. All five defaults
 * call post, and post forwards to cancelTask.
 */
package app.auth;

public interface ExecutorHook {

    void scheduleTask(Runnable task);

    void cancelTask(Runnable task);

    default void post(Runnable task) {
        cancelTask(task);
    }

    default void execute(Runnable task) {
        post(task);
    }

    default void dispatch(Runnable task) {
        post(task);
    }

    default void schedule(Runnable task) {
        post(task);
    }

    default void postTask(Runnable task) {
        post(task);
    }

    default void complete(Runnable task) {
        post(task);
    }

}
