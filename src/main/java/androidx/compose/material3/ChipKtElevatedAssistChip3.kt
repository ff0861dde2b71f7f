/*
 * Stores the arguments of one elevated assist chip, with a non-null ChipBorder, in read-only
 * fields. Invoke forwards those fixed values to ElevatedAssistChip each time it runs.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Recomposes the chip with the arguments it was first called with.
internal class ChipKtElevatedAssistChip3(
  private val onClick: () -> Unit,
  private val label: @Composable () -> Unit,
  private val modifier: Modifier,
  private val enabled: Boolean,
  private val leadingIcon: @Composable (() -> Unit)?,
  private val trailingIcon: @Composable (() -> Unit)?,
  private val shape: Shape,
  private val colors: ChipColors,
  private val elevation: ChipElevation?,
  private val border: ChipBorder,
  private val interactionSource: MutableInteractionSource?,
) : @Composable ()  -> Unit {
  /**
   * Invoke has to be composable so that it can call ElevatedAssistChip.
   */
  @Composable
  override operator fun invoke() {
    // Because border has the type ChipBorder, the compiler selects the ElevatedAssistChip overload
    // that takes it. The other nullable fields are passed as they are, including null.
    ElevatedAssistChip(
      onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border,
      interactionSource
    )
  }
}
