/*
 * Renders a lazy-list row with a gender picker bound to the shared child state, and recomputes a
 * shared dirty flag whenever a gender is picked.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.ChildGender

/** List item for choosing the child's gender. */
internal class EditChildScreenGenderItem(private val child: ChildResponse,
                                         private val childState: MutableState<ChildResponse>,
                                         private val dataChanged: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ChildGender(
            modifier = Modifier.padding(top = 16.dp),
            selectedGender = childState.value.gender,
            onGenderSelect = ::onGenderChanged
        )
    }

    /**
     * Writes a copied child with the new gender into the state first, then compares that with the
     * original child; with other fields unchanged, picking the original gender again resets
     * dataChanged to false when ChildResponse compares by value.
     */
    private fun onGenderChanged(gender: GenderEnum) {
        childState.value = childState.value.copy(gender = gender)
        dataChanged.value = childState.value != child
    }
}
