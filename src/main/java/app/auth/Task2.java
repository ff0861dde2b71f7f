/*
 * Injectable TimedTask: doRun passes a fixed code to dispatch, which reaps finished tasks and then
 * verifies a checksum only when the SeedGenerator3-based remainder is 2458.
 */
package app.auth;

import javax.inject.Inject;

public class Task2 implements TimedTask {
  @Inject
  Task2() {
  }

  @Override
  public void doRun() {
    dispatch(102498);
  }

  private Object dispatch(int numArgs, Object... args) {
    try {
      switch (numArgs % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 2458:
          TaskLauncher.reapFinishedTasks();
          ArchiveVerifier6.verifyChecksum();
          return null;
        default:
          return null;
      }
    } catch (Throwable th) {
      throw rethrow$(th);
    }
  }

  public Object invoke(int numArgs, Object... args) {
    return dispatch(numArgs, args);
  }

  /**
   * Rethrows any Throwable unchanged, checked ones included; the return type only lets callers
   * write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
    throw (T) t;
  }
}
