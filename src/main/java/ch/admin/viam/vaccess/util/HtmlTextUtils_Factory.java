/*
 * Supplies HtmlTextUtils to Dagger with no inputs; each get builds a new instance.
 */
package ch.admin.viam.vaccess.util;

import dagger.internal.Factory;

public final class HtmlTextUtils_Factory implements Factory<HtmlTextUtils> {
  @Override
  public HtmlTextUtils get() {
    return newInstance();
  }

  public static HtmlTextUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HtmlTextUtils newInstance() {
    return new HtmlTextUtils();
  }

  /**
   * Holds the one shared factory, created on the first create call by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final HtmlTextUtils_Factory INSTANCE = new HtmlTextUtils_Factory();
  }
}
