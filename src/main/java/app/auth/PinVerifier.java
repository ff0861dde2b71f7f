/*
 * Collects a PIN for a user-verification step and keeps it, together with a verified flag, under
 * the object's lock. verifyPin and cancel do not act directly; they hand a ChunkTask or
 * CleanupTask2 to the inherited runWhenDone. Static helpers forward to the private internal
 * methods through dispatchStatic. Codes that match no case are passed on to the superclass
 * dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

public class PinVerifier
  extends LatchedTask
  implements PinUserVerificationHandler
{
  private char[] pin;
  private boolean verified;
  
  @Override
  public synchronized void cancel()
  {
    dispatch(75304, new Object[0]);
  }
  
  @Override
  public synchronized void verifyPin(char[] pin)
  {
    dispatch(59807, new Object[] { pin });
  }
  
  // Operation codes are reduced by a runtime seed before being routed.
  public Object dispatch(int code, Object... args)
  {
    int i = code % (KeyProvider2.getSeed() ^ 0xED2504F1);
    switch (i)
    {
    default: 
      // Passes the remainder i, not the original code, to the superclass.
      return super.dispatch(i, args);
    case 2: 
      synchronized (this)
      {
        // Gives an empty Optional when no PIN has been set; the stored array itself, not a copy,
        // is wrapped.
        return Optional.ofNullable(this.pin);
      }
    case 1: 
      synchronized (this)
      {
        return Boolean.valueOf(verified);
      }
    case 9: 
      this.verified = true;
      return null;
    case 10: 
      // A null PIN throws NullPointerException before the field changes, leaving any earlier PIN
      // in place.
      Objects.requireNonNull((char[])args[0]);
      this.pin = ((char[])args[0]);
      return null;
    case 274: 
      synchronized (this)
      {
        runWhenDone(new CleanupTask2(this));
      }
      return null;
    case 2284: 
      synchronized (this)
      {
        runWhenDone(new ChunkTask(this, (char[])args[0]));
      }
      return null;
    }
  }
  
  public Object invoke(int code, Object... args)
  {
    return dispatch(code, args);
  }
  
  public synchronized Optional<char[]> getPin()
  {
    return (Optional)dispatch(230094, new Object[0]);
  }
  
  public synchronized boolean isVerified()
  {
    return ((Boolean)dispatch(172570, new Object[0])).booleanValue();
  }
  
  public static void cancelFor(PinVerifier verifier)
  {
    dispatchStatic(160067, new Object[] { verifier });
  }
  
  private void cancelInternal()
  {
    dispatch(175079, new Object[0]);
  }
  
  public static void verifyPinFor(PinVerifier verifier, char[] pin)
  {
    dispatchStatic(112552, new Object[] { verifier, pin });
  }
  
  private void verifyPinInternal(char[] pin)
  {
    dispatch(40026, new Object[] { pin });
  }
  
  public static Object dispatchStatic(int code, Object... args)
  {
    int i = code % (KeyProvider2.getSeed() ^ 0xED2504F1);
    switch (i)
    {
    default: 
      return null;
    case 7: 
      ((PinVerifier)args[0]).verifyPinInternal((char[])args[1]);
      return null;
    case 3: 
      ((PinVerifier)args[0]).cancelInternal();
      return null;
    }
  }
}
