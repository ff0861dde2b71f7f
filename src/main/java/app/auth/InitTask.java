/*
 * A task created by dependency injection whose doRun first calls Bootstrap.reapFinishedTasks and
 * then ScanEngine.runScan. It runs through a dispatcher that does nothing for other keys.
 */
package app.auth;

import javax.inject.Inject;

public class InitTask implements TimedTask {

  @Inject
  public InitTask() { }

  private Object runStep(int callId, Object... args) {
    // Any Throwable from either call reaches the caller unwrapped, through rethrow.
    try { if((callId %(KeyProvider2.getSeed() ^ 0xed2504f1)) != 2458) return null;
      Bootstrap.reapFinishedTasks();
      ScanEngine.runScan();
      return null;

    } catch (Throwable t) { throw rethrow(t); }
  }

  public Object dispatch(int callId, Object... args) {
    return runStep(callId, args);
  }

        @Override
        public void doRun() {

            runStep(94995);
        }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
