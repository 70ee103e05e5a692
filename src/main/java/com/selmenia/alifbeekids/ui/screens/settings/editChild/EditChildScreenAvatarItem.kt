/*
 * Renders a lazy-list row showing a 120 dp avatar chosen from the child's gender in a shared
 * state.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

/** List item showing the child's avatar, picked by the child's gender. */
internal class EditChildScreenAvatarItem(private val childState: MutableState<ChildResponse>) {
    /**
     * Reads childState.value during composition, so the image recomposes whenever another item
     * writes a new child into the same state.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only Male picks the male drawable; any other value shows the female one, and the null
        // description keeps accessibility services from announcing the image.
        Image(
            painter = painterResource(
                id = if (childState.value.gender == GenderEnum.Male) R.drawable.ic_male_child
                else R.drawable.ic_female_child
            ),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
    }
}
