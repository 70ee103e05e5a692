/*
 * Builds the layered background for one subcategory section of a list: a flat color, a wavy band
 * over it, a shader brush over both, and then inner padding. Sections swap the two colors by index
 * parity, so each wave takes the base color of the section below it. The last section's wave uses
 * its own base color.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory

internal class SubCategoryWavyBackgroundModifier(
    private val index: Int,
    private val subCats: List<SubCategory>,
    private val brush: ShaderBrush,
    private val bgColorState: MutableState<Color>,
    private val wavyBgColorState: MutableState<Color>,
) : (Modifier) -> Modifier {
    /**
     * Colors are read from the two states each time invoke runs, not captured at construction.
     */
    override fun invoke(base: Modifier): Modifier {
        val i = index
        return base
            .background(
                color = if (i % 2 == 0) bgColorState.value else wavyBgColorState.value,
                shape = RectangleShape,
            )
            .background(
                color = if (i % 2 == 0) {
                    // With three sections, index 0 draws a bg base under a wavy-colored wave,
                    // index 1 does the reverse, and index 2, the last, draws bg on bg, so its wave
                    // blends into its base.
                    if (i == subCats.size - 1) bgColorState.value else wavyBgColorState.value
                } else {
                    if (i == subCats.size - 1) wavyBgColorState.value else bgColorState.value
                },
                shape = WavyShape(200.dp, 10.dp),
            )
            .background(brush = brush)
            .padding(
                top = if (i == 0) 100.dp else 20.dp,
                bottom = 20.dp,
            )
    }
}
