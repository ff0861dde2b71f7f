/*
 * Defers an HTTP error report: run hands the stored consumer, request code and message to
 * RequestCallback2.notifyHttpError. It does so through dispatch, which takes a fixed code modulo a
 * SeedGenerator3-derived value; any remainder without a case returns null and does nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable11
  implements Runnable
{
  public final Consumer consumer;
  public final String message;
  public final int requestCode;
  
  public ConsumerRunnable11(Consumer consumer, int requestCode, String message)
  {
    this.consumer = consumer;
    this.requestCode = requestCode;
    this.message = message;
  }
  
  private Object dispatch(int code, Object... args)
  {
    switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1))
    {
    default: 
      return null;
    case 1968: 
      // The fields are final and set only in the constructor, so the same values are reported no
      // matter which thread runs this.
      RequestCallback2.notifyHttpError(this.consumer, this.requestCode, this.message);
      return null;
    }
  }
  
  @Override
  public final void run()
  {
    dispatch(119515, new Object[0]);
  }
  
  public Object invoke(int code, Object... args)
  {
    return dispatch(code, args);
  }
}
