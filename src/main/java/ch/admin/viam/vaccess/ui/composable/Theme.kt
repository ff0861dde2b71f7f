package ch.admin.viam.vaccess.ui.composable

import android.app.Activity
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import ch.admin.viam.vaccess.R

/**
 * Static locals make every reader recompose when the provided value changes, which suits values
 * that are set once by AppBaseTheme and rarely change.
 */
@Suppress("CompositionLocalNaming")
internal val LocalExtendedColors = staticCompositionLocalOf { DefaultExtendedColors }

/**
 * Without an AppBaseTheme ancestor, readers get DefaultAppDimensions, whose fixed dp values need
 * not match the dimension resources.
 */
internal val LocalAppDimensions = staticCompositionLocalOf { DefaultAppDimensions }

@Composable
fun AppBaseTheme(content: @Composable () -> Unit) {
    // Built from color resources on every composition, so resource qualifiers such as night mode
    // or configuration decide the final colors. scrim and qrCodeTint share one resource, so
    // changing it affects both the Material scrim and the scanning tint.
    val colorScheme =
        lightColorScheme(
            primary = colorResource(id = R.color.primary),
            onPrimary = colorResource(id = R.color.interaction_primary_text),
            secondary = colorResource(id = R.color.secondary),
            onSecondary = colorResource(id = R.color.interaction_primary_text),
            background = colorResource(id = R.color.background_primary),
            surface = colorResource(id = R.color.background_primary),
            onSurface = colorResource(id = R.color.text_primary),
            surfaceVariant = colorResource(id = R.color.background_secondary),
            onSurfaceVariant = colorResource(id = R.color.text_primary),
            error = colorResource(id = R.color.error),
            scrim = colorResource(id = R.color.qrcode_scanning_background_tint),
        )

    // textPrimary and scanningRectangle are read from colorScheme rather than from resources, so
    // they always match onSurface and surfaceVariant. baseColorScheme lets readers of
    // LocalExtendedColors reach the Material colors as well.
    val extendedColors =
        ExtendedColors(
            baseColorScheme = colorScheme,
            textPrimary = colorScheme.onSurface,
            textSecondary = colorResource(id = R.color.text_secondary),
            textLowEmphasis = colorResource(id = R.color.text_tertiary),
            textPlaceholder = colorResource(id = R.color.text_placeholder),
            scanningRectangle = colorScheme.surfaceVariant,
            secondaryBackground = colorResource(R.color.background_tertiary),
            primaryInteraction = (colorResource(id = R.color.interaction_primary)),
            onInteraction = (colorResource(id = R.color.interaction_primary_text)),
            disabledInteraction = colorResource(id = R.color.interaction_disabled),
            onDisabledInteraction = colorResource(id = R.color.interaction_disabled_text),
            interactionShadow = colorResource(id = R.color.interaction_shadow),
            divider = colorResource(id = R.color.divider),
            qrCodeTint = colorResource(id = R.color.qrcode_scanning_background_tint),
        )

    // Every field is read from a dimension resource, so per-screen-size resource values take
    // effect here. DefaultAppDimensions is not used on this path.
    val appDimensions =
        AppDimensions(
            marginTiny = dimensionResource(id = R.dimen.margin_tiny),
            marginSmall = dimensionResource(id = R.dimen.margin_small),
            marginMedium = dimensionResource(id = R.dimen.margin_medium),
            marginLarge = dimensionResource(id = R.dimen.margin_large),
            marginHuge = dimensionResource(id = R.dimen.margin_huge),
            marginEnormous = dimensionResource(id = R.dimen.margin_enormous),
            screenMarginTop = dimensionResource(id = R.dimen.screen_margin_top),
            screenMarginBottom = dimensionResource(id = R.dimen.screen_margin_bottom),
            screenMarginStart = dimensionResource(id = R.dimen.screen_margin_start),
            screenMarginEnd = dimensionResource(id = R.dimen.screen_margin_end),
            buttonHeight = dimensionResource(id = R.dimen.button_height),
            buttonShortHeight = dimensionResource(id = R.dimen.short_button_height),
            iconSizeTinyHeight = dimensionResource(id = R.dimen.icon_height_tiny),
            iconSizeTinyWidth = dimensionResource(id = R.dimen.icon_width_tiny),
            iconSizeSmallHeight = dimensionResource(id = R.dimen.icon_height_small),
            iconSizeSmallWidth = dimensionResource(id = R.dimen.icon_width_small),
            iconSizeMediumHeight = dimensionResource(id = R.dimen.icon_height_medium),
            iconSizeMediumWidth = dimensionResource(id = R.dimen.icon_width_medium),
            iconSizeLargeHeight = dimensionResource(id = R.dimen.icon_height_large),
            iconSizeLargeWidth = dimensionResource(id = R.dimen.icon_width_large),
            textFieldHeight = dimensionResource(id = R.dimen.input_field_height),
            dividerThickness = dimensionResource(id = R.dimen.divider_height),
            minHeightValidationMessage =
                dimensionResource(id = R.dimen.validation_message_container_height),
        )
    // Only small, medium and large are overridden; the other Material shape slots keep the library
    // defaults.
    val shapes =
        Shapes(
            small = DefaultAppShapes.baseShape,
            medium = DefaultAppShapes.baseShape,
            large = DefaultAppShapes.baseShape,
        )

    // Colors the status bar with the primary color (skipped in the layout preview)
    val view = LocalView.current
    // Layout previews have no real Activity window, so the window calls are skipped there; the
    // safe cast below also skips them when the view's context is not an Activity.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful recomposition, so the window colors follow the
        // current resources again each time the theme recomposes instead of being set once.
        SideEffect {
            (view.context as? Activity)?.window?.let { window ->
                window.statusBarColor = colorScheme.primary.toArgb()
                // Dark status bar icons are turned off so the light icons stay readable on the
                // primary color; this assumes primary is a dark color, and a light primary would
                // hide the clock and battery icons.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
            }
        }
    }
    // The locals are provided outside MaterialTheme, so content can read both the Material theme
    // and the custom values.
    CompositionLocalProvider(
        LocalExtendedColors provides extendedColors,
        LocalAppDimensions provides appDimensions,
    ) {
        // Typography refers to the app-level value from Type.kt, not the Material class, because
        // only that value has the customized bodyLarge style.
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = shapes,
            typography = Typography,
            content = content,
        )
    }
}

/**
 * Custom [ExtendedColors] that are not part of [androidx.compose.material3.ColorScheme]
 *
 * @param textPrimary The primary text color, usually used for highlighted or important text
 * @param textSecondary The secondary text color, usually for shorter texts
 * @param textLowEmphasis The low emphasis text color, usually for less important or helper texts
 * @param textPlaceholder The color used for placeholder texts
 * @param progressIndicator The color of the loading progress indicator
 * @param primaryInteraction The color used for main call to action (e.g. button, highlighted text)
 * @param onInteraction The text color used on top of interactive colors
 * @param disabledInteraction The interaction color when button / icon etc is disabled
 * @param onDisabledInteraction The text color used on top of disabled interactive colors
 * @param optionalInteraction The color used for secondary/optional call (e.g. button) to action
 * @param interactionShadow The color used as interaction drop shadow
 * @param divider Color of the different screen elements dividers
 * @param qrCodeTint Color of the tint used to darken the background while scanning a QR code
 */
@Immutable
data class ExtendedColors(
    val baseColorScheme: ColorScheme,
    val textPrimary: Color,
    val textSecondary: Color,
    val textLowEmphasis: Color,
    val textPlaceholder: Color,
    val scanningRectangle: Color,
    val progressIndicator: Color = Color.Transparent,
    val secondaryBackground: Color,
    val optionalInteraction: Color = Color.Transparent,
    val primaryInteraction: Color,
    val onInteraction: Color,
    val disabledInteraction: Color,
    val onDisabledInteraction: Color,
    val interactionShadow: Color,
    val divider: Color,
    val qrCodeTint: Color,
)

/**
 * Fallback when no AppBaseTheme is above a composable: every color is Unspecified, so components
 * that use these colors fall back to their own defaults instead of showing theme colors.
 * progressIndicator and optionalInteraction are set only here; AppBaseTheme leaves them at
 * Transparent.
 */
private val DefaultExtendedColors =
    ExtendedColors(
        baseColorScheme = lightColorScheme(),
        textPrimary = Color.Unspecified,
        textSecondary = Color.Unspecified,
        textLowEmphasis = Color.Unspecified,
        textPlaceholder = Color.Unspecified,
        scanningRectangle = Color.Unspecified,
        progressIndicator = Color.Unspecified,
        secondaryBackground = Color.Unspecified,
        optionalInteraction = Color.Unspecified,
        primaryInteraction = Color.Unspecified,
        onInteraction = Color.Unspecified,
        disabledInteraction = Color.Unspecified,
        onDisabledInteraction = Color.Unspecified,
        interactionShadow = Color.Unspecified,
        divider = Color.Unspecified,
        qrCodeTint = Color.Unspecified,
    )

/**
 * Custom [AppDimensions] that are not part of [androidx.compose.material3.ColorScheme]
 *
 * @param marginTiny The tiny margin, to use between elements
 * @param marginSmall The small margin, to use between elements
 * @param marginMedium The medium margin, to use between elements
 * @param marginLarge The large margin, to use between elements
 * @param marginHuge The huge margin, to use between elements
 * @param marginEnormous The enormous margin, to use between elements
 * @param screenMarginTop The margin used at the top of the screen
 * @param screenMarginBottom The margin used at the bottom of the screen
 * @param screenMarginStart The margin used at the start of the screen
 * @param screenMarginEnd The margin used at the end of the screen
 */
@Immutable
data class AppDimensions(
    val marginTiny: Dp,
    val marginSmall: Dp,
    val marginMedium: Dp,
    val marginLarge: Dp,
    val marginHuge: Dp,
    val marginEnormous: Dp,
    val screenMarginTop: Dp,
    val screenMarginBottom: Dp,
    val screenMarginStart: Dp,
    val screenMarginEnd: Dp,
    val buttonHeight: Dp,
    val buttonShortHeight: Dp,
    val iconSizeTinyHeight: Dp,
    val iconSizeTinyWidth: Dp,
    val iconSizeSmallHeight: Dp,
    val iconSizeSmallWidth: Dp,
    val iconSizeMediumHeight: Dp,
    val iconSizeMediumWidth: Dp,
    val iconSizeLargeHeight: Dp,
    val iconSizeLargeWidth: Dp,
    val textFieldHeight: Dp,
    val dividerThickness: Dp,
    val minHeightValidationMessage: Dp,
)

/**
 * Fallback dimensions, used only where LocalAppDimensions is read outside AppBaseTheme. Inside the
 * theme, the dimension resources replace all of them.
 */
private val DefaultAppDimensions =
    AppDimensions(
        marginTiny = 8.dp,
        marginSmall = 16.dp,
        marginMedium = 24.dp,
        marginLarge = 32.dp,
        marginHuge = 64.dp,
        marginEnormous = 80.dp,
        screenMarginTop = 24.dp,
        screenMarginBottom = 24.dp,
        screenMarginStart = 16.dp,
        screenMarginEnd = 16.dp,
        buttonHeight = 48.dp,
        buttonShortHeight = 36.dp,
        iconSizeTinyHeight = 16.dp,
        iconSizeTinyWidth = 16.dp,
        iconSizeSmallHeight = 24.dp,
        iconSizeSmallWidth = 24.dp,
        iconSizeMediumHeight = 32.dp,
        iconSizeMediumWidth = 32.dp,
        iconSizeLargeHeight = 101.dp,
        iconSizeLargeWidth = 101.dp,
        textFieldHeight = 56.dp,
        dividerThickness = 0.5.dp,
        minHeightValidationMessage = 44.dp,
    )

/**
 * Custom [AppShapes] not part of [androidx.compose.material3.Shapes]
 *
 * @param baseShape The shape used in many components [0, 0, 0, 0]
 * @param topRoundedCornerShape The shape used for top corners [0, 0, 0, 0]
 * @param chipShape The shape used to display chips, rounded [4, 4, 4, 4]
 */
@Immutable
data class AppShapes(
    val baseShape: CornerBasedShape,
    val topRoundedCornerShape: CornerBasedShape,
    val chipShape: CornerBasedShape,
)

/**
 * baseShape has 0.dp corners, so Material components that use small, medium or large shapes are
 * drawn with square corners.
 */
internal val DefaultAppShapes =
    AppShapes(
        baseShape = RoundedCornerShape(0.dp),
        topRoundedCornerShape = RoundedCornerShape(0.dp),
        chipShape = RoundedCornerShape(4.dp),
    )
