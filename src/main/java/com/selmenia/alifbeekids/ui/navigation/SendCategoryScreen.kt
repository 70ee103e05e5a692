/*
 * Reports the category screen via sendCatFirebaseScreen: the route's isPathCat picks
 * pathModeScreen or freeModeScreen, and the slug comes from a snapshot of the view model's current
 * state.
 */
package com.selmenia.alifbeekids.ui.navigation

import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusViewModel

fun sendCategoryScreen(sharedViewModel: SyllabusViewModel, route: Route.Syllabus.SubCategory) {

    val state =
        sharedViewModel.uiState.value

    sharedViewModel.sendCatFirebaseScreen(
        screenName = if (route.isPathCat) "pathModeScreen" else "freeModeScreen",
        categorySlug = state.category.slug,
    )

}
