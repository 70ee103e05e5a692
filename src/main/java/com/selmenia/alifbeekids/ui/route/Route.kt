/*
 * Declares every navigation destination as a @Serializable type under the sealed Route interface,
 * so each destination and its constructor arguments get a generated serializer. Each destination
 * also implements one of PortraitRoute, PortraitEdgeToEdgeRoute or LandscapeRoute to tag its kind.
 * Intro, ParentsArea, Syllabus and TestGames are destinations in their own right and also group
 * nested ones.
 */
package com.selmenia.alifbeekids.ui.route

import com.selmenia.alifbeekids.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because it is const, it is a compile-time string that annotation arguments can use.
 */
const val DEEPLINK_BASE = "https://www.kidsapp.example"

/**
 * Entries appear in list order; each route must be a PortraitRoute, as BottomBarRoute's type bound
 * requires, and all three are ParentsArea objects.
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


/**
 * Sealed, so its direct subtypes must be declared in this module and package; Splash serializes
 * deepLinkAction under the key "action" and defaults it to null.
 */
sealed interface Route {

    /**
    * Splash
    */
    @Serializable
    data class Splash (
        @SerialName("action")
        val deepLinkAction: String? = null,
    ): PortraitRoute

    @Serializable
    data object PearsonSplash : PortraitRoute

    /**
     * Intro
     */
    @Serializable
    data object Intro : PortraitRoute {
        @Serializable
        data object Login : PortraitRoute

        @Serializable
        data object Start : PortraitRoute

        @Serializable
        data object Register : PortraitRoute

        @Serializable
        data object RestorePassword : PortraitRoute

        @Serializable
        data object LoginQrCode : PortraitRoute
    }

    /**
     * Onboarding
     */
    @Serializable
    data object OnBoarding : PortraitRoute

    /**
     * Parents Area
     */
    @Serializable
    data object ParentsArea : PortraitRoute {
        @Serializable
        data object Home : PortraitRoute

        @Serializable
        data object Profile : PortraitRoute

        @Serializable
        data object ManageSubs : PortraitRoute

        @Serializable
        data object Account : PortraitRoute

        @Serializable
        data object Podcast : PortraitRoute

        @Serializable
        data object Payment : PortraitRoute

        @Serializable
        data object ChangePassword : PortraitRoute

        @Serializable
        data object ChildrenProgress : PortraitRoute

        @Serializable
        data object MoreByAlifBee : PortraitRoute

        @Serializable
        data object ManageDownloads : PortraitRoute

        @Serializable
        data object WorkSheets : PortraitRoute

        /**
         * ParentsArea mixes kinds: this object is edge-to-edge, while the LandscapeUserTestGame
         * object that follows is landscape.
         */
        @Serializable
        data object PortraitUserTestGame : PortraitEdgeToEdgeRoute

        @Serializable
        data object LandscapeUserTestGame : LandscapeRoute

        @Serializable
        data object CustomizeCurriculum : PortraitRoute

        @Serializable
        data object AddChild : PortraitRoute

        @Serializable
        data object MusicSettings : PortraitRoute

        @Serializable
        data class EditChild(val childId: Long) : PortraitRoute

        /**
         * A landscape route inside the portrait ParentsArea group; childId defaults to 0, so
         * Lock(NavAfterLock.Payment) has childId 0.
         */
        @Serializable
        data class Lock(val navAfterLock: NavAfterLock, val childId: Long = 0) : LandscapeRoute

    }

    @Serializable
    data object Syllabus : LandscapeRoute {
        @Serializable
        data object Category : LandscapeRoute

        /**
         * sendCategoryScreen reads isPathCat to choose between pathModeScreen and freeModeScreen.
         */
        @Serializable
        data class SubCategory(val isPathCat: Boolean) : LandscapeRoute

        /**
         * Media, LandscapeGame and PortraitGame all take the same two required flags, fromSubCat
         * and isPathCat.
         */
        @Serializable
        data class Media(val fromSubCat: Boolean, val isPathCat: Boolean) : LandscapeRoute

        @Serializable
        data class LandscapeGame(val fromSubCat: Boolean, val isPathCat: Boolean) : LandscapeRoute

        /**
         * Takes the same arguments as LandscapeGame but is tagged PortraitEdgeToEdgeRoute instead
         * of LandscapeRoute.
         */
        @Serializable
        data class PortraitGame(val fromSubCat: Boolean, val isPathCat: Boolean) : PortraitEdgeToEdgeRoute
    }

    // Like ParentsArea, it holds one edge-to-edge and one landscape test game, plus GamesList.
    @Serializable
    data object TestGames : LandscapeRoute {
        @Serializable
        data object GamesList : LandscapeRoute

        @Serializable
        data object PortraitTestGame : PortraitEdgeToEdgeRoute

        @Serializable
        data object LandscapeTestGame : LandscapeRoute
    }

    @Serializable
    data object PrivacyPolicy : PortraitRoute

    @Serializable
    data object TermsOfService : PortraitRoute

    // fromIntro has no default, so every navigation to this route must supply it.
    @Serializable
    data class ReportSettings(val fromIntro: Boolean) : PortraitRoute
}
