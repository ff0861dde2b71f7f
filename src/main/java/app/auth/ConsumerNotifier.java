/*
 * Runnable that carries a consumer and two sets. When run, it hands all three to
 * OutOfBandProcessor.deliverCollected through its dispatch switch, so delivery can be posted to a
 * thread or executor.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public final class ConsumerNotifier
  implements Runnable
{
  public final Consumer consumer;
  public final Set keys;
  public final Set values;
  
  public ConsumerNotifier(Consumer consumer, Set keys, Set values)
  {
    this.consumer = consumer;
    this.keys = keys;
    this.values = values;
  }
  
  @Override
  public final void run()
  {
    dispatch(34481, new Object[0]);
  }
  
  // Operation codes are reduced by a runtime seed before being routed.
  private Object dispatch(int code, Object... args)
  {
    int i = code % (KeyProvider2.getSeed() ^ 0xED2504F1);
    switch (i)
    {
    // Any other remainder does nothing, so run has no effect unless the code reduces to 1968.
    case 1968: 
      OutOfBandProcessor.deliverCollected(this.consumer, this.keys, this.values);
      return null;
    default: 
      return null;
    }
  }
  
  public Object invoke(int code, Object... args)
  {
    return dispatch(code, args);
  }
}
