package ch.admin.viam.vaccess.ui.composable

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * [Typography] of the app; only the body large style is customized, the others are the Material
 * defaults.
 */
val Typography =
    Typography(
        bodyLarge =
            TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp,
            )
    )
