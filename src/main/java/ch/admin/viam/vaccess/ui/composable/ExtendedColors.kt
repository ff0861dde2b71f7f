/*
 * Holds one immutable palette: a Material 3 ColorScheme plus extra text, background, interaction,
 * divider and scanning colors. The getters below read through to that scheme, so callers take
 * every color from this one object.
 */
package ch.admin.viam.vaccess.ui.composable

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * onBackgroundSecondary and onBackgroundTertiary fall back to textPrimary only at construction;
 * copy(textPrimary = x) keeps their old values unless they are passed too.
 */
data class ExtendedColors(
    val materialColors: ColorScheme,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textPlaceholder: Color,
    val backgroundSecondary: Color,
    val onBackgroundSecondary: Color = textPrimary,
    val backgroundTertiary: Color,
    val onBackgroundTertiary: Color = textPrimary,
    val interactionPrimary: Color,
    val interactionPrimaryText: Color,
    val interactionDisabled: Color,
    val interactionDisabledText: Color,
    val interactionShadow: Color,
    val divider: Color,
    val qrCodeScanningBackgroundTint: Color,
) {
    /**
     * These getters are not stored, so they stay out of equals, hashCode and copy, and always
     * follow the current materialColors.
     */
    val primary: Color
        get() = materialColors.primary

    val onPrimary: Color
        get() = materialColors.onPrimary

    val secondary: Color
        get() = materialColors.secondary

    val onSecondary: Color
        get() = materialColors.onSecondary

    val background: Color
        get() = materialColors.background

    val onBackground: Color
        get() = materialColors.onBackground

    val surface: Color
        get() = materialColors.surface

    val onSurface: Color
        get() = materialColors.onSurface

    val surfaceVariant: Color
        get() = materialColors.surfaceVariant

    val onSurfaceVariant: Color
        get() = materialColors.onSurfaceVariant

    val error: Color
        get() = materialColors.error

    val scrim: Color
        get() = materialColors.scrim
}
