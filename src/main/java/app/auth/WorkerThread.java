/*
 * Thread that loads a class by name and calls a public static no-argument method on it. It then
 * reports to TaskLauncher.removeTask with a key derived from its seed and its own thread id.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WorkerThread extends Thread {
    long threadId;
    int seed;
    String className;
    String methodName;

    public WorkerThread(int seed, String className, String methodName) {
        this.seed = seed;
        this.className = className;
        this.methodName = methodName;
    }

    private void execute() {
        try {
            this.threadId = Thread.currentThread().getId();
            // The seed is transformed before and after the method lookup, so the key passed to
            // removeTask depends on both the launch seed and this thread's id.
            this.seed = this.seed << 7 ^ 0xf357a541;
            Method method = Class.forName(this.className).getMethod(this.methodName, null);
            // The names are blanked once the method has been resolved, so they are not kept during
            // or after the call.
            this.className = "";
            this.methodName = "";
            this.seed = InputValidator.computeKey(this.seed, this.threadId);
            method.invoke(null, null);
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are rethrown unchanged, while failures
            // during lookup are swallowed.
            HookLauncher.sneakyThrow(e.getTargetException());
        } catch (Exception e) {
        } finally {
            // Runs on every path, so removeTask is reached even when the lookup or the call fails.
            TaskLauncher.removeTask(this.seed = ReflectionHelper.invokeIntMethod(this.seed, this.threadId));
        }
    }

    @Override
    public void run() {
        this.execute();
    }
}
