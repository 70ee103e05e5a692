/*
 * Shared fixed sizes in dp; each 600-suffixed width is a larger alternative to the width above it.
 */
package com.selmenia.alifbeekids.ui.theme

import androidx.compose.ui.unit.dp

val cardRadius = 12.dp
val topBarHeight = 64.dp

val activityCardWidth = 214.dp
val activityCardWidth600 = 324.dp

val categoryCardWidth = 220.dp
val categoryCardWidth600 = 320.dp

val bottomNavBarHeight = 80.dp

val progressChildCardHeight = 56.dp
