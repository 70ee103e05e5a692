/*
 * Builds the parent-area navigation graph, a nested graph under Route.ParentsArea that opens on a
 * parent lock and then leads to a settings home and to account, child, payment, download, music,
 * curriculum, worksheet and podcast destinations. Each destination reads its view model state with
 * collectAsState and passes it, along with a setEvent callback, to its screen. It then maps the
 * screen's callbacks onto NavHostController calls. Most destinations share one SettingsViewModel,
 * and Account and Payment also share one PaymentViewModel, both scoped to the graph's own
 * back-stack entry. Because of this sharing, state set on one destination (children list, chosen
 * test game, voucher reset) is seen by the next. Screen-specific view models are scoped to their
 * own entry and are discarded once that entry is popped.
 */
package com.selmenia.alifbeekids.ui.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.selmenia.alifbeekids.datamodule.common.ActivityScreenMode
import com.selmenia.alifbeekids.datamodule.common.SignInType
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.fadeComposable
import com.selmenia.alifbeekids.ui.popBackStackOrFinishAct
import com.selmenia.alifbeekids.ui.route.NavAfterLock
import com.selmenia.alifbeekids.ui.route.Route
import com.selmenia.alifbeekids.ui.screens.settings.ChangePasswordScreen
import com.selmenia.alifbeekids.ui.screens.settings.ManageSubsScreen
import com.selmenia.alifbeekids.ui.screens.settings.MoreByAlifBeeScreen
import com.selmenia.alifbeekids.ui.screens.settings.ParentLockScreen
import com.selmenia.alifbeekids.ui.screens.settings.PodcastScreen
import com.selmenia.alifbeekids.ui.screens.settings.ProfileScreen
import com.selmenia.alifbeekids.ui.screens.settings.TestUserGameScreen
import com.selmenia.alifbeekids.ui.screens.settings.account.AccountButtons
import com.selmenia.alifbeekids.ui.screens.settings.account.AccountScreen
import com.selmenia.alifbeekids.ui.screens.settings.addChild.AddChildScreen
import com.selmenia.alifbeekids.ui.screens.settings.childrenProgress.ChildrenProgressScreen
import com.selmenia.alifbeekids.ui.screens.settings.customizeCurriculum.CustomizeCurriculumScreen
import com.selmenia.alifbeekids.ui.screens.settings.editChild.EditChildScreen
import com.selmenia.alifbeekids.ui.screens.settings.manageDownloads.ManageDownloadsScreen
import com.selmenia.alifbeekids.ui.screens.settings.musicSelect.MusicSettingsScreen
import com.selmenia.alifbeekids.ui.screens.settings.parentArea.ParentAreaScreen
import com.selmenia.alifbeekids.ui.screens.settings.payment.PaymentScreen
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.AddChildViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePasswordViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.EditChildViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ManageDownloadViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MoreByAlifBeeViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MusicSettingsViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentContract
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PodcastViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsViewModel
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.WorkingSheetsViewModel
import com.selmenia.alifbeekids.ui.screens.settings.workingSheets.WorkingSheetsScreen
import com.selmenia.alifbeekids.ui.slideComposable
import com.selmenia.alifbeekids.ui.utils.ignoredSystemBarsPadding
import com.selmenia.alifbeekids.utils.getDeviceId

/**
 * Adds the graph to the builder. contentPadding passes through ignoredSystemBarsPadding before
 * reaching every screen except the lock and the two test games. spotlightState goes only to Home,
 * ChildrenProgress and Account. isRtlDirection sets the direction of slideComposable transitions;
 * the three fadeComposable destinations do not take it. goToTestActivity is invoked only from the
 * Account screen's Test button.
 */
fun NavGraphBuilder.parentAreaDest(
    navController: NavHostController,
    contentPadding: PaddingValues,
    goToTestActivity: () -> Unit,
    spotlightState: ComposeSpotlightState,
    isRtlDirection: Boolean,
) {
    // Navigating to Route.ParentsArea itself lands on the lock with navAfterLock = Home, so
    // unlocking just shows the settings home.
    navigation<Route.ParentsArea>(
        startDestination = Route.ParentsArea.Lock(navAfterLock = NavAfterLock.Home),
    ) {
        // The lock's ParentLockViewModel has no owner argument, so it belongs to the lock entry
        // and is cleared when goToNextScreen pops that entry.
        slideComposable<Route.ParentsArea.Lock>(isRtlDirection) { navBackStackEntry ->
            val viewModel = hiltViewModel<ParentLockViewModel>()
            // The decoded route is kept whole because the same object later serves as the popUpTo
            // target that removes this exact lock entry.
            val lock = navBackStackEntry.toRoute<Route.ParentsArea.Lock>()
            val navAfterLock = lock.navAfterLock
            // LaunchedEffect(Unit) runs once each time the destination enters composition and is
            // not restarted on recomposition, so the screen-name report is not sent again on every
            // state change.
            LaunchedEffect(Unit) {
                ParentLockScreenReport(viewModel).sendScreenName()
            }
            // goToNextScreen first replaces the lock with Home and then pushes the follow-up
            // chosen by navAfterLock on top of Home. Back from, for example, Payment therefore
            // returns to Home. Swapping these two steps would put the follow-up under Home.
            ParentLockScreen(
                state = viewModel.uiState.collectAsState().value,
                flow = viewModel.effect,
                onEventSent = viewModel::setEvent,
                goToNextScreen = { childId ->
                    navController.navigate(Route.ParentsArea.Home) {
                        // Inclusive removes the lock screen before Home is pushed. Back from
                        // Home therefore does not reopen the lock.
                        popUpTo(lock) { inclusive = true }
                    }
                    when (navAfterLock) {
                        NavAfterLock.Payment -> {
                            navController.navigate(Route.ParentsArea.Payment)
                        }

                        // Home and ChangeSelectedChild push nothing extra, so the user stays on
                        // the Home just navigated to.
                        NavAfterLock.Home -> {}

                        NavAfterLock.AddChild -> {
                            navController.navigate(Route.ParentsArea.AddChild)
                        }

                        NavAfterLock.EditChild -> {
                            // Only this branch uses the childId handed back by the lock screen; it
                            // becomes the EditChild route argument.
                            navController.navigate(Route.ParentsArea.EditChild(childId))
                        }

                        NavAfterLock.ChangeSelectedChild -> {}

                        NavAfterLock.CustomizeCurriculum -> {
                            navController.navigate(Route.ParentsArea.CustomizeCurriculum)
                        }

                        NavAfterLock.ManageDownloads -> {
                            navController.navigate(Route.ParentsArea.ManageDownloads)
                        }

                        NavAfterLock.Worksheets -> {
                            navController.navigate(Route.ParentsArea.WorkSheets)
                        }

                        NavAfterLock.MusicSetting -> {
                            navController.navigate(Route.ParentsArea.MusicSettings)
                        }
                    }
                },
                onBack = navController.popBackStackOrFinishAct(),
                onSelectedChildChanged = {
                    navController.navigate(Route.Syllabus) {
                        // Inclusive popUpTo Syllabus removes the existing Syllabus entry and
                        // everything above it, this whole parent graph included, before a fresh
                        // Syllabus is pushed, so the child screen restarts from a new Syllabus
                        // entry.
                        popUpTo(Route.Syllabus) { inclusive = true }
                    }
                }
            )
        }
        // Home, ChildrenProgress and Account use fadeComposable, while every other destination
        // here slides in the direction set by isRtlDirection.
        fadeComposable<Route.ParentsArea.Home> { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            // The graph's back-stack entry is looked up once per parentRoute and remembered.
            // getBackStackEntry throws if that entry is not on the stack, which holds while this
            // destination sits inside the graph.
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            // Passing the graph entry as owner makes this SettingsViewModel the same instance that
            // the other graph destinations request, so events sent here are visible to them.
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            LaunchedEffect(Unit) {
                ParentAreaScreenReport(viewModel).sendScreenName()
            }
            // isPremium is collected on its own beside uiState, so a change to either value
            // recomposes this screen.
            val isPremium = viewModel.isPremium.collectAsState().value
            val uiState = viewModel.uiState.collectAsState().value
            ParentAreaScreen(
                state = uiState,
                onEventSent = viewModel::setEvent,
                effectFlow = viewModel.effect,
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                isPremium = isPremium,
                spotlightState = spotlightState,
                onAccountButtonClicked = { accountButtons ->
                    when (accountButtons) {
                        AccountButtons.Payment -> {
                            navController.navigate(Route.ParentsArea.Payment)
                        }

                        AccountButtons.Curriculum -> {
                            navController.navigate(Route.ParentsArea.CustomizeCurriculum)
                        }

                        AccountButtons.Child -> {
                            // selectedChildId comes from the uiState captured at the latest
                            // composition, so the child edited is the one shown when the button
                            // was drawn.
                            navController.navigate(Route.ParentsArea.EditChild(uiState.selectedChildId))
                        }

                        AccountButtons.ManageDownloads -> {
                            navController.navigate(Route.ParentsArea.ManageDownloads)
                        }

                        AccountButtons.Worksheets -> {
                            navController.navigate(Route.ParentsArea.WorkSheets)
                        }

                        AccountButtons.Music -> {
                            navController.navigate(Route.ParentsArea.MusicSettings)
                        }

                        AccountButtons.Podcast -> {
                            navController.navigate(Route.ParentsArea.Podcast)
                        }

                        else -> {}
                    }
                },
                onSyllabusNavReset = {
                    navController.navigate(Route.Syllabus) {
                        // Does the same Syllabus reset as the lock screen's
                        // onSelectedChildChanged, here triggered from Home through
                        // onSyllabusNavReset.
                        popUpTo(Route.Syllabus) { inclusive = true }
                    }
                },
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        // Child progress reads the shared SettingsViewModel state directly and navigates nowhere
        // except back.
        fadeComposable<Route.ParentsArea.ChildrenProgress> { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            LaunchedEffect(Unit) {
                ChildReportScreenReport(viewModel).sendScreenName()
            }
            ChildrenProgressScreen(
                state = viewModel.uiState.collectAsState().value,
                onEventSent = viewModel::setEvent,
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                spotlightState = spotlightState,
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        fadeComposable<Route.ParentsArea.Account> { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            // PaymentViewModel is also scoped to the graph entry, so the instance built here is
            // the one the Payment destination reuses. This is what lets onVoucherCouponSuccess
            // prepare the Payment screen before opening it.
            val paymentViewModel = hiltViewModel<PaymentViewModel>(parentNavBackStackEntry)
            LaunchedEffect(Unit) {
                AccountScreenReport(viewModel).sendScreenName()
            }
            val paymentState = paymentViewModel.uiState.collectAsState().value
            val userDataState = viewModel.userData.collectAsState().value
            // userData and isPremium may be null before loading. With null userData, isAdmin is
            // false, email is empty and signInType falls back to Email; a null isPremium counts as
            // false.
            val isPremiumState = viewModel.isPremium.collectAsState().value
            AccountScreen(
                state = viewModel.uiState.collectAsState().value,
                effectFlow = viewModel.effect,
                onEventSent = viewModel::setEvent,
                isAdmin = userDataState?.isAdmin == true,
                isPremium = isPremiumState == true,
                email = userDataState?.email.orEmpty(),
                signInType = userDataState?.signInType ?: SignInType.Email,
                offerTime = paymentState.offerTime,
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                spotlightState = spotlightState,
                onClick = { accountButtons ->
                    when (accountButtons) {
                        AccountButtons.Payment -> {
                            navController.navigate(Route.ParentsArea.Payment)
                        }

                        AccountButtons.Curriculum -> {
                            navController.navigate(Route.ParentsArea.CustomizeCurriculum)
                        }

                        AccountButtons.ManageDownloads -> {
                            navController.navigate(Route.ParentsArea.ManageDownloads)
                        }

                        // Test leaves the navigation graph entirely and calls the host-supplied
                        // goToTestActivity callback.
                        AccountButtons.Test -> {
                            goToTestActivity()
                        }

                        AccountButtons.Music -> {
                            navController.navigate(Route.ParentsArea.MusicSettings)
                        }

                        AccountButtons.MoreByAlifBee -> {
                            navController.navigate(Route.ParentsArea.MoreByAlifBee)
                        }

                        AccountButtons.Worksheets -> {
                            navController.navigate(Route.ParentsArea.WorkSheets)
                        }

                        AccountButtons.Subscription -> {
                            navController.navigate(Route.ParentsArea.ManageSubs)
                        }

                        AccountButtons.Profile -> {
                            navController.navigate(Route.ParentsArea.Profile)
                        }

                        AccountButtons.Password -> {
                            navController.navigate(Route.ParentsArea.ChangePassword)
                        }

                        // ReportSettings is a destination outside this graph; the false argument
                        // is passed as is.
                        AccountButtons.Report -> {
                            navController.navigate(Route.ReportSettings(false))
                        }

                        AccountButtons.AddChild -> {
                            navController.navigate(Route.ParentsArea.AddChild)
                        }

                        // Sign-out opens the intro start and pops Syllabus and everything above
                        // it, so Back from the intro cannot return to the signed-in screens.
                        AccountButtons.SignOut -> {
                            navController.navigate(Route.Intro.Start) {
                                popUpTo(Route.Syllabus) { inclusive = true }
                            }
                        }

                        else -> {}
                    }
                },
                onChildClick = { childId ->
                    navController.navigate(Route.ParentsArea.EditChild(childId))
                },
                onVoucherCouponSuccess = {
                    paymentViewModel.setEvent(PaymentContract.Event.OnVoucherResetPackages)
                    navController.navigate(Route.ParentsArea.Payment)
                },
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        // EditChild combines its own EditChildViewModel for the form with the shared
        // SettingsViewModel for sign-out, the children list and the Syllabus reset.
        slideComposable<Route.ParentsArea.EditChild>(isRtlDirection) { navBackStackEntry ->
            val context = LocalContext.current
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            // Without an owner argument, this view model lives only as long as the EditChild
            // entry, so each visit starts from a fresh form.
            val viewModel = hiltViewModel<EditChildViewModel>()
            val parentViewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            LaunchedEffect(Unit) {
                // collectEditChildProfileEffects runs inside the effect's coroutine, which is
                // cancelled when EditChild leaves composition.
                collectEditChildProfileEffects(parentViewModel, navController)
            }
            // Back and finish both use a callback computed once during composition from
            // popBackStackOrFinishAct(). resetSyllabus sends GetChildren before
            // SetShouldResetSyllabusNav, so the shared model is asked to refresh the children
            // before it marks the Syllabus for reset.
            EditChildScreen(
                state = viewModel.uiState.collectAsState().value,
                sharedViewModelState = parentViewModel.uiState.collectAsState().value,
                effectFlow = viewModel.effect,
                onEventSent = viewModel::setEvent,
                onBackClicked = navController.popBackStackOrFinishAct(),
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                onFinish = navController.popBackStackOrFinishAct(),
                logoutCase = {
                    parentViewModel.setEvent(SettingsContract.Event.OnSignOutClicked(getDeviceId(context)))
                },
                resetSyllabus = {
                    parentViewModel.setEvent(SettingsContract.Event.GetChildren)
                    parentViewModel.setEvent(SettingsContract.Event.SetShouldResetSyllabusNav)
                },
            )
        }

        // AddChild keeps its form in a destination-scoped AddChildViewModel. After a child is
        // added, it asks the shared model for the children again so Home and Account can list the
        // new child.
        slideComposable<Route.ParentsArea.AddChild>(isRtlDirection) { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<AddChildViewModel>()
            val parentViewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            LaunchedEffect(Unit) {
                trackAddChildScreen(parentViewModel)
            }
            AddChildScreen(
                state = viewModel.uiState.collectAsState().value,
                effectFlow = viewModel.effect,
                onEventSent = viewModel::setEvent,
                onChildAdded = {
                    parentViewModel.setEvent(SettingsContract.Event.GetChildren)
                },
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        // Profile shows shared user data with the same null fallbacks as Account: email empty,
        // signInType Email and non-premium until loaded.
        slideComposable<Route.ParentsArea.Profile>(isRtlDirection) { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            LaunchedEffect(Unit) {
                trackProfileScreen(viewModel)
            }
            val userDataState = viewModel.userData.collectAsState().value
            val isPremiumState = viewModel.isPremium.collectAsState().value
            ProfileScreen(
                state = viewModel.uiState.collectAsState().value,
                onEventSent = viewModel::setEvent,
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                isPremium = isPremiumState == true,
                email = userDataState?.email.orEmpty(),
                signInType = userDataState?.signInType ?: SignInType.Email,
                onManageSubscription = {
                    navController.navigate(Route.ParentsArea.ManageSubs)
                },
                onGoPremium = {
                    navController.navigate(Route.ParentsArea.Payment)
                },
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        // No owner entry is requested here, so MoreByAlifBeeViewModel is private to this
        // destination and the entry parameter is not used.
        slideComposable<Route.ParentsArea.MoreByAlifBee>(isRtlDirection) {
            val viewModel = hiltViewModel<MoreByAlifBeeViewModel>()
            LaunchedEffect(Unit) {
                trackMoreByAlifBeeScreen(viewModel)
            }
            MoreByAlifBeeScreen(
                state = viewModel.uiState.collectAsState().value,
                effectFlow = viewModel.effect,
                onEventSent = viewModel::setEvent,
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        // The months value shown on the subscription screen comes from the shared model's period
        // flow, not from uiState.
        slideComposable<Route.ParentsArea.ManageSubs>(isRtlDirection) { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            LaunchedEffect(Unit) {
                trackManageSubscriptionScreen(viewModel)
            }
            ManageSubsScreen(
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                state = viewModel.uiState.collectAsState().value,
                months = viewModel.period.collectAsState().value,
                onEventSent = viewModel::setEvent,
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        // Payment renders from the graph-scoped PaymentViewModel, which Account may already have
        // sent OnVoucherResetPackages. The shared SettingsViewModel only receives analytics and
        // the after-payment event.
        slideComposable<Route.ParentsArea.Payment>(isRtlDirection) { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            val paymentViewModel = hiltViewModel<PaymentViewModel>(parentNavBackStackEntry)
            val context = LocalContext.current
            LaunchedEffect(Unit) {
                // The purchase helper is set up once each time this destination enters
                // composition, using the shared payment view model and the current Android
                // context.
                PaymentHelperInit(paymentViewModel, context).initPurchaseHelper()
            }
            PaymentScreen(
                uiState = paymentViewModel.uiState.collectAsState().value,
                effectFlow = paymentViewModel.effect,
                onEvent = paymentViewModel::setEvent,
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                onOpenTermsOfService = {
                    navController.navigate(Route.TermsOfService)
                },
                onOpenPrivacyPolicy = {
                    navController.navigate(Route.PrivacyPolicy)
                },
                onPurchaseSuccess = { isOfferScreen ->
                    if (isOfferScreen) {
                        // The screen name sent after a successful purchase depends on
                        // isOfferScreen: packagesOfferScreen for the offer screen, packagesScreen
                        // otherwise.
                        viewModel.sendFirebaseScreenNames("packagesOfferScreen")
                    } else {
                        viewModel.sendFirebaseScreenNames("packagesScreen")
                    }
                },
                onAfterPayment = {
                    viewModel.setEvent(SettingsContract.Event.OnAfterPayment)
                },
                onBack = navController.popBackStackOrFinishAct(),
            )
        }

        // Downloads are handled by a destination-scoped ManageDownloadViewModel, while the shared
        // model takes the Syllabus reset and the game to test.
        slideComposable<Route.ParentsArea.ManageDownloads>(isRtlDirection) { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            val manageDownloadViewModel = hiltViewModel<ManageDownloadViewModel>()
            LaunchedEffect(Unit) {
                ManageDownloadScreenReport(manageDownloadViewModel).sendScreenName()
            }
            ManageDownloadsScreen(
                state = manageDownloadViewModel.uiState.collectAsState().value,
                effectFlow = manageDownloadViewModel.effect,
                onEventSent = manageDownloadViewModel::setEvent,
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                resetSyllabus = {
                    viewModel.setEvent(SettingsContract.Event.SetShouldResetSyllabusNav)
                },
                onBackClicked = navController.popBackStackOrFinishAct(),
                playGame = { subCatAct ->
                    viewModel.setEvent(SettingsContract.Event.SetUserTestGame(subCatAct))
                    if (subCatAct.screenMode == ActivityScreenMode.Portrait) {
                        // SetUserTestGame goes to the shared model before navigating, because the
                        // test-game destinations read the game from that model's uiState. Any
                        // screenMode other than Portrait opens the landscape route.
                        navController.navigate(Route.ParentsArea.PortraitUserTestGame)
                    } else {
                        navController.navigate(Route.ParentsArea.LandscapeUserTestGame)
                    }
                },
            )
        }

        // The portrait and landscape test-game destinations differ only in portraitGame. Neither
        // sends a screen report.
        slideComposable<Route.ParentsArea.PortraitUserTestGame>(isRtlDirection) { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            // Music is enabled only when userData is loaded and withoutMusic is false. A null
            // userData gives false, and withoutMusic = true also gives false.
            val userDataState = viewModel.userData.collectAsState().value
            TestUserGameScreen(
                state = viewModel.uiState.collectAsState().value,
                isEnableMusic = userDataState?.let { !it.withoutMusic } ?: false,
                isPremium = viewModel.isPremium.collectAsState().value,
                portraitGame = true,
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        // Landscape variant of the test game, reading the same shared state as the portrait one.
        slideComposable<Route.ParentsArea.LandscapeUserTestGame>(isRtlDirection) { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            val userDataState = viewModel.userData.collectAsState().value
            TestUserGameScreen(
                state = viewModel.uiState.collectAsState().value,
                isEnableMusic = userDataState?.let { !it.withoutMusic } ?: false,
                isPremium = viewModel.isPremium.collectAsState().value,
                portraitGame = false,
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        // When music settings change children's data, onShouldUpdateChildren asks the shared model
        // to check the children's progress. Saving then leaves the screen through the same back
        // callback as the Back button.
        slideComposable<Route.ParentsArea.MusicSettings>(isRtlDirection) { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            val musicSettingsViewModel = hiltViewModel<MusicSettingsViewModel>()
            LaunchedEffect(Unit) {
                MusicOptInScreenReport(musicSettingsViewModel).sendScreenName()
            }
            MusicSettingsScreen(
                state = musicSettingsViewModel.uiState.collectAsState().value,
                flow = musicSettingsViewModel.effect,
                onEventSent = musicSettingsViewModel::setEvent,
                onShouldUpdateChildren = {
                    viewModel.setEvent(SettingsContract.Event.CheckUpdateChildrenProgress)
                },
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                resetSyllabus = {
                    viewModel.setEvent(SettingsContract.Event.SetShouldResetSyllabusNav)
                },
                onBackClicked = navController.popBackStackOrFinishAct(),
                onMusicUpdated = navController.popBackStackOrFinishAct()
            )
        }

        // Follows the same pattern as music settings: a destination-scoped
        // CustomizeCurriculumViewModel, progress-check and Syllabus-reset events sent to the
        // shared model, and a return to the previous screen once the curriculum is saved.
        slideComposable<Route.ParentsArea.CustomizeCurriculum>(isRtlDirection) { navBackStackEntry ->
            val parentRoute = navBackStackEntry.toRoute<Route.ParentsArea>()
            val parentNavBackStackEntry = remember(parentRoute) { navController.getBackStackEntry(parentRoute) }
            val viewModel = hiltViewModel<SettingsViewModel>(parentNavBackStackEntry)
            val customizeCurriculumViewModel = hiltViewModel<CustomizeCurriculumViewModel>()
            LaunchedEffect(Unit) {
                CustomizeCurriculumScreenReport(customizeCurriculumViewModel).sendScreenName()
            }
            CustomizeCurriculumScreen(
                state = customizeCurriculumViewModel.uiState.collectAsState().value,
                effectFlow = customizeCurriculumViewModel.effect,
                onEventSent = customizeCurriculumViewModel::setEvent,
                onShouldUpdateChildren = {
                    viewModel.setEvent(SettingsContract.Event.CheckUpdateChildrenProgress)
                },
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                resetSyllabus = {
                    viewModel.setEvent(SettingsContract.Event.SetShouldResetSyllabusNav)
                },
                onBackClicked = navController.popBackStackOrFinishAct(),
                onCurriculumSaved = navController.popBackStackOrFinishAct()
            )
        }

        // Worksheets use only their own WorkingSheetsViewModel, and the entry parameter is not
        // used.
        slideComposable<Route.ParentsArea.WorkSheets>(isRtlDirection) {
            val viewModel = hiltViewModel<WorkingSheetsViewModel>()
            LaunchedEffect(Unit) {
                WorkingSheetsScreenReport(viewModel).sendScreenName()
            }
            // The collected pair carries the user token in first and the worksheet page URL in
            // second, and both go straight to the screen.
            val workingSheetsPair = viewModel.tokenAndWorksheetUrl.collectAsState().value
            WorkingSheetsScreen(
                userLang = viewModel.uiState.collectAsState().value.userLang,
                userToken = workingSheetsPair.first,
                pageUrl = workingSheetsPair.second,
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        // Finishing a password change and pressing Back both leave the screen the same way.
        slideComposable<Route.ParentsArea.ChangePassword>(isRtlDirection) {
            val viewModel = hiltViewModel<ChangePasswordViewModel>()
            LaunchedEffect(Unit) {
                ChangePasswordScreenReport(viewModel).sendScreenName()
            }
            ChangePasswordScreen(
                state = viewModel.uiState.collectAsState().value,
                effectFlow = viewModel.effect,
                onEventSent = viewModel::setEvent,
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                onDone = navController.popBackStackOrFinishAct(),
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }

        // Podcast has its own view model and passes no effect flow to its screen.
        slideComposable<Route.ParentsArea.Podcast>(isRtlDirection) {
            val viewModel = hiltViewModel<PodcastViewModel>()
            LaunchedEffect(Unit) {
                PodcastScreenReport(viewModel).sendScreenName()
            }
            PodcastScreen(
                state = viewModel.uiState.collectAsState().value,
                onEventSent = viewModel::setEvent,
                contentPadding = ignoredSystemBarsPadding(contentPadding),
                onBackClicked = navController.popBackStackOrFinishAct(),
            )
        }
    }
}
