/*
 * Declares empty event and effect hierarchies and a single stateless State object for a screen
 * contract.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import com.selmenia.alifbeekids.ui.base.UiEffect
import com.selmenia.alifbeekids.ui.base.UiEvent
import com.selmenia.alifbeekids.ui.base.UiState

class GeneralContract {

    internal sealed class Event : UiEvent {

    }

    internal data object State : UiState {

    }

    internal sealed class Effect : UiEffect {

    }
}
