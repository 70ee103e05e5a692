/*
 * Holds the arguments of one ChildrenProgressContent call. The Compose runtime can invoke this
 * Function2 with a composer and an int to run that content again.
 */
package com.selmenia.alifbeekids.ui.screens.settings.childrenProgress

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.common.HintType

class ChildrenProgressScreenLambda16(val items: List<ChildResponse>, val hintType: HintType, val spotlightState: ComposeSpotlightState, val child: ChildResponse?, val report: ChildReport, val enabled: Boolean, val contentPadding: PaddingValues, val onChildSelected: (ChildResponse?) -> Unit, val onDetailsClick: (ChildResponse) -> Unit, val onHintClick: (HintType) -> Unit, val onDismiss: () -> Unit, val changed: Int, val changed1: Int, val changed2: Int) : Function2<Composer, Int, Unit> {

	// Restarts ChildrenProgressContent with the captured arguments
	override fun invoke(composer: Composer, force: Int) {
		// Every captured value is forwarded in its original order, followed by the composer and
		// force values that the runtime supplies. The changed, changed1 and changed2 fields are
		// passed along as they are.
		recomposeChildrenProgressContent(items, hintType, spotlightState, child, report, enabled, contentPadding, onChildSelected, onDetailsClick, onHintClick, onDismiss, changed, changed1, changed2, composer, force)
	}
}
