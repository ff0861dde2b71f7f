/*
 * Stores one set of assist chip arguments in read-only fields and replays them. Each call to
 * invoke hands the same stored values to AssistChip, so the chip is drawn the same way every time.
 * Nothing changes after construction.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Recomposes the chip with the arguments it was first called with.
internal class ChipKtAssistChip1(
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
   * Invoke has to be composable because it calls AssistChip, and because the class implements a
   * composable function type.
   */
  @Composable
  override operator fun invoke() {
    // Arguments are passed by position in constructor order. leadingIcon and trailingIcon have the
    // same type, so swapping them would still compile but would swap the icons. Because border is
    // typed BorderStroke?, this call resolves to that AssistChip overload.
    AssistChip(
      onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border,
      interactionSource
    )
  }
}
