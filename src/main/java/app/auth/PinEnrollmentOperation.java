/*
 * Pending PIN enrollment step; the PendingOperation base drives it through fetchResult,
 * isCancelled, getTimeout, onFailure and onCancel. Each of these sends a fixed code to dispatch,
 * which takes the code modulo a SeedGenerator3-derived value and passes any remainder without a
 * case to super.invoke. The branches hand the context and waiter to the PinEnroller, enroll the
 * entered PIN through the status provider, report the interaction timeout in nanoseconds, or
 * restart enrollment with the error details attached.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError;

import java.util.concurrent.TimeUnit;

class PinEnrollmentOperation
  extends PendingOperation<PinEnrollment, PinEnrollmentContext>
{
  final PinEnroller enroller;
  final PinAuthenticatorOperation owner;
  
  PinEnrollmentOperation(PinAuthenticatorOperation owner, String operationId, PinEnrollment enrollment, PinEnrollmentContext context, ExecutorHook executorHook, TaskRunner taskRunner, PinEnroller enroller)
  {
    super(operationId, enrollment, context, executorHook, taskRunner);
    this.owner = owner;
    this.enroller = enroller;
  }
  
  public Object dispatch(int code, Object... args)
  {
    try
    {
      // The same computed remainder is passed to super.invoke, so the base class sees the reduced
      // code, not the original one.
      int op = code % (SeedGenerator3.getSeed() ^ 0xED2504F1);
      switch (op)
      {
      default: 
        return super.invoke(op, args);
      case 2: 
        // The error's details must be a PinEnrollmentError, or the cast below throws.
        AuthenticatorErrorException error = (AuthenticatorErrorException)args[0];
        // On failure a new operation with the same id is started, whose context carries the error
        // so the enroller can show it.
        return PinAuthenticatorOperation.startEnrollment(this.owner, this.operationId, this.enroller, PinAuthenticatorOperation.newEnrollmentContextWithError(this.operationId, (PinEnrollmentError)error.getDetails()));
      case 1: 
        // The waiter goes to the enroller as its handler, and isCancelled later asks the same
        // waiter whether a PIN was entered.
        this.enroller.enrollPin(this.context, this.waiter);
        return null;
      case 5: 
        return PinAuthenticatorOperation.getContextProvider(this.owner).getUserInteractionTimeout(TimeUnit.NANOSECONDS);
      case 4: 
        // Reads the PIN from the waiter, so a PIN must already have been entered; it is enrolled
        // under the enroller's pin policy, with the next step passed along.
        return PinAuthenticatorOperation.getStatusProvider(this.owner).enroll(this.operationId, (char[])((PinEnrollment)this.waiter).getPinOptional().get(), this.enroller.pinPolicy(), this.next);
      case 6: 
        return Boolean.valueOf(this.waiter.isPinEntered());
      }
    }
    catch (Throwable thrown)
    {
      // Routing through rethrow lets checked exceptions, such as the AuthenticatorException
      // declared by fetchResult, leave dispatch unwrapped.
      throw rethrow(thrown);
    }
  }
  
  @Override
  protected AuthenticatorResult2 fetchResult()
    throws AuthenticatorException
  {
    return (AuthenticatorResult2)dispatch(167571, new Object[0]);
  }
  
  @Override
  protected boolean isCancelled()
  {
    return ((Boolean)dispatch(40022, new Object[0])).booleanValue();
  }
  
  @Override
  protected long getTimeout()
  {
    return ((Long)dispatch(162570, new Object[0])).longValue();
  }
  
  @Override
  protected PendingOperation<PinEnrollment, PinEnrollmentContext> onFailure(AuthenticatorErrorException error)
  {
    return (PendingOperation)dispatch(202583, new Object[] { error });
  }
  
  @Override
  protected void onCancel()
  {
    dispatch(182574, new Object[0]);
  }
  
  @Override
  public Object invoke(int code, Object... args)
  {
    return dispatch(code, args);
  }
  
  // Rethrows any throwable, checked ones included, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
    // return type only lets callers write throw rethrow(...).
    throw (T)thrown;
  }
}
