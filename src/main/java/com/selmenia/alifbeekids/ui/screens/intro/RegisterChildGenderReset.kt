/*
 * Suspend function object that resets the gender of the RegisterChild it holds to GenderEnum.Non,
 * mutating that instance in place.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import kotlinx.coroutines.CoroutineScope

internal class RegisterChildGenderReset(
    private val registerChild: RegisterChild,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        registerChild.gender = GenderEnum.Non
    }
}
