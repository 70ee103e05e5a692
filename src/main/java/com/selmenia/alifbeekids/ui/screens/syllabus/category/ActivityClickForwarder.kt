/*
 * Wraps an activity click callback in an object that relays each clicked activity to it.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct

/**
 * Forwards an activity click to [onActivityClick].
 */
internal class ActivityClickForwarder(
    private val onActivityClick: (SubCatAct) -> Unit,
) : (SubCatAct) -> Unit {
    /**
     * Returns the callback's own result.
     */
    override fun invoke(act: SubCatAct) = onActivityClick(act)
}
