/*
 * Draws a horizontal, scrollable strip of a parent's children as tappable avatar tiles, followed
 * by an "add" tile while there is room for more. The caller supplies the child list and two
 * callbacks. AccountChildren copies the list, appends a placeholder entry when fewer than five
 * children exist, and then renders each entry in a LazyRow. A check on childId decides whether an
 * entry draws the add tile or a child tile, and taps go to onAddChildClicked or to onChildClicked
 * with the child's id. No state is held, so the list is rebuilt on every recomposition, and two
 * previews show the empty case and the full case.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.utils.clickableSound

/**
 * Every parameter has a default, so a caller can pass only a modifier; the callbacks then do
 * nothing and the strip shows just the add tile.
 */
@Composable
fun AccountChildren(
    modifier: Modifier = Modifier,
    list: List<ChildResponse> = listOf(),
    onChildClicked: (Long) -> Unit = {},
    onAddChildClicked: () -> Unit = {}
) {
    Row(modifier.fillMaxWidth()) {
        // The placeholder is appended to this copy, so the caller's list is never changed.
        val finalList = ArrayList<ChildResponse>()
        finalList.addAll(list)
        // An entry with id -1 stands for the "add child" tile, shown while fewer than 5 children exist
        if (list.size < 5) {
            // Example: with 3 children, finalList has 4 entries and the last one is the add tile.
            // With 5 children, finalList has 5 entries and no add tile. The placeholder's name,
            // gender and numeric fields are never read, because the branch below draws fixed
            // content for it.
            finalList.add(
                ChildResponse(
                    -1,
                    "",
                    GenderEnum.Non,
                    Pair(0, 0),
                    0,
                    0,
                    0
                )
            )
        }

        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Items are addressed by index with no keys, so each tile's identity in the row
            // depends only on its position.
            items(finalList.size) { index ->
                val child = finalList[index]
                // The comparison uses -1L because childId is a Long, the same type that
                // onChildClicked receives.
                if (child.childId == -1L) {
                    // The clip is applied before clickableSound, so the pressed area follows the
                    // rounded corners. The padding is applied after it, so the 4dp margin is still
                    // part of the tap target.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickableSound {
                                onAddChildClicked()
                            }
                            .padding(
                                vertical = 4.dp,
                                horizontal = 4.dp
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The 56dp circular background matches the 56dp child avatars, so the add
                        // tile lines up with the real children.
                        Box(
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                                .background(
                                    MaterialTheme.colorScheme.surfaceContainer,
                                    CircleShape
                                )
                                .clip(
                                    CircleShape,
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The icon is 28dp, half the size of the disc, and is centred by the
                            // Box's contentAlignment.
                            Icon(
                                painterResource(R.drawable.ic_add_child_new),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(28.dp)
                                    .height(28.dp),
                                tint = MaterialTheme.colorScheme.secondary
                            )
                        }

                        Text(
                            stringResource(R.string.add),
                            modifier = Modifier
                                .padding(top = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                } else {
                    // Child tiles use the same clip, tap and padding order as the add tile, so
                    // both kinds of tile react to touch in the same way.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickableSound {
                                onChildClicked(child.childId)
                            }
                            .padding(
                                vertical = 4.dp,
                                horizontal = 4.dp
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Any gender other than Male, including GenderEnum.Non, shows the female
                        // icon.
                        Image(
                            painter = painterResource(if (child.gender == GenderEnum.Male) R.drawable.ic_male_child else R.drawable.ic_female_child),
                            contentDescription = null,
                            modifier = Modifier
                                .size(56.dp)
                        )

                        Text(
                            child.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 8.dp,
                                ),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }
        }
    }
}

/**
 * With the default empty list, this preview shows only the add tile.
 */
@Preview(showBackground = true)
@Composable
fun AccountChildrenPreview() {
    AlifBeeKidsTheme {
        AccountChildren(modifier = Modifier)
    }
}

/**
 * Five children reach the limit, so this preview shows no add tile. The repeated id 1 causes no
 * clash because items are indexed by position.
 */
@Preview(showBackground = true)
@Composable
fun Account5ChildrenPreview() {
    val list = listOf(
        ChildResponse(
            1,
            "sdvsd",
            GenderEnum.Male,
            4 to 4,
            30,
            500,
            500
        ),
        ChildResponse(
            1,
            "sdvsd",
            GenderEnum.Female,
            4 to 4,
            30,
            500,
            500
        ),
        ChildResponse(
            1,
            "sdvsd",
            GenderEnum.Male,
            4 to 4,
            30,
            500,
            500
        ),
        ChildResponse(
            1,
            "sdvsd",
            GenderEnum.Female,
            4 to 4,
            30,
            500,
            500
        ),
        ChildResponse(
            1,
            "sdvsd",
            GenderEnum.Female,
            4 to 4,
            30,
            500,
            500
        )
    )
    // This call is not wrapped in AlifBeeKidsTheme, so the preview draws with MaterialTheme's
    // default colors and typography rather than the app theme.
    AccountChildren(
        list = list,
        onChildClicked = {},
        onAddChildClicked = {}
    )
}
