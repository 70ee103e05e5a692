package com.selmenia.alifbeekids.ui.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.ActivityType
import com.selmenia.alifbeekids.ui.popBackStackOrFinishAct
import com.selmenia.alifbeekids.ui.slideComposable
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.route.NavAfterLock
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.syllabus.MediaScreen
import com.selmenia.alifbeekids.ui.screens.syllabus.category.CategoryScreen
import com.selmenia.alifbeekids.ui.screens.syllabus.game.GameScreen
import com.selmenia.alifbeekids.ui.screens.syllabus.subCategory.SubCategoryScreen
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusViewModel

fun NavGraphBuilder.syllabusDest(
    navController: NavHostController,
    spotlightState: ComposeSpotlightState,
    isRtlDirection: Boolean,
) {
    // The graph's own back stack entry owns the shared ViewModel for as long as any Syllabus
    // screen is on the stack. Category is entered first.
    navigation<Route.Syllabus>(
        startDestination = Route.Syllabus.Category
    ) {
        slideComposable<Route.Syllabus.Category>(isRtlDirection) { backStackEntry ->
            // One SyllabusViewModel is shared by every screen of the Syllabus graph
            val parent = backStackEntry.toRoute<Route.Syllabus>()
            // Scoping hiltViewModel to the Route.Syllabus graph entry rather than backStackEntry
            // is what makes the instance shared. A per-screen owner would give each destination
            // its own SyllabusViewModel, so state set on one screen would be lost on the next. The
            // remember key keeps the lookup from repeating on every recomposition.
            val shared = remember(parent) { navController.getBackStackEntry(parent) }
            val viewModel = hiltViewModel<SyllabusViewModel>(shared)
            val isPremium by viewModel.isPremium.collectAsState()
            // Runs when this entry enters composition, so it runs again after returning from a
            // screen that covered it.
            LaunchedEffect(Unit) { sendSelectCategoryScreen(viewModel) }

            val userData by viewModel.userData.collectAsState()
            // Read at composition time; onEditChildClicked captures this value, not the one
            // current when the click happens.
            val childId = viewModel.uiState.collectAsState().value.selectedChild.childId

            CategoryScreen(
                state = viewModel.uiState.collectAsState().value,
                effect = viewModel.effect,
                onEvent = viewModel::setEvent,
                isPremium = isPremium,
                spotlightState = spotlightState,
                onBack = navController.popBackStackOrFinishAct(),
                onNavToParentsAreaDashboard = {
                    if (userData?.isAdmin == true) navController.navigate(Route.ParentsArea.Home)
                    else navController.navigate(Route.ParentsArea.Lock(NavAfterLock.Home))
                },
                onNavToParentsAreaPayment = {
                    navController.navigate(Route.ParentsArea.Lock(NavAfterLock.Payment))
                },
                onBtnClicked = { isPathCat ->
                    navController.navigate(Route.Syllabus.SubCategory(isPathCat))
                },
                onAddChildClicked = { navController.navigate(Route.ParentsArea.Lock(NavAfterLock.AddChild)) },
                onEditChildClicked = { navController.navigate(Route.ParentsArea.Lock(NavAfterLock.EditChild, childId)) },
                onSwipe = { childId -> navController.navigate(Route.ParentsArea.Lock(NavAfterLock.ChangeSelectedChild, childId)) },
                onActClicked = {
                    viewModel.setEvent(SyllabusContract.Event.OnSubCatActClicked(it))
                    if (it.screenMode == ActivityScreenMode.Portrait)
                        navController.navigate(Route.Syllabus.PortraitGame(false, false))
                    else navController.navigate(Route.Syllabus.LandscapeGame(false, false))
                },
                onMediaClicked = {
                    viewModel.setEvent(SyllabusContract.Event.OnSubCatActClicked(it))
                    navController.navigate(route = Route.Syllabus.Media(false, false)) { launchSingleTop = true }
                },
                onUnlockNextActivity = {
                    navController.navigate(Route.ParentsArea.Lock(it))
                },
            )
        }
        slideComposable<Route.Syllabus.SubCategory>(isRtlDirection) { backStackEntry ->
            val parent = backStackEntry.toRoute<Route.Syllabus>()
            val shared = remember(parent) { navController.getBackStackEntry(parent) }
            val viewModel = hiltViewModel<SyllabusViewModel>(shared)
            // isPathCat comes from this entry's route and is passed on to every activity opened
            // from here. fromSubCat is always true on this path.
            val navArgs = backStackEntry.toRoute<Route.Syllabus.SubCategory>()
            LaunchedEffect(Unit) { sendCategoryScreen(viewModel, navArgs) }

            val childId = viewModel.uiState.collectAsState().value.selectedChild.childId

            SubCategoryScreen(
                state = viewModel.uiState.collectAsState().value,
                effect = viewModel.effect,
                onEvent = viewModel::setEvent,
                onNavToPayment = { navController.navigate(Route.ParentsArea.Lock(NavAfterLock.Payment)) },
                onWrongChildIdClick = { navController.navigate(Route.ParentsArea.Lock(NavAfterLock.EditChild, childId)) },
                onBack = navController::navigateUp,
                onMediaClicked = {
                    viewModel.setEvent(SyllabusContract.Event.OnSubCatActClicked(it))
                    navController.navigate(
                        route = Route.Syllabus.Media(
                            fromSubCat = true,
                            isPathCat = navArgs.isPathCat,
                        )
                    )
                },
                onActClicked = {
                    viewModel.setEvent(SyllabusContract.Event.OnSubCatActClicked(it))
                    if (it.screenMode == ActivityScreenMode.Portrait)
                        navController.navigate(Route.Syllabus.PortraitGame(true, navArgs.isPathCat))
                    else navController.navigate(Route.Syllabus.LandscapeGame(true, navArgs.isPathCat))
                },
            )
        }
        slideComposable<Route.Syllabus.Media>(isRtlDirection) { backStackEntry ->
            val parent = backStackEntry.toRoute<Route.Syllabus>()
            val shared = remember(parent) { navController.getBackStackEntry(parent) }
            val viewModel = hiltViewModel<SyllabusViewModel>(shared)
            // The arguments are kept whole so navigateAfterMedia can pop this exact entry and
            // reuse its flags.
            val navArgs = backStackEntry.toRoute<Route.Syllabus.Media>()
            LaunchedEffect(Unit) { sendEpisodeVideoScreen(viewModel) }

            MediaScreen(
                state = viewModel.uiState.collectAsState().value,
                effect = viewModel.effect,
                onEvent = viewModel::setEvent,
                fromSubCat = navArgs.fromSubCat,
                onBack = navController.popBackStackOrFinishAct(),
                onUnlockNextActivity = { nextActivity ->
                    navigateAfterMedia(navController, navArgs, nextActivity)
                }
            )
        }
        slideComposable<Route.Syllabus.LandscapeGame>(isRtlDirection) { backStackEntry ->
            val parent = backStackEntry.toRoute<Route.Syllabus>()
            val shared = remember(parent) { navController.getBackStackEntry(parent) }
            val viewModel = hiltViewModel<SyllabusViewModel>(shared)
            val userData by viewModel.userData.collectAsState()
            val isPremium by viewModel.isPremium.collectAsState()
            val navArgs = backStackEntry.toRoute<Route.Syllabus.LandscapeGame>()
            LaunchedEffect(Unit) { sendActivityScreen(viewModel) }

            GameScreen(
                state = viewModel.uiState.collectAsState().value,
                effect = viewModel.effect,
                onEvent = viewModel::setEvent,
                isFullVolume = userData?.withoutMusic == false,
                isAdmin = userData?.isAdmin == true,
                isPremium = isPremium,
                isPortrait = false,
                isPathCat = navArgs.isPathCat,
                fromSubCat = navArgs.fromSubCat,
                onBack = navController.popBackStackOrFinishAct(),
                onUnlockNextActivity = { nextActivity ->
                    navigateAfterLandscapeGame(navController, navArgs, nextActivity)
                }
            )
        }
        slideComposable<Route.Syllabus.PortraitGame>(isRtlDirection) { backStackEntry ->
            val parent = backStackEntry.toRoute<Route.Syllabus>()
            val shared = remember(parent) { navController.getBackStackEntry(parent) }
            val viewModel = hiltViewModel<SyllabusViewModel>(shared)
            val userData by viewModel.userData.collectAsState()
            val isPremium by viewModel.isPremium.collectAsState()
            val navArgs = backStackEntry.toRoute<Route.Syllabus.PortraitGame>()
            LaunchedEffect(Unit) { sendActivityScreenAgain(viewModel) }

            GameScreen(
                state = viewModel.uiState.collectAsState().value,
                effect = viewModel.effect,
                onEvent = viewModel::setEvent,
                isFullVolume = userData?.withoutMusic == false,
                isAdmin = userData?.isAdmin == true,
                isPremium = isPremium,
                isPortrait = true,
                isPathCat = navArgs.isPathCat,
                fromSubCat = navArgs.fromSubCat,
                onBack = navController.popBackStackOrFinishAct(),
                onUnlockNextActivity = { nextActivity ->
                    navigateAfterPortraitGame(navController, navArgs, nextActivity)
                }
            )
        }
    }
}

/**
 * Carries fromSubCat and isPathCat forward unchanged, so every screen in a chain keeps the flags
 * of the screen that started it.
 */
private fun navigateAfterMedia(
    navController: NavHostController,
    navArgs: Route.Syllabus.Media,
    nextActivity: SyllabusContract.NextActivity.Activity
) {
    when (nextActivity.type) {
        ActivityType.Audio, ActivityType.Video -> {
            navController.navigate(
                Route.Syllabus.Media(
                    fromSubCat = navArgs.fromSubCat,
                    isPathCat = navArgs.isPathCat,
                )
            ) {
                // Popping the current Media entry inclusively replaces it instead of stacking on
                // top. After a chain of activities, back still returns to whatever opened the
                // first one. The new Media entry is separate, so its LaunchedEffect runs again.
                popUpTo(navArgs) { inclusive = true }
            }
        }

        ActivityType.Game -> {
            if (nextActivity.screenMode == ActivityScreenMode.Portrait) {
                navController.navigate(
                    Route.Syllabus.PortraitGame(
                        fromSubCat = navArgs.fromSubCat,
                        isPathCat = navArgs.isPathCat,
                    )
                ) {
                    // Same replacement as the Media case, so the back stack stays one entry deep
                    // whether the next activity is media or a game.
                    popUpTo(navArgs) { inclusive = true }
                }
            } else {
                navController.navigate(
                    Route.Syllabus.LandscapeGame(
                        fromSubCat = navArgs.fromSubCat,
                        isPathCat = navArgs.isPathCat,
                    )
                ) {
                    popUpTo(navArgs) { inclusive = true }
                }
            }
        }
    }
}

/**
 * Same routing as navigateAfterMedia; only the type of the entry being popped differs.
 */
private fun navigateAfterLandscapeGame(
    navController: NavHostController,
    navArgs: Route.Syllabus.LandscapeGame,
    nextActivity: SyllabusContract.NextActivity.Activity
) {
    when (nextActivity.type) {
        ActivityType.Audio, ActivityType.Video -> {
            navController.navigate(
                Route.Syllabus.Media(
                    fromSubCat = navArgs.fromSubCat,
                    isPathCat = navArgs.isPathCat,
                )
            ) {
                popUpTo(navArgs) { inclusive = true }
            }
        }

        ActivityType.Game -> {
            if (nextActivity.screenMode == ActivityScreenMode.Portrait) {
                navController.navigate(
                    Route.Syllabus.PortraitGame(
                        fromSubCat = navArgs.fromSubCat,
                        isPathCat = navArgs.isPathCat,
                    )
                ) {
                    popUpTo(navArgs) { inclusive = true }
                }
            } else {
                navController.navigate(
                    Route.Syllabus.LandscapeGame(
                        fromSubCat = navArgs.fromSubCat,
                        isPathCat = navArgs.isPathCat,
                    )
                ) {
                    popUpTo(navArgs) { inclusive = true }
                }
            }
        }
    }
}

/**
 * Same routing as navigateAfterMedia; only the type of the entry being popped differs.
 */
private fun navigateAfterPortraitGame(
    navController: NavHostController,
    navArgs: Route.Syllabus.PortraitGame,
    nextActivity: SyllabusContract.NextActivity.Activity
) {
    when (nextActivity.type) {
        ActivityType.Audio, ActivityType.Video -> {
            navController.navigate(
                Route.Syllabus.Media(
                    fromSubCat = navArgs.fromSubCat,
                    isPathCat = navArgs.isPathCat,
                )
            ) {
                popUpTo(navArgs) { inclusive = true }
            }
        }

        ActivityType.Game -> {
            if (nextActivity.screenMode == ActivityScreenMode.Portrait) {
                navController.navigate(
                    Route.Syllabus.PortraitGame(
                        fromSubCat = navArgs.fromSubCat,
                        isPathCat = navArgs.isPathCat,
                    )
                ) {
                    popUpTo(navArgs) { inclusive = true }
                }
            } else {
                navController.navigate(
                    Route.Syllabus.LandscapeGame(
                        fromSubCat = navArgs.fromSubCat,
                        isPathCat = navArgs.isPathCat,
                    )
                ) {
                    popUpTo(navArgs) { inclusive = true }
                }
            }
        }
    }
}
