/*
 * Shows the worksheets page: a top bar above a web view that loads pageUrl with the user's token
 * and language, and a shimmer placeholder while loading. WorkingSheetsScreen sends link clicks to
 * the platform URI handler through openSafeUri and hands everything else to WorkingSheetsContent.
 * The content keeps one isLoaded flag, which the web view's onLoadPage callback writes. That flag
 * drives both the web view's fade-in and whether the shimmer overlay is drawn. When the token or
 * URL is empty, only the shimmer appears and no web view is created.
 */
package com.selmenia.alifbeekids.ui.screens.settings.workingSheets

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.shimmerEffect
import com.selmenia.alifbeekids.ui.common.WebViewCompose
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewDark
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.utils.openSafeUri

@Composable
fun WorkingSheetsScreen(
    userLang: String,
    userToken:String,
    pageUrl: String,
    contentPadding: PaddingValues,
    onBackClicked: () -> Unit
) {
    // The handler is read here during composition, because a CompositionLocal can only be read
    // there; the click lambda captures it for later use.
    val uriHandler = LocalUriHandler.current
    WorkingSheetsContent(
        userToken = userToken,
        userLang = userLang,
        pageUrl = pageUrl,
        contentPadding = contentPadding,
        onBackClicked = onBackClicked,
        onLinkClick = { url -> uriHandler.openSafeUri( url) }
    )
}

@Composable
fun WorkingSheetsContent(
    userToken:String,
    userLang: String,
    pageUrl:String,
    contentPadding: PaddingValues,
    onBackClicked: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
) {
    // Starts false on each new entry into composition and survives recomposition only. onLoadPage
    // stores whatever state the web view reports, so the flag can also fall back to false.
    val isLoaded = remember {
        mutableStateOf(false)
    }
    // Tweens linearly over 300 ms toward 1 when loaded and toward 0 when not. For example, 150 ms
    // after isLoaded turns true the web view is drawn at alpha 0.5.
    val alpha: Float by animateFloatAsState(
        targetValue = if (isLoaded.value) 1f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing,
        ), label = ""
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppTopBar(
            screenTitle = stringResource(R.string.worksheets),
            onBackNavClicked = onBackClicked
        )
        // weight(1f) gives this box all the column height left under the top bar. contentPadding
        // is applied inside that area, so the top bar is not inset by it.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(contentPadding),
            contentAlignment = Alignment.TopCenter
        ) {
            // Either value being empty skips the web view entirely, so no page request is made
            // without both a token and a URL.
            if (userToken.isEmpty() || pageUrl.isEmpty()){
                WorkingSheetsShimmerLayout()
            }else{
                // Web Content
                WebViewCompose(
                    alpha = alpha,
                    token = userToken,
                    pageUrl = pageUrl,
                    language = userLang,
                    onLoadPage = { state -> isLoaded.value = state },
                    onWorkSheetClicked = { url -> onLinkClick(url) },
                )
                // Shimmer Loading Effect
                if (isLoaded.value == false) {
                    // Drawn after the web view in the same Box, so it stacks on top of the fading
                    // page until onLoadPage reports true.
                    WorkingSheetsShimmerLayout()
                }
            }

        }
    }
}

/**
 * Placeholder: a row of two equal-width 58 dp tiles, then a two-column grid of 162 dp tiles, all
 * with 12 dp corners and 16 dp gaps. Colours default to the theme's high surface container tones.
 */
@Composable
private fun WorkingSheetsShimmerLayout(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    effectColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(modifier = Modifier
                .weight(1f)
                .height(58.dp)
                .clip(RoundedCornerShape(12.dp))
                .shimmerEffect(
                    color = color,
                    effectColor = effectColor,
                )
            )
            Box(modifier = Modifier
                .weight(1f)
                .height(58.dp)
                .clip(RoundedCornerShape(12.dp))
                .shimmerEffect(
                    color = color,
                    effectColor = effectColor,
                )
            )
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        ) {
            // A fixed count of six tiles fills three rows of the two-column grid.
            items(6){
                Box(modifier = Modifier
                    .height(162.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .shimmerEffect(
                        color = color,
                        effectColor = effectColor,
                    )
                )
            }
        }

    }
}
/**
 * The token and URL are empty, so both light and dark previews render only the shimmer branch.
 */
@ThemedPreviewDark
@ThemedPreviewLight
@Composable
fun WorkingSheetsScreenPreview() {
    AlifBeeKidsTheme {
        WorkingSheetsScreen(
            userLang = "en",
            userToken = "",
            pageUrl = "",
            contentPadding = PaddingValues(),
            onBackClicked = {},
        )
    }
}
