/*
 * Task variant whose sign-failure callback throws an IllegalStateException with a message
 * assembled at run time, while codes it does not handle go to the base class. Overriding dispatch
 * makes calls on this instance pass through dispatch43 first.
 */
package app.auth;

class FailingTask extends AbstractAuthTask {
  FailingTask(OperationOutcome authErrorHelper, Runnable operation, TaskRunner taskRunner, ExecutorHook executorHook) {
    super(authErrorHelper, operation, taskRunner, executorHook);
  }

  private Object dispatch43(int opcode, Object... args) {
    int reduced = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch(reduced) {
      case 2437: {
        AuthenticatorResult2 error = (AuthenticatorResult2)args[0];
        short key = (short)(EntropySource.randomInt() ^ 0x77a0);
        short step = (short)(EntropySource.randomInt() ^ 0x56ef);
        int[] chars = new int[93];
        CodePointReader input = new CodePointReader("");
        int length = 0;
        while (input.hasNext()) {
          int codePoint = input.nextCodePoint();
          CharCodec codec = CharCodec.forChar(codePoint);
          // Multiplication binds before ^, so position 2 with step s shifts its index by (2*s) ^
          // key.
          chars[length] = codec.fromIndex((length * step ^ key) + codec.toIndex(codePoint));
          length++;
        }
        String message = new String(chars, 0, length);
        throw new IllegalStateException(message);
      }
      default:
        // The base class receives the already reduced remainder, not the original code.
        return super.dispatch(reduced, args);
    }
  }

  @Override
  public void onSignFailed(AuthenticatorResult2 error) {
    dispatch43(205018, error);
  }

  @Override
  public Object dispatch(int opcode, Object... args) {
    return dispatch43(opcode, args);
  }

}
