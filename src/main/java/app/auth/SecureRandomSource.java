package app.auth;

import javax.inject.Inject;

public class SecureRandomSource implements TimedTask {

  @Inject
  SecureRandomSource() {
  }

  private Object dispatchImpl(int invocationID, Object... args) {
    try {
      switch (invocationID % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 2458: {
          TaskLauncher.reapFinishedTasks();
          IntegrityChecker5.verifyArchives();
          break;
        }
        default: {
          // unknown method
          break;
        }
      };
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Object invoke(int __shared_id, Object... params) {
    return dispatchImpl(__shared_id, params);
  }

  @Override
  public void doRun() {
    dispatchImpl(155019);
  }

  // Rethrows any exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
