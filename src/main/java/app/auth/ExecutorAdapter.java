/*
 * Adapts an ExecutorHook to java.util.concurrent.Executor by handing each submitted Runnable to
 * the hook's cancelTask method; it does no threading of its own.
 */
package app.auth;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
  public final ExecutorHook taskQueue;

  public ExecutorAdapter(ExecutorHook taskQueue) {
    this.taskQueue = taskQueue;
  }

  @Override
  public final void execute(final Runnable command) {
    taskQueue.cancelTask(command);
  }
}
