/*
 * Draws the body of a sub-category screen as a callable object: the constructor captures the data,
 * colours and callbacks, and invoke lays them out inside a BoxWithConstraints scope. The
 * background paints the solid bgColor first and the shader brush over it. While loading is
 * reported, shimmer placeholders take the place of content; otherwise a LazyColumn shows one row
 * per sub-category, built by SubCategoryScreenContentItemContent. A back button and category title
 * row is drawn on top in both cases.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.ui.common.CircleButton
import com.selmenia.alifbeekids.ui.common.ScreenSizeType
import com.selmenia.alifbeekids.ui.screens.syllabus.SubCategoryTypeShimmer
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.utils.displayCutoutPadding as utilsDisplayCutoutPadding

/**
 * The colour and RTL fields are MutableState, so reading their values during composition makes the
 * screen recompose when they change.
 */
@OptIn(ExperimentalFoundationApi::class)
class SubCategoryScreenContentBoxLambda(
    private val brush: ShaderBrush,
    private val bgColor: MutableState<Color>,
    private val loadingState: SyllabusContract.FetchState.IsLoading?,
    private val subCats: List<SubCategory>,
    private val categoryType: CategoryTypeEnum,
    private val reachedPathIndex: Int,
    private val lazyListPrefetchStrategy: LazyListPrefetchStrategy,
    private val onActivityClick: (SubCatAct) -> Unit,
    private val wavyBgColor: MutableState<Color>,
    private val onBackClick: () -> Unit,
    private val categoryName: String,
    private val isRtl: MutableState<Boolean>
) {
    /**
     * Each call copies the constructor fields into locals and then composes a single full-size
     * Box.
     */
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope, screenType: ScreenSizeType) {
        val cte = categoryType
        val list = subCats
        val loading = loadingState
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = bgColor.value)
                .background(brush = this.brush)
        ) {
            // A null loading state counts as not loading, so the list branch runs even when no
            // fetch state exists.
            if (loading != null && loading.isLoading) {
                Column(
                    modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center
                ) {
                    // For Free categories this shimmer gets 100dp top and 20dp bottom padding, and
                    // a second shimmer follows. Other categories get one unpadded shimmer.
                    SubCategoryTypeShimmer(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = if (cte == CategoryTypeEnum.Free) 100.dp else 0.dp,
                                bottom = if (cte == CategoryTypeEnum.Free) 20.dp else 0.dp
                            ),
                        screenType, categoryType = cte
                    )
                    // Because the column uses Arrangement.Center, the shimmers are centred
                    // vertically as a group.
                    if (cte == CategoryTypeEnum.Free) SubCategoryTypeShimmer(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp),
                        screenType, categoryType = cte
                    )
                }
            } else {
                // A single sub-category is centred. With two or more, items pack against the
                // bottom edge. With zero items the column is empty.
                val verticalArrangement =
                    if (list.size == 1) Arrangement.Center else Arrangement.Bottom
                LazyColumn(
                    modifier = Modifier.fillMaxSize(), verticalArrangement = verticalArrangement
                ) {
                    // The item renderer is created once per content lambda, and the same instance
                    // is reused for every index.
                    val itemContent = SubCategoryScreenContentItemContent(
                        list, cte, list, brush, bgColor, wavyBgColor,
                        reachedPathIndex, lazyListPrefetchStrategy, screenType, onActivityClick
                    )
                    // Rows are created lazily by index, so only the visible sub-categories are
                    // composed.
                    items(list.size) { index -> itemContent(this, index) }
                }
            }
            // This Row is the last child of the Box, so it draws above the list or shimmer. It
            // receives start 20dp and top 16dp padding through the display-cutout helper.
            Row(
                modifier = Modifier
                    .utilsDisplayCutoutPadding(PaddingValues(start = 20.dp, top = 16.dp)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // When isRtl is true the icon is rotated 180 degrees, so the arrow mirrors for
                // right-to-left layouts.
                CircleButton(
                    modifier = Modifier.rotate(if (isRtl.value) 180f else 0f),
                    icon = painterResource(R.drawable.ic_back),
                    onClick = onBackClick
                )
                // The modifier order matters: the outer 24dp start padding leaves an uncoloured
                // gap after the button, the background forms a dusk60 pill, and the inner padding
                // sets the text's inset inside that pill.
                Text(
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .background(
                            color = LocalCustomColors.current.dusk60, shape = CircleShape
                        )
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    text = categoryName,
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.surface
                )

            }
        }
    }
}
