/*
 * Runnable that, when run, hands its stored selection flow and handler to the flow's
 * finish-selection step. Both run and dispatch go through invoke, which takes the seed's remainder
 * by a divisor derived from SeedGenerator3 and acts only on one remainder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionHandler;

public final class AuthenticatorSelectionTask
  implements Runnable
{

  public final AuthenticatorSelectionFlow source;
  public final AuthenticatorSelectionHandler handler;

  public AuthenticatorSelectionTask(AuthenticatorSelectionFlow authenticatorselectionflow, AuthenticatorSelectionHandler authenticatorselectionhandler)
  {
    source = authenticatorselectionflow;
    handler = authenticatorselectionhandler;
  }

  private Object invoke(int methodSeed, Object... params)
  {
    // Any seed whose remainder is not 1968 does nothing and yields null, so the finish step is
    // skipped.
    if (methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968)
      return null;
    AuthenticatorSelectionFlow.runFinishSelectionStep(source, handler);
    return null;
  }

  @Override
  public final void run()
  {
    invoke(119515);
  }

  public Object dispatch(int methodSeed, Object... params)
  {
    return invoke(methodSeed, params);
  }
}
