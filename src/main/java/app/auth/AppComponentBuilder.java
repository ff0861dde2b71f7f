/*
 * Builds a DaggerComponent from an application Context. Every public method goes through one
 * switch keyed by an op code reduced modulo a seed-derived value. A context must be bound before
 * the build case runs, because that case checks for it.
 */
package app.auth;

import android.content.Context;

import dagger.internal.Preconditions;

public final class AppComponentBuilder implements ClientComponentBuilder {
  private Context applicationContext;

  AppComponentBuilder() {}

  private Object dispatch(final int op, final Object... vararg) {
    switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 1:
        // Rejects a null context and returns the builder itself so calls can be chained.
        this.applicationContext = Preconditions.checkNotNull(((Context) vararg[0]));
        return this;
      case 2372:
        return buildTypedComponent();
      case 2378:
      // Two codes share this case, and both delegate to bindContext, which re-enters dispatch with
      // its own code.
      case 2452:
        final Context context = (Context) vararg[0];
        return bindContext(context);
      case 2487:
        // Throws if no context has been bound yet, so the build fails instead of creating a
        // component without a context.
        Preconditions.checkBuilderRequirement(applicationContext, Context.class);
        return new DaggerComponent(applicationContext);
    }
    return null;
  }

  @Override
  public ResultProvider getSession() {
    return (ResultProvider) dispatch(97410);
  }

  @Override
  public ClientComponentBuilder setContext(Context context) {
    return (ClientComponentBuilder) dispatch(79909, context);
  }

  public Object invoke(final int op, final Object... vararg) {
    return dispatch(op, vararg);
  }

  public AppComponentBuilder bindContext(Context context) {
    return (AppComponentBuilder) dispatch(212586, context);
  }

  @Override
  public ContextualFactory withContext(final Context context) {
    return (ContextualFactory) dispatch(222540, context);
  }

  @Override
  public SdkComponent2 buildTypedComponent() {
    return (SdkComponent2) dispatch(157549);
  }
}
