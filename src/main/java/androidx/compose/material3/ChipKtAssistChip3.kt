/*
 * Stores one set of assist chip arguments in read-only fields, including a non-null ChipBorder.
 * Invoke hands those same values to AssistChip on every call, so an instance can be used wherever
 * a composable lambda is expected.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Recomposes the chip with the arguments it was first called with.
internal class ChipKtAssistChip3(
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
   * Invoke must be composable so that it can call AssistChip.
   */
  @Composable
  override operator fun invoke() {
    // Because border is statically typed ChipBorder, the compiler picks the AssistChip overload
    // that takes ChipBorder. The nullable icons, elevation and interactionSource are passed
    // through unchanged, including null.
    AssistChip(
      onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border,
      interactionSource
    )
  }
}
