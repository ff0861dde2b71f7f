/*
 * Runs tasks by posting them to an Android Handler. scheduleTask and cancelTask both pass through
 * one dispatch, and each of its cases ends by posting the task to the handler's message queue.
 */
package app.auth;

import android.os.Handler;

import java.util.Objects;

public class HandlerExecutor implements ExecutorHook {

      private final Handler handler;

      public HandlerExecutor(Handler handler) {

            Objects.requireNonNull(handler);
            this.handler = handler;
      }

      @Override
      public void scheduleTask(Runnable task) {
            this.dispatchPrivate(225038, task);
      }

      @Override
      public void cancelTask(Runnable task) {
            this.dispatchPrivate(135008, task);
      }

      private Object dispatchPrivate(int opcode, Object... args) {
            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            Runnable task;
            switch (operation) {
            // This case throws IllegalStateException when LooperUtils.isCurrentThread2 reports
            // true for the handler's looper, so in that situation the task is not posted.
            case 2449:
                  task = (Runnable) args[0];
                  if (LooperUtils.isCurrentThread2(this.handler.getLooper())) {
                        throw new IllegalStateException(RuntimeUtils
                              .decode("", (short) (SeedGenerator3.getSeed() ^ 0x4c47),
                                    (short) (SeedGenerator3.getSeed() ^ 8754)));
                  }
                  break;
            case 2455:
                  task = (Runnable) args[0];
                  break;
            default:
                  return null;
            }

            // Reached by both cases. The task then runs later on the looper's thread, not on the
            // caller's.
            this.handler.post(task);
            return null;
      }

      public Object dispatch(int opcode, Object... args) {
            return this.dispatchPrivate(opcode, args);
      }
}
