/*
 * Runnable that carries an error source, a message and a cause, and when run passes all three to
 * DeviceChangeOwner.logFailureStatic through an opcode dispatcher. The fields are public and
 * final, set once by the constructor.
 */
package app.auth;

public final class ErrorReportTask implements Runnable {

  public final DeviceChangeOwner errorSource;

  public final String message;

  public final Exception cause;

  public ErrorReportTask(
      final DeviceChangeOwner errorSource,
      final String message,
      final Exception cause) {
    this.errorSource = errorSource;
    this.message = message;
    this.cause = cause;
  }

  @Override
  public final void run() {
    dispatchRun(69495);
  }

  public Object invoke(final int opCode, Object... args) {
    return dispatchRun(opCode, args);
  }

  private Object dispatchRun(final int opCode, Object... args) {
    // Only remainder 1968 does the logging; any other remainder makes run and invoke return null
    // and do nothing.
    switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1968:
        DeviceChangeOwner.logFailureStatic(errorSource, message, cause);
        return null;
      default:
        return null;
    }
  }
}
