/*
 * Stores the arguments of one elevated filter chip in read-only fields, including its selected
 * state. Each invoke passes them to ElevatedFilterChip. Since selected never changes here, every
 * call draws the chip in the selection state that was captured at construction.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Recomposes the chip with the arguments it was first called with.
internal class ChipKtElevatedFilterChip1(
  private val selected: Boolean,
  private val onClick: () -> Unit,
  private val label: @Composable () -> Unit,
  private val modifier: Modifier,
  private val enabled: Boolean,
  private val leadingIcon: @Composable (() -> Unit)?,
  private val trailingIcon: @Composable (() -> Unit)?,
  private val shape: Shape,
  private val colors: SelectableChipColors,
  private val elevation: SelectableChipElevation?,
  private val border: BorderStroke?,
  private val interactionSource: MutableInteractionSource?,
) : @Composable ()  -> Unit {
  /**
   * Invoke must be composable because it calls ElevatedFilterChip, and because the class
   * implements a composable function type.
   */
  @Composable
  override operator fun invoke() {
    // Arguments are positional: selected and enabled are both Boolean, and the two icons share a
    // type, so reordering any of them would compile but change behaviour. A BorderStroke? border
    // selects this overload.
    ElevatedFilterChip(
      selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation,
      border, interactionSource
    )
  }
}
