/*
 * Defines the app's Material 3 theme: fixed light and dark colour schemes, an app-specific palette
 * handed down through a composition local, and preview annotations. AlifBeeKidsTheme picks both
 * the scheme and the palette from one darkTheme flag, which defaults to the system setting. It
 * wraps the content in MaterialTheme with the default typography. Code inside this theme reads the
 * extra colours through LocalCustomColors.current.
 */
package com.selmenia.alifbeekids.ui.theme

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Every Material 3 role is set explicitly from the light colour values, so none falls back to the
 * library's baseline light colours.
 */
private val lightScheme = lightColorScheme(
    primary = primaryLight, onPrimary = onPrimaryLight,
    primaryContainer = primaryContainerLight, onPrimaryContainer = onPrimaryContainerLight,
    secondary = secondaryLight, onSecondary = onSecondaryLight,
    secondaryContainer = secondaryContainerLight, onSecondaryContainer = onSecondaryContainerLight,
    tertiary = tertiaryLight, onTertiary = onTertiaryLight,
    tertiaryContainer = tertiaryContainerLight, onTertiaryContainer = onTertiaryContainerLight,
    error = errorLight, onError = onErrorLight,
    errorContainer = errorContainerLight, onErrorContainer = onErrorContainerLight,
    background = backgroundLight, onBackground = onBackgroundLight,
    surface = surfaceLight, onSurface = onSurfaceLight,
    surfaceVariant = surfaceVariantLight, onSurfaceVariant = onSurfaceVariantLight,
    surfaceTint = surfaceTintLight, outline = outlineLight, outlineVariant = outlineVariantLight,
    scrim = scrimLight, inverseSurface = inverseSurfaceLight,
    inverseOnSurface = inverseOnSurfaceLight, inversePrimary = inversePrimaryLight,
    surfaceDim = surfaceDimLight, surfaceBright = surfaceBrightLight,
    surfaceContainerLowest = surfaceContainerLowestLight, surfaceContainerLow = surfaceContainerLowLight,
    surfaceContainer = surfaceContainerLight, surfaceContainerHigh = surfaceContainerHighLight,
    surfaceContainerHighest = surfaceContainerHighestLight,
)

/**
 * The dark counterpart, role for role; a role added to one scheme must be added to the other to
 * keep the modes matching.
 */
private val darkScheme = darkColorScheme(
    primary = primaryDark, onPrimary = onPrimaryDark,
    primaryContainer = primaryContainerDark, onPrimaryContainer = onPrimaryContainerDark,
    secondary = secondaryDark, onSecondary = onSecondaryDark,
    secondaryContainer = secondaryContainerDark, onSecondaryContainer = onSecondaryContainerDark,
    tertiary = tertiaryDark, onTertiary = onTertiaryDark,
    tertiaryContainer = tertiaryContainerDark, onTertiaryContainer = onTertiaryContainerDark,
    error = errorDark, onError = onErrorDark,
    errorContainer = errorContainerDark, onErrorContainer = onErrorContainerDark,
    background = backgroundDark, onBackground = onBackgroundDark,
    surface = surfaceDark, onSurface = onSurfaceDark,
    surfaceVariant = surfaceVariantDark, onSurfaceVariant = onSurfaceVariantDark,
    surfaceTint = surfaceTintDark, outline = outlineDark, outlineVariant = outlineVariantDark,
    scrim = scrimDark, inverseSurface = inverseSurfaceDark,
    inverseOnSurface = inverseOnSurfaceDark, inversePrimary = inversePrimaryDark,
    surfaceDim = surfaceDimDark, surfaceBright = surfaceBrightDark,
    surfaceContainerLowest = surfaceContainerLowestDark, surfaceContainerLow = surfaceContainerLowDark,
    surfaceContainer = surfaceContainerDark, surfaceContainerHigh = surfaceContainerHighDark,
    surfaceContainerHighest = surfaceContainerHighestDark,
)

/**
 * Only the four fixed colours differ between modes; every other entry is the same in light and
 * dark.
 */
private fun customColors(dark: Boolean) = CustomColorsPalette(
    primaryFixed = if (dark) primaryFixedDark else primaryFixedLight,
    primaryFixedDim = if (dark) primaryFixedDimDark else primaryFixedDimLight,
    charcoal = charcoal, balticSea = balticSea,
    buttonGreen = buttonGreen, buttonGreenShadow = buttonGreenShadow,
    buttonRed = buttonRed, buttonRedShadow = buttonRedShadow,
    buttonYellow = buttonYellow, buttonYellowShadow = buttonYellowShadow,
    buttonBlue = buttonBlue, buttonBlueShadow = buttonBlueShadow,
    buttonBlond = buttonBlond, buttonBlondShadow = buttonBlondShadow,
    tertiaryFixed = if (dark) tertiaryFixedDark else tertiaryFixedLight,
    tertiaryFixedDim = if (dark) tertiaryFixedDimDark else tertiaryFixedDimLight,
    babyBlue = babyBlue, lightGrassGreen = lightGrassGreen, dusk60 = dusk60, black50 = black50,
    persianIndigo70 = persianIndigo70, violetDark = violetDark, black35 = black35,
    freeCat = freeCat, pathCat = pathCat, malibu = malibu
)

/**
 * Static: a change in the provided value recomposes everything below the provider, not only its
 * readers. Reads outside AlifBeeKidsTheme get a default CustomColorsPalette().
 */
val LocalCustomColors = staticCompositionLocalOf { CustomColorsPalette() }

@Composable
fun AlifBeeKidsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The palette is provided outside MaterialTheme, so the custom colours and the scheme both
    // switch when darkTheme flips.
    CompositionLocalProvider(LocalCustomColors provides customColors(darkTheme)) {
        MaterialTheme(
            colorScheme = if (darkTheme) darkScheme else lightScheme,
            typography = Typography(),
            content = content
        )
    }
}

/**
 * Each annotation class carries one preview configuration; applied to a composable, it adds that
 * preview.
 */
@Preview(name = "Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class ThemedPreviewLight

/**
 * A fixed 891 by 411 dp device spec, used for landscape rendering.
 */
@Preview(name = "Light landscape", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, device = "spec:width=891dp,height=411dp")
annotation class ThemedPreviewLightLandscape

@Preview(name = "Light foldable", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, device = Devices.FOLDABLE)
annotation class ThemedPreviewLightFoldable

@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemedPreviewDark

/**
 * Stacking the four preview annotations makes this one annotation render all four: light, light
 * landscape, light foldable and dark.
 */
@ThemedPreviewLight
@ThemedPreviewLightLandscape
@ThemedPreviewLightFoldable
@ThemedPreviewDark
annotation class ThemePreviewAllPreview
