/*
 * Holds composable lambdas as properties of singleton objects, so each lambda is built once and
 * reused wherever it is referenced. Several render a shared UI component with fixed sample
 * arguments and empty callbacks, while others supply simple slot content. The bottom sheet lambda
 * takes its body from another lambda in the same object.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.ui.route.bottomBarRoutes

object `ComposableSingletons$AppBottomNavBarKt` {
    /**
     * Uses the first entry of bottomBarRoutes as the current route; first() throws
     * NoSuchElementException if that list is empty.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val route = bottomBarRoutes.first()
        AppBottomNavBar(
            currentRoute = route,
            onNavigate = {},
        )
    }
}

object `ComposableSingletons$AppTopBarKt` {
    /**
     * Draws nothing but takes up a 40 by 40 dp space inside a row.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Box(Modifier.width(40.dp).height(40.dp))
    }

    internal val lambda_2: @Composable () -> Unit = {
        AppTopBar(
            screenTitle = stringResource(R.string.parents_area),
            onBackNavClicked = {}
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
object `ComposableSingletons$BottomSheetKt` {
    internal val lambda_1: @Composable BoxScope.() -> Unit = {}

    internal val lambda_2: @Composable BoxScope.() -> Unit = {
        val contentHeight = 200.dp
        Box(
            Modifier
                .height(contentHeight)
                .background(Color.Gray)
        )
    }

    /**
     * The sheet state is remembered across recompositions, and the sheet body is the 200 dp gray
     * box from lambda_2, read through the object so the same instance is passed each time.
     */
    internal val lambda_3: @Composable () -> Unit = {
        val modalBottomSheetState = androidx.compose.material3.rememberModalBottomSheetState()

        BottomSheet(
            title = "Change Language",
            sheetState = modalBottomSheetState,
            content = `ComposableSingletons$BottomSheetKt`.lambda_2
        )
    }
}

object `ComposableSingletons$ChildGenderKt` {
    internal val lambda_1: @Composable () -> Unit = {
        ChildGender(
            selectedGender = GenderEnum.Female,
            onGenderSelect = {},
            onAnimationEnd = {}
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        ChildGender(
            selectedGender = GenderEnum.Male,
            onGenderSelect = {},
            onAnimationEnd = {}
        )
    }

    /**
     * Passes null so the nullable selectedGender is covered alongside the Female and Male cases
     * above.
     */
    internal val lambda_3: @Composable () -> Unit = {
        ChildGender(
            selectedGender = null,
            onGenderSelect = {},
            onAnimationEnd = {}
        )
    }
}
