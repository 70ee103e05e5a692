package com.selmenia.alifbeekids.ui.route

import com.selmenia.alifbeekids.R

/**
 * Deep-link prefix. Changing it changes every link built from it.
 */
const val DEEPLINK_BASE = "https://www.kidsapp.example"

/**
 * Each tab pairs a route with separate normal and selected icons. The name is a plain string, not
 * a string resource.
 */
val bottomBarRoutes: List<BottomBarRoute<PortraitRoute>> = listOf(
    BottomBarRoute(
        name = "Home",
        route = Route.ParentsArea.Home,
        iconId = R.drawable.ic_bar_home,
        selectedIconId = R.drawable.ic_bar_home_selected,
    ),
    BottomBarRoute(
        name = "ChildrenProgress",
        route = Route.ParentsArea.ChildrenProgress,
        iconId = R.drawable.ic_bar_progress,
        selectedIconId = R.drawable.ic_bar_progress_selected,
    ),
    BottomBarRoute(
        name = "Account",
        route = Route.ParentsArea.Account,
        iconId = R.drawable.ic_bar_account,
        selectedIconId = R.drawable.ic_bar_account_selected,
    ),
)
