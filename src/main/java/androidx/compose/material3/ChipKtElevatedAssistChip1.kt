/*
 * Stores the arguments of one elevated assist chip in read-only fields. Each invoke passes them
 * unchanged to ElevatedAssistChip, so repeated calls draw the chip identically, and an instance
 * can stand in for a composable lambda.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Recomposes the chip with the arguments it was first called with.
internal class ChipKtElevatedAssistChip1(
  private val onClick: () -> Unit,
  private val label: @Composable () -> Unit,
  private val modifier: Modifier,
  private val enabled: Boolean,
  private val leadingIcon: @Composable (() -> Unit)?,
  private val trailingIcon: @Composable (() -> Unit)?,
  private val shape: Shape,
  private val colors: ChipColors,
  private val elevation: ChipElevation?,
  private val border: BorderStroke?,
  private val interactionSource: MutableInteractionSource?,
) : @Composable ()  -> Unit {
  /**
   * Invoke must be composable because it calls ElevatedAssistChip, and the implemented function
   * type is composable.
   */
  @Composable
  override operator fun invoke() {
    // Arguments are passed by position, so the field order must match the callee's parameter
    // order. The two icon slots have the same type, so a swap would compile silently. Because
    // border is typed BorderStroke?, this call resolves to that overload.
    ElevatedAssistChip(
      onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border,
      interactionSource
    )
  }
}
