/*
 * Holds one bottom-bar entry: its label, portrait route, normal and selected icon ids.
 */
package com.selmenia.alifbeekids.ui.route

data class BottomBarRoute<T : PortraitRoute>(
    val name: String,
    val route: T,
    val iconId: Int,
    val selectedIconId: Int,
)
