/*
 * Runnable that calls PostingValueHolder.reset when run, provided the seed's remainder equals
 * 1968; otherwise it does nothing.
 */
package app.auth;

public final class ReleaseTask
  implements Runnable
{

  private Object invoke(int methodSeed, Object... params)
  {
    if (methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968)
      return null;
    PostingValueHolder.reset();
    return null;
  }

  @Override
  public final void run()
  {
    invoke(199547);
  }

  public Object dispatch(int methodSeed, Object... params) {
    return invoke(methodSeed, params);
  }
}
