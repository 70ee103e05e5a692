/*
 * Holds one set of named UI colors as a single immutable value; callers build it with named
 * arguments and read its fields, and any field they leave out keeps its default.
 */
package com.selmenia.alifbeekids.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Every field defaults to Color.Unspecified except malibu, which defaults to Color.Transparent; as
 * a data class it gets copy, so a variant palette can override a few colors and keep all the rest.
 */
data class CustomColorsPalette(
    val primaryFixed: Color = Color.Unspecified,
    val primaryFixedDim: Color = Color.Unspecified,
    val charcoal: Color = Color.Unspecified,
    val balticSea: Color = Color.Unspecified,
    val buttonGreen: Color = Color.Unspecified,
    val buttonGreenShadow: Color = Color.Unspecified,
    val buttonRed: Color = Color.Unspecified,
    val buttonRedShadow: Color = Color.Unspecified,
    val buttonYellow: Color = Color.Unspecified,
    val buttonYellowShadow: Color = Color.Unspecified,
    val buttonBlue: Color = Color.Unspecified,
    val buttonBlueShadow: Color = Color.Unspecified,
    val buttonBlond: Color = Color.Unspecified,
    val buttonBlondShadow: Color = Color.Unspecified,
    val tertiaryFixed: Color = Color.Unspecified,
    val tertiaryFixedDim: Color = Color.Unspecified,
    val babyBlue: Color = Color.Unspecified,
    val lightGrassGreen: Color = Color.Unspecified,
    val dusk60: Color = Color.Unspecified,
    val black50: Color = Color.Unspecified,
    val persianIndigo70: Color = Color.Unspecified,
    val violetDark: Color = Color.Unspecified,
    val black35: Color = Color.Unspecified,
    val freeCat: Color = Color.Unspecified,
    val pathCat: Color = Color.Unspecified,
    val malibu: Color = Color.Transparent
)
