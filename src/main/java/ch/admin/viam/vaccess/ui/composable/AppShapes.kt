package ch.admin.viam.vaccess.ui.composable

import androidx.compose.foundation.shape.CornerBasedShape

/**
 * Base shapes class representing the application's pre-defined shapes.
 *
 * It holds 3 shapes:
 * - [baseShape] as the base shape
 * - [buttonShape] as shape of buttons
 * - [pinFieldShape] as shape of a pin field
 */
internal data class AppShapes(
    val baseShape: CornerBasedShape,
    val buttonShape: CornerBasedShape,
    val pinFieldShape: CornerBasedShape
)
