/*
 * Declares the settings screen's contract. State is the immutable snapshot the screen renders,
 * Event lists the inputs the UI sends, FetchState records which request last ran and its error,
 * and Effect holds outputs meant to be consumed once, such as sign-out. State embeds a FetchState
 * value, and the two extension properties inside FetchState reduce any variant to simple loading
 * and loader flags.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.general.ParentArea
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiFetchState
import com.selmenia.alifbeekids.ui.base.UiState
import com.selmenia.alifbeekids.ui.common.ChildrenReports
import com.selmenia.alifbeekids.ui.common.HintType

class SettingsContract {
    /**
     * version has no default, so every construction must pass it. Every other field starts empty,
     * zero or null, and both child id fields start at 0L rather than null.
     */
    data class State(
        val fetchState: FetchState = FetchState.NoFetch,
        val version: String,
        val parentAreaData: List<ParentArea> = listOf(),
        val children: List<ChildResponse> = listOf(),
        val expiryData: String = "",
        val currentLocale: LocaleEnum = LocaleEnum.En,
        val childrenReports: ChildrenReports? = null,
        val selectedReportChildId: Long = 0L,
        val selectedChildId: Long = 0L,
        val selectedChild: ChildResponse? = null,
        val selectedGame: SubCatAct? = null,
        val shouldResetSyllabusNav: Boolean = false,
        val hintType: HintType? = null,
    ) : UiState

    /**
     * Some events carry platform objects (Context, UriHandler) with their data, so the handler
     * gets them with each event; State holds none of them.
     */
    sealed class Event : UiEvent {
        data object FetchInitialParams : Event()
        data object FetchChildren : Event()
        data class OnSignOutClicked(val deviceId: String) : Event()
        data object OnErrorDismissed : Event()
        data class OnChangeLanguage(val newLocale: LocaleEnum) : Event()
        data class SendFirebaseScreenName(val screenName: String) : Event()
        data object OnAfterPayment : Event()
        data object GetChildren : Event()
        data object CheckUpdateChildrenProgress : Event()
        data object SetShouldResetSyllabusNav : Event()
        data class OnShareClicked(val context: Context) : Event()
        data class OnHelpClicked(val uriHandler: UriHandler) : Event()
        data class OnProgressChildClicked(val newChild: ChildResponse) : Event()
        data class SetHintType(val hintType: HintType) : Event()
        data class OnHintClick(val hintType: HintType?) : Event()
        data class SetUserTestGame(val game: SubCatAct) : Event()
    }

    /**
     * Apart from NoFetch and IsLoading, every variant holds only an optional error, so only the
     * variant's type tells which request that error came from.
     */
    sealed class FetchState : UiFetchState() {
        data object NoFetch : FetchState()

        /**
         * Setting isLoading true alone keeps showLoader false, because showLoader defaults to
         * false.
         */
        data class IsLoading(
            val isLoading: Boolean,
            val showLoader: Boolean = false,
            override val error: String? = null,
        ) : FetchState()

        data class FetchInitialParams(
            override val error: String? = null,
        ) : FetchState()

        data class FetchChildren(
            override val error: String? = null,
        ) : FetchState()

        data class SignOut(
            override val error: String? = null,
        ) : FetchState()

        data class AddChild(
            override val error: String? = null,
        ) : FetchState()

        data class UpdateLocale(
            override val error: String? = null,
        ) : FetchState()

        // Only IsLoading carries loading flags; every other state counts as not loading.
        val FetchState.loading: Boolean
            get() = this is IsLoading && this.isLoading

        /**
         * After the is-check smart-casts this to IsLoading, this.showLoader reads the data class
         * field, because a member wins over an extension. The getter therefore does not call
         * itself.
         */
        val FetchState.showLoader: Boolean
            get() = this is IsLoading && this.showLoader
    }

    /**
     * OnHintClicked requires a non-null HintType, while the OnHintClick event accepts null, so
     * null must be handled before this effect is built.
     */
    sealed class Effect : UiEffect {
        data object SignOut : Effect()
        data class OnHintClicked(val hintTypeWas: HintType) : Effect()
    }

}
