/*
 * Adapts an SDK Consumer callback into a call to OutOfBandOperations.register with the stored
 * owner, key and handler, passing the accepted value as CallbackData. accept sends a fixed code to
 * dispatch, which takes the code modulo a value computed from SeedGenerator3; any remainder
 * without a case returns null and does nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerAdapter implements Consumer
{
  public final String key;
  public final HttpSession handler;
  public final OutOfBandOperations owner;
  
  public ConsumerAdapter(OutOfBandOperations owner, String key, HttpSession handler)
  {
    this.owner = owner;
    this.key = key;
    this.handler = handler;
  }
  
  private Object dispatch(int code, Object... args)
  {
    switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1))
    {
    default: 
      return null;
    case 111: 
      // args[0] is cast to CallbackData, so accepting a value of any other type throws
      // ClassCastException.
      OutOfBandOperations.register(this.owner, this.key, this.handler, (CallbackData)args[0]);
      return null;
    }
  }
  
  @Override
  public final void accept(Object value)
  {
    dispatch(125161, new Object[] { value });
  }
  
  public Object invoke(int code, Object... args)
  {
    return dispatch(code, args);
  }
}
