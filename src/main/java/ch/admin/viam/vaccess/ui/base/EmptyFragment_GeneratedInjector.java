/*
 * Exposes a Hilt entry point, installed in the fragment component, whose one method lets that
 * component inject dependencies into an EmptyFragment.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmptyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmptyFragment_GeneratedInjector {
  void injectEmptyFragment(EmptyFragment emptyFragment);
}
