/*
 * Supplies UriTemplateExpander instances. The expander takes no dependencies, so this factory
 * keeps no state.
 */
package ch.admin.viam.vaccess.util.uritemplate;

import dagger.internal.Factory;

public final class UriTemplateExpander_Factory implements Factory<UriTemplateExpander> {
  @Override
  public UriTemplateExpander get() {
    return newInstance();
  }

  public static UriTemplateExpander_Factory create() {
    // Returns one shared factory held in a lazily initialized holder class. Each get still builds
    // a new expander.
    return InstanceHolder.INSTANCE;
  }

  public static UriTemplateExpander newInstance() {
    return new UriTemplateExpander();
  }

  private static final class InstanceHolder {
    private static final UriTemplateExpander_Factory INSTANCE = new UriTemplateExpander_Factory();
  }
}
