/*
 * Collects a Configuration and creates an SdkComponent from it and the parent DaggerComponent.
 * Every public method goes through handle with a key reduced modulo a seed-derived value. The
 * configuration field is the only mutable state, so it must be bound before the building case
 * runs.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Preconditions;

public final class ComponentBuilder implements ComponentBuilder2 {

    private final DaggerComponent component;
    private Configuration configuration;

    ComponentBuilder(DaggerComponent component) {
        this.component = component;
    }

    private Object handle(final int callKey, final Object... params) {
      switch (callKey % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
        case 1:
          // Preconditions.checkNotNull rejects a null configuration with NullPointerException
          // before the field changes.
          configuration = Preconditions.checkNotNull((Configuration) params[0]);

          return this;

        case 2368:
          return setConfiguration((Configuration) params[0]);

        case 2446:
          return setConfiguration((Configuration) params[0]);

        case 2464:
          // Throws IllegalStateException when no configuration was bound earlier, so no component
          // is built without one.
          Preconditions.checkBuilderRequirement(configuration, Configuration.class);

          return new SdkComponent(component, configuration);

        case 2500:
          return sessionComponent();

      }

      // Keys that match no case give null, which the public callers then cast and return.
      return null;
    }

  @Override
  public ComponentBuilder2 bindConfiguration(Configuration cfg){
    return (ComponentBuilder2) handle(154929,cfg);
  }

  public Object dispatch(int chunkId, Object... ctx){ return handle(chunkId,ctx); }

  @Override
  public SdkConfigurator withConfiguration(Configuration cfg){
    return (SdkConfigurator) handle(200025, cfg);
  }

  @Override
  public AuthSubcomponent sessionComponent(){
    return (AuthSubcomponent) handle(197542);
  }

    public ComponentBuilder setConfiguration(Configuration configuration) {
            return (ComponentBuilder) handle(30013, configuration);
        }

  @Override
  public AuthSourceProvider getSettings(){ return (AuthSourceProvider) handle(5001); }
}
