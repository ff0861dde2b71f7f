package ch.admin.viam.vaccess.ui.composable

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/**
 * Base theme class providing access to application's theme components.
 *
 * Provides composable getters for accessing to the theme's colors, shapes,
 * typography and dimensions.
 */
internal object AppBaseTheme {
    /**
     * Read through the composition local, so callers get whatever colors the nearest provider
     * supplies rather than a fixed set.
     */
    @get:Composable
    val colorScheme: ExtendedColors
        get() = LocalExtendedColors.current

    /**
     * Always the same fixed shapes; no provider can override them.
     */
    @get:Composable
    val shapes: AppShapes
        get() = DefaultAppShapes

    @get:Composable
    val typography: Typography
        get() = Typography

    @get:Composable
    val dimensions: AppDimensions
        get() = LocalAppDimensions.current
}
