/*
 * Injectable TimedTask whose doRun first reaps finished tasks through TaskLauncher and then runs
 * JarIntegrityChecker.checkIntegrity, in that order.
 */
package app.auth;

import javax.inject.Inject;

public class InitializerTask implements TimedTask {

      @Inject
      InitializerTask() { }

      @Override
      public void doRun() {
            this.dispatchPrivate(2458);
      }

      private Object dispatchPrivate(int opcode, Object... args) {
            try {
                  int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
                  switch (operation) {
                  case 2458:
                        TaskLauncher.reapFinishedTasks();
                        JarIntegrityChecker.checkIntegrity();
                  // The working case falls through to here, so both paths return null; only the
                  // two calls above differ.
                  default:
                        return null;
                  }
            } catch (Throwable e) {
                  throw rethrow(e);
            }
      }

      public Object dispatch(int opcode, Object... args) {
            return this.dispatchPrivate(opcode, args);
      }

      /**
       * Casting to the generic type lets checked exceptions escape without a throws clause. The
       * RuntimeException return type exists only so callers can write throw.
       */
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
      }

}
