/*
 * Runnable that passes its consumer and callback data to OutOfBandOperations.notifyRegistration
 * when run; the call happens only if the seed's remainder equals 1968, otherwise nothing runs and
 * null is returned.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerTask2
  implements Runnable
{

  public final Consumer consumer;
  public final CallbackData context;

  public ConsumerTask2(Consumer consumer, CallbackData context)
  {
    this.consumer = consumer;
    this.context = context;
  }

  private Object invoke(int methodSeed, Object... params)
  {
    if (methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968)
      return null;
    OutOfBandOperations.notifyRegistration(consumer, context);
    return null;
  }

  @Override
  public final void run()
  {
    invoke(152028);
  }

  public Object dispatch(int methodSeed, Object... params)
  {
    return invoke(methodSeed, params);
  }
}
