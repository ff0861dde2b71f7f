/*
 * Supplies OperationResultViewModel instances to Dagger. The view model takes no dependencies, so
 * one shared, stateless factory builds a fresh view model on each get call.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.internal.Factory;

public final class OperationResultViewModel_Factory implements Factory<OperationResultViewModel> {
  @Override
  public OperationResultViewModel get() {
    return newInstance();
  }

  public static OperationResultViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OperationResultViewModel newInstance() {
    return new OperationResultViewModel();
  }

  private static final class InstanceHolder {
    private static final OperationResultViewModel_Factory INSTANCE = new OperationResultViewModel_Factory();
  }
}
