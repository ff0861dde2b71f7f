/*
 * Runs one step of an authenticator operation and follows the chain of operations it hands back.
 * One dispatch case schedules a CallbackTask2 for this object and waits on the waiter with the
 * subclass timeout. It turns timeout, interruption, cancellation, success or failure into a
 * ResultWrapper, and on failure the wrapper carries the subclass's follow-up operation. Another
 * case follows those follow-ups until a wrapper has none and returns that wrapper's status.
 */
package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.util.concurrent.TimeUnit;

/**
 * Schedules a callback task, waits until it has finished and follows the operations returned on failure.
 */
public abstract class PendingOperation<H extends LatchedTask, C> {

  protected final C context;
  protected final ExecutorHook scheduler;
  protected final String operationId;
  protected final H waiter;
  protected final TaskRunner next;

  protected PendingOperation(final String operationId, final H waiter, final C context, final ExecutorHook scheduler, final TaskRunner next) {
    this.operationId = operationId;
    this.waiter = waiter;
    this.context = context;
    this.scheduler = scheduler;
    this.next = next;
  }

        private ResultWrapper<PendingOperation<H, C>> findTail() throws AuthenticatorException {
            return (ResultWrapper<PendingOperation<H, C>>) resolve(245107, new Object[0]);
        }

  private Object resolve(int callKey, Object... args) {
    // Keys are reduced modulo a seed-derived value, and unmatched remainders return null. Any
    // Throwable, including AuthenticatorException, is rethrown unchanged.
    try { switch(callKey % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
        default:
          return null;
        case 3:

          ResultWrapper futureRef;
          // Each wrapper's value is the next operation, and the loop stops at the first wrapper
          // without one. If onFailure returned null, the loop stops there and returns that
          // wrapper's status, which is null.
          for(futureRef = findTail(); futureRef.value != null; futureRef = ((PendingOperation)futureRef.value).findTail()) {
            ;
          }

          return futureRef.status;
        case 9:

          // The callback task receives this object and is scheduled before the wait starts.
          this.scheduler.scheduleTask(new CallbackTask2(this));

          try {
            // getTimeout() is read as nanoseconds. A false return means the time ran out, which
            // yields USER_NOT_RESPONSIVE with no follow-up operation.
            if(!this.waiter.awaitTimeout(this.getTimeout(), TimeUnit.NANOSECONDS)) {
              String logTag = AuthenticatorAdapter.getLogTag();
              short key2 = (short)(MersenneRandom.nextInt() ^ 0xffffb4e2);
              int[] decoded02 = new int[30];
              CharCursor decoder2 = new CharCursor("");
              int i2 = 0;
              while (decoder2.hasNext()) {
                int chr2 = decoder2.nextChar();
                CharCodec codec2 = CharCodec.forCode(chr2);
                decoded02[i2] = codec2.decodeChar(codec2.encodeChar(chr2) - (key2 + i2));
                i2++;
              }
              String err = new String(decoded02, 0, i2);
              Logger.debug(logTag, err);
              return new ResultWrapper<>(OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_RESPONSIVE), null);
            }
          } catch (InterruptedException interrupted) {
            // An interrupt ends the step with the error built by
            // AuthenticatorAdapter.toInterruptedError.
            return new ResultWrapper<>(AuthenticatorAdapter.toInterruptedError(interrupted), null);
          }

          // Cancellation is checked only after the wait has succeeded, and it gives USER_CANCELLED
          // without calling fetchResult.
          if(this.isCancelled()) {
            return new ResultWrapper<>(OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED), null);
          }

          try {
            AuthenticatorResult2 result = this.fetchResult();
            return new ResultWrapper<>(result, null);
          } catch (AuthenticatorErrorException failureErr) {
            String logTag = AuthenticatorAdapter.getLogTag();
            short key1 = (short)(KeyProvider2.getSeed() ^ 0x32f6);
            int[] decoded03 = new int[51];
            CharCursor decoder1 = new CharCursor("");
            int i1 = 0;
            while (decoder1.hasNext()) {
              int chr = decoder1.nextChar();
              CharCodec codec1 = CharCodec.forCode(chr);
              decoded03[i1] = codec1.decodeChar(key1 + i1 + codec1.encodeChar(chr));
              i1++;
            }
            Logger.trace(logTag, new String(decoded03, 0, i1), failureErr);
            Logger.traceWithCause(AuthenticatorAdapter.getLogTag(), failureErr);
            // The result slot stays null, and the follow-up from onFailure goes in the value slot,
            // where the chain-following case picks it up next.
            return new ResultWrapper<>(null, this.onFailure(failureErr));
          }
      }
    } catch (Throwable t) { throw rethrow(t); }
  }

  protected abstract AuthenticatorResult2 fetchResult() throws AuthenticatorException;

  protected abstract boolean isCancelled();

  protected abstract long getTimeout();

  protected abstract PendingOperation<H,C> onFailure(AuthenticatorErrorException authenticatorErrorException);

  protected abstract void onCancel();

  public Object dispatch(int methodId, Object... args){
    return resolve(methodId, args);
  }

  public Object invoke(int methodId, Object... args) {
    return resolve(methodId, args);
  }

  public AuthenticatorResult2 getResult() throws AuthenticatorException {
    return (AuthenticatorResult2)resolve(110047, new Object[0]);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
