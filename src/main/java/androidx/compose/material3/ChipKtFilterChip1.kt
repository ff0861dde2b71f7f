/*
 * Stores the arguments of one filter chip, including selected, in read-only fields. Each invoke
 * passes those same values to FilterChip, so an instance works as a composable lambda that always
 * redraws the chip with the selection state it captured.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Recomposes the chip with the arguments it was first called with.
internal class ChipKtFilterChip1(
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
   * Invoke has to be composable because it calls FilterChip.
   */
  @Composable
  override operator fun invoke() {
    // The positional order must match FilterChip's parameters. Swapping selected with enabled, or
    // leadingIcon with trailingIcon, would compile silently because each pair shares a type.
    // Because border is typed BorderStroke?, this call resolves to that overload.
    FilterChip(
      selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation,
      border, interactionSource
    )
  }
}
