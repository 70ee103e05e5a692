/*
 * Defines the app's fixed color palette as top-level Compose Color values, written as packed
 * 0xAARRGGBB literals. The first two groups are named after Material 3 color roles, in a Light set
 * and a matching Dark set. Fixed-role values follow, then free-standing app colors such as button
 * faces with their shadows and translucent overlays. Nothing is computed or mutable, so values can
 * be read in any order. The JvmName keeps the Java-facing holder class named ColorKt rather than
 * the ColorKtKt that this file name would otherwise produce.
 */
@file:JvmName("ColorKt")

package com.selmenia.alifbeekids.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Light scheme: every value here has alpha FF, so each is fully opaque and only the last six hex
 * digits set the RGB color.
 */
val primaryLight = Color(0xFF4E2557)
val onPrimaryLight = Color(0xFFFFFFFF)
val primaryContainerLight = Color(0xFFC4B6C7)
val onPrimaryContainerLight = Color(0xFF4E2557)
val secondaryLight = Color(0xFF4B7DEC)
val onSecondaryLight = Color(0xFFFFFFFF)
val secondaryContainerLight = Color(0xFFD3EFFF)
val onSecondaryContainerLight = Color(0xFF683B72)
val tertiaryLight = Color(0xFFFFCE12)
val onTertiaryLight = Color(0xFF683B72)
val tertiaryContainerLight = Color(0xFFFFF0C2)
val onTertiaryContainerLight = Color(0xFF683B72)
val errorLight = Color(0xFFD32A20)
val onErrorLight = Color(0xFFFFFFFF)
val errorContainerLight = Color(0xFFAC0000)
val onErrorContainerLight = Color(0xFF3B0906)
val backgroundLight = Color(0xFF302877)
val onBackgroundLight = Color(0xFFFFFFFF)
val surfaceLight = Color(0xFFFFFFFF)
val onSurfaceLight = Color(0xFF683B72)
val surfaceVariantLight = Color(0xFFE6E0EC)
val onSurfaceVariantLight = Color(0xFFD6BFDB)
val surfaceTintLight = Color(0xFF7A4F81)
val outlineLight = Color(0xFFA1ACC8)
val outlineVariantLight = Color(0xFFE6ECFF)
val scrimLight = Color(0xFF7C65AB)
val inverseSurfaceLight = Color(0xFF2F3036)
val inverseOnSurfaceLight = Color(0xFFF1F0F7)
val inversePrimaryLight = Color(0xFFE9B5EF)
val surfaceDimLight = Color(0xFFF3FAFF)
val surfaceBrightLight = Color(0xFFFAF8FF)
val surfaceContainerLowestLight = Color(0xFFF9FCFF)
val surfaceContainerLowLight = Color(0xFFF3FAFF)
val surfaceContainerLight = Color(0xFFECF3FF)
val surfaceContainerHighLight = Color(0xFFE6ECFF)
val surfaceContainerHighestLight = Color(0xFFDAE6FE)
/**
 * Dark scheme: each name mirrors a Light entry role for role, so adding a role means adding it in
 * both sets.
 */
val primaryDark = Color(0xFFCDBED0)
val onPrimaryDark = Color(0xFF341E39)
val primaryContainerDark = Color(0xFFD8D8D8)
val onPrimaryContainerDark = Color(0xFFEADEED)
val secondaryDark = Color(0xFF848484)
val onSecondaryDark = Color(0xFF74798A)
val secondaryContainerDark = Color(0xFF74798A)
val onSecondaryContainerDark = Color(0xFFECF3FF)
val tertiaryDark = Color(0xFFFDD980)
val onTertiaryDark = Color(0xFF121318)
val tertiaryContainerDark = Color(0xFFFFF0C2)
val onTertiaryContainerDark = Color(0xFF121318)
val errorDark = Color(0xFFF06356)
val onErrorDark = Color(0xFF6A0B1D)
val errorContainerDark = Color(0xFF96051F)
val onErrorContainerDark = Color(0xFFFACBC7)
val backgroundDark = Color(0xFF171217)
val onBackgroundDark = Color(0xFFEADFE7)
val surfaceDark = Color(0xFF121318)
val onSurfaceDark = Color(0xFFE2E2E9)
val surfaceVariantDark = Color(0xFF48454E)
val onSurfaceVariantDark = Color(0xFFC4B6C7)
val surfaceTintDark = Color(0xFFE9B5EF)
val outlineDark = Color(0xFF938F99)
val outlineVariantDark = Color(0xFF48454E)
val scrimDark = Color(0xFF59497B)
val inverseSurfaceDark = Color(0xFFE2E2E9)
val inverseOnSurfaceDark = Color(0xFF2F3036)
val inversePrimaryDark = Color(0xFF7A4F81)
val surfaceDimDark = Color(0xFF25272E)
val surfaceBrightDark = Color(0xFF38393F)
val surfaceContainerLowestDark = Color(0xFF0D0E13)
val surfaceContainerLowDark = Color(0xFF26272E)
val surfaceContainerDark = Color(0xFF1E1F25)
val surfaceContainerHighDark = Color(0xFF282A2F)
val surfaceContainerHighestDark = Color(0xFF33343A)
/**
 * Fixed roles come in Light/Dark pairs. primaryFixedLight and primaryFixedDark hold the same
 * value, so that role looks the same in both schemes.
 */
val primaryFixedLight = Color(0xFFFDD6FF)
val primaryFixedDark = Color(0xFFFDD6FF)
val primaryFixedDimLight = Color(0xFFB66DFF)
val primaryFixedDimDark = Color(0xFFE9B5EF)
val tertiaryFixedLight = Color(0xFFFFF9E7)
val tertiaryFixedDark = Color(0xFFFFF0C2)
val tertiaryFixedDimLight = Color(0xFFFCDE81)
val tertiaryFixedDimDark = Color(0xFFE2C46D)
val charcoal = Color(0xFF35393D)
val balticSea = Color(0xFF22262A)
/**
 * Each button color pairs a face with a darker Shadow. buttonRed, buttonRedShadow and buttonYellow
 * repeat errorLight, errorContainerLight and tertiaryLight as separate literals, so editing one
 * does not change its twin.
 */
val buttonGreen = Color(0xFF6BBD40)
val buttonGreenShadow = Color(0xFF3FA238)
val buttonRed = Color(0xFFD32A20)
val buttonRedShadow = Color(0xFFAC0000)
val buttonYellow = Color(0xFFFFCE12)
val buttonYellowShadow = Color(0xFFFBB649)
val buttonBlue = Color(0xFF486AB7)
val buttonBlueShadow = Color(0xFF345196)
val buttonBlond = Color(0xFFFFF0C2)
val buttonBlondShadow = Color(0xFFFFCE12)
val babyBlue = Color(0xFF8ED3FF)
val lightGrassGreen = Color(0xFF91F36A)
/**
 * The alpha byte gives the percentage in the name: 0x99 = 153/255 = 60% and 0xB3 = 179/255 ≈ 70%
 * opacity.
 */
val dusk60 = Color(0x9959497B)
val persianIndigo70 = Color(0xB3201970)
val violetDark = Color(0xFF443D94)
/**
 * Translucent black overlays: 0x59 = 89/255 ≈ 35% and 0x80 = 128/255 ≈ 50% opacity.
 */
val black35 = Color(0x59000000)
val black50 = Color(0x80000000)
val freeCat = Color(0xFF579AFF)
val pathCat = Color(0xFFBB85FF)
val malibu = Color(0xFF6FC9F0)
