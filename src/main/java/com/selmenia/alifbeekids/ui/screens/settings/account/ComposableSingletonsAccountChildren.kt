/*
 * Holds one fixed composable lambda that renders AccountChildren with a hard-coded list of four
 * ChildResponse entries and empty click handlers. This lets the child list be drawn without any
 * loaded data.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

/**
 * Its only member is lambda_1. The lambda takes no parameters and captures nothing. Because it is
 * an object property, it is created once and the same instance is returned each time it is
 * referenced.
 */
internal object ComposableSingletonsAccountChildren {
    val lambda_1: @Composable (() -> Unit) = @Composable {
        // The four entries alternate Male, Female, Male, Female and otherwise repeat the same
        // values: name, image pair (4, 4), version 30 and timestamps 500L. The data differs
        // between items only in gender, and all four share id 1L.
        AccountChildren(
            accountChildren = listOf(
                ChildResponse(
                    id = 1L,
                    name = "sdvsd",
                    gender = GenderEnum.Male,
                    imageDataBankNameId = Pair(
                        first = 4,
                        second = 4,
                    ),
                    imageDataBankVersion = 30,
                    createdAt = 500L,
                    updatedAt = 500L,
                ),
                ChildResponse(
                    id = 1L,
                    name = "sdvsd",
                    gender = GenderEnum.Female,
                    imageDataBankNameId = Pair(
                        first = 4,
                        second = 4,
                    ),
                    imageDataBankVersion = 30,
                    createdAt = 500L,
                    updatedAt = 500L,
                ),
                ChildResponse(
                    id = 1L,
                    name = "sdvsd",
                    gender = GenderEnum.Male,
                    imageDataBankNameId = Pair(
                        first = 4,
                        second = 4,
                    ),
                    imageDataBankVersion = 30,
                    createdAt = 500L,
                    updatedAt = 500L,
                ),
                ChildResponse(
                    id = 1L,
                    name = "sdvsd",
                    gender = GenderEnum.Female,
                    imageDataBankNameId = Pair(
                        first = 4,
                        second = 4,
                    ),
                    imageDataBankVersion = 30,
                    createdAt = 500L,
                    updatedAt = 500L,
                ),
            ),
            onChildClick = {},
            onAddChildClick = {},
        )
    }
}
