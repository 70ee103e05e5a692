/*
 * Shows a paged onboarding flow over every OnBoardingItems entry, with a back arrow, a Next/Get
 * started button and a Skip link. OnBoardingScreen installs the back handler and builds the finish
 * callback, which sends IntroContract.Event.OnBoardingSeen and then calls the caller's onFinished
 * inside clickDelay. OnBoardingScreenContent owns the pager state and a coroutine scope, and its
 * buttons launch animated page scrolls in that scope. Both the last-page button and Skip end the
 * flow through that same finish callback.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.BackHandlerToast
import com.selmenia.alifbeekids.ui.common.CircleButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay

import kotlinx.coroutines.launch

@Composable
fun OnBoardingScreen(
    onEventSent: (event: IntroContract.Event) -> Unit,
    contentPadding: PaddingValues,
    onFinished: () -> Unit = {},
    onBackClicked: () -> Unit,
) {
    val clickDelay = rememberClickDelay()
    BackHandlerToast(onBackClicked)
    OnBoardingScreenContent(
        contentPadding = contentPadding,
        onFinished = remember(onEventSent, clickDelay, onFinished) {
            {
                clickDelay {
                    // The event is sent before onFinished runs, so it goes out before the caller
                    // reacts to the flow ending.
                    onEventSent(IntroContract.Event.OnBoardingSeen)
                    onFinished()
                }
            }
        },
    )
}

@Composable
fun OnBoardingScreenContent(
    contentPadding: PaddingValues,
    onFinished: () -> Unit = {},
) {

    val scope = rememberCoroutineScope()


    // The declaration order of the entries sets the page order, and their count sets the page
    // count.
    val onBoardingItems = OnBoardingItems.entries

    // The page count is given as a lambda, so the pager reads it from the same entries list.
    val pagerState = rememberPagerState(pageCount = { onBoardingItems.size })

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxSize()
            .padding(contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The row has a fixed 44dp height, so showing or hiding the back button does not move the
        // pager below it.
        Row(
            Modifier
                .fillMaxWidth()
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button is hidden on the first page, so the target page computed below never
            // drops under 0.
            if (pagerState.currentPage != 0) {
                CircleButton(
                    Modifier.padding(start = 4.dp),
                    painterResource(R.drawable.ic_back),
                    onClick = {
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    }
                )
            }
        }

        // weight(1f) gives the pager whatever height the header row, button and Skip text leave in
        // the column.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { index ->
            val item = onBoardingItems[index]
            PagerContent(item)
        }

        PressableButton(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = PressableButtonColor.Yellow,
            text = if (pagerState.currentPage == onBoardingItems.lastIndex) {
                stringResource(R.string.get_started)
            } else {
                stringResource(R.string.Next)
            },
            onClick = {
                if (pagerState.currentPage == onBoardingItems.lastIndex) {
                    // On the last page there is no next page, so the press finishes the flow
                    // instead of scrolling.
                    onFinished()
                } else {
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            },
        )

        Text(
            text = stringResource(R.string.skip),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .clip(RoundedCornerShape(20))
                .clickableSound(onClick = { onFinished() })
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )


    }

}

@Composable
fun PagerContent(onBoardingItems: OnBoardingItems) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(onBoardingItems.image),
            contentDescription = "",
            modifier = Modifier.size(320.dp),
        )
        Text(
            text = stringResource(onBoardingItems.desc),
            color = MaterialTheme.colorScheme.onSurface,
            minLines = 4,
            style = MaterialTheme.typography.headlineSmall.copy(textAlign = TextAlign.Center),
        )
    }
}

@ThemedPreviewLight
@Composable
fun OnBoardingScreenContentPreview() {
    AlifBeeKidsTheme {
        // The preview supplies empty padding and keeps the default no-op onFinished, so pressing
        // the buttons only changes pages.
        OnBoardingScreenContent(PaddingValues())
    }
}
