/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects fields into a NumberMatchingFragment; it has one method and no state.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NumberMatchingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NumberMatchingFragment_GeneratedInjector {
  void injectNumberMatchingFragment(NumberMatchingFragment numberMatchingFragment);
}
