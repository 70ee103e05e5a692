/*
 * Renders the landscape syllabus category screen: a Lottie background whose frame range follows an
 * AnimState, with a free-category list, path-category rows, category-type buttons, a premium
 * button and a children panel stacked over it. CategoryScreen is the stateful entry point. It
 * collects one-off effects, shows the limited dialog, and turns the content's callbacks into
 * Events or navigation calls, passing taps through a shared click delay. CategoryScreenContent
 * shows each layer according to animState, and BgLottieAnimation reports when a segment ends. The
 * content's end handler chooses the next AnimState and sends it back through setAnimState, so the
 * order intro, optional transition, then loop comes from animation-end callbacks and not from a
 * timer.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.airbnb.lottie.LottieAnimationView
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryContent
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.ui.common.BackHandlerToast
import com.selmenia.alifbeekids.ui.common.BoxWithConstraintsType
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightTarget
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.common.PressableButton
import com.selmenia.alifbeekids.ui.common.PressableButtonColor
import com.selmenia.alifbeekids.ui.common.SpotLightMessageGravity
import com.selmenia.alifbeekids.ui.route.NavAfterLock
import com.selmenia.alifbeekids.ui.screens.syllabus.LimitedDialog
import com.selmenia.alifbeekids.ui.screens.syllabus.LimitedDialogType
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.AnimState
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Effect
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.State
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLightLandscape
import com.selmenia.alifbeekids.ui.utils.clickableSound
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlin.math.absoluteValue

/**
 * Shared horizontal spacing constants for lazy rows: 16dp content padding on both sides and 12dp
 * or 16dp gaps between items, with the category gap also centring items horizontally.
 */
internal val lazyRowContentPadding = PaddingValues(horizontal = 16.dp)
internal val lazyRowContentArrangement = Arrangement.spacedBy(12.dp)
internal val lazyRowContentModifier = Modifier.fillMaxWidth()
internal val lazyRowCatsArrangement = Arrangement.spacedBy(
    16.dp, Alignment.CenterHorizontally
)

@Composable
fun CategoryScreen(
    state: State,
    effectFlow: Flow<Effect>?,
    onEventSent: (Event) -> Unit,
    isPremium: Boolean,
    spotlightState: ComposeSpotlightState,
    onBackClick: () -> Unit = {},
    onParentAreaClick: () -> Unit = {},
    onGoPremiumClick: () -> Unit = {},
    onSetCategory: (isPremium: Boolean) -> Unit = {},
    onAddChildClick: () -> Unit = {},
    onTimeLimitClick: () -> Unit = {},
    onChildClick: (id: Long) -> Unit = {},
    onGameClicked: (SubCatAct) -> Unit = {},
    onMediaClick: (SubCatAct) -> Unit = {},
    onDeepLinkNavigate: (NavAfterLock) -> Unit,
) {
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; an effectFlow passed on a later recomposition is not collected. A null flow
    // collects nothing.
    LaunchedEffect(Unit) {
        // Each emitted effect first goes through CategoryScreenEffectHandler, which holds the
        // navigation callbacks, and is then handed to CategoryScreenEffectSink as the terminal
        // collector.
        effectFlow?.onEach(CategoryScreenEffectHandler(onDeepLinkNavigate, onSetCategory, onMediaClick, onGameClicked))
            ?.collect(CategoryScreenEffectSink)
    }

    BackHandlerToast(onBackClick)

    // The dialog is shown for any type other than Non. Both dismissing and confirming send
    // ResetLimitedDialogType, so the dialog closes on either path once the state updates.
    if (state.limitedDialogType != LimitedDialogType.Non) LimitedDialog(
        dialogType = state.limitedDialogType,
        childGender = state.selectedChild.gender,
        currentLocale = state.currentLocale,
        onDismissRequest = { onEventSent(Event.ResetLimitedDialogType) },
        onConfirmation = {
            when (state.limitedDialogType) {
                // Only Premium and Time have a confirm action; confirming any other type just
                // resets the dialog.
                LimitedDialogType.Premium -> onGoPremiumClick()
                LimitedDialogType.Time -> onTimeLimitClick()
                else -> Unit
            }
            onEventSent(Event.ResetLimitedDialogType)
        },
    )

    // Every tap-driven callback below is wrapped in this one delay. setAnimState is not wrapped,
    // because it is triggered by animation ends and not by the user.
    val onClick = rememberClickDelay()

    CategoryScreenContent(
        dynamicCategories = state.dynamicCategories,
        pathCategoriesRows = state.pathCategories,
        selectedChild = state.selectedChild,
        currentLocale = state.currentLocale,
        children = state.children,
        isAnyCategoryTypeEmpty = state.isAnyCategoryTypeEmpty,
        categoryType = state.categoryType,
        animState = state.animState,
        hintType = state.hintType,
        spotlightState = spotlightState,
        isPremium = isPremium,
        shouldReverse = state.shouldReverse,
        onGoPremiumClick = { onClick { onGoPremiumClick() } },
        onCategoryClick = { onClick { onEventSent(Event.OnCategoryClick(it)) } },
        onActivityClick = { onClick { onEventSent(Event.OnActivityClick(it)) } },
        onChildClick = { onClick { onChildClick(it) } },
        onAddChildClick = { onClick { onAddChildClick() } },
        onParentAreaClick = { onClick { onParentAreaClick() } },
        onHintClick = { onClick { onEventSent(Event.OnHintClick) } },
        onCategoryTypeClick = {
            if (it != state.categoryType) onClick {
                // The check sits outside onClick, so tapping the already selected type sends no
                // event and does not use up the click delay.
                onEventSent(Event.OnCategoryTypeClick(it))
            }
        },
        setAnimState = {
            if (it != state.animState) {
                // Sends only real changes, so an end callback that reports the current state does
                // not produce a duplicate SetAnimState event.
                onEventSent(Event.SetAnimState(it))
            }
        },
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CategoryScreenContent(
    dynamicCategories: List<CategoryContent.DynamicCategory>,
    pathCategoriesRows: List<CategoryContent.PathContent>,
    selectedChild: ChildResponse,
    isPremium: Boolean,
    currentLocale: LocaleEnum,
    children: List<ChildResponse>,
    categoryType: CategoryTypeEnum,
    isAnyCategoryTypeEmpty: Boolean,
    animState: AnimState,
    spotlightState: ComposeSpotlightState,
    hintType: HintType? = null,
    shouldReverse: Boolean = false,
    onGoPremiumClick: () -> Unit = {},
    onCategoryClick: (Category) -> Unit = {},
    onActivityClick: (SubCatAct) -> Unit = {},
    onChildClick: (id: Long) -> Unit = {},
    onAddChildClick: () -> Unit = {},
    onParentAreaClick: () -> Unit = {},
    onHintClick: () -> Unit = {},
    onCategoryTypeClick: (CategoryTypeEnum) -> Unit = {},
    setAnimState: (AnimState) -> Unit = {},
) {

    // Initialised from the first composition's values and remembered without keys, so later
    // changes to animState or isAnyCategoryTypeEmpty do not reset it; only the background's end
    // callback updates it. For example, a screen that opens in Intro keeps the buttons hidden
    // until the intro segment finishes.
    var showCategoryButton by remember {
        mutableStateOf(animState != AnimState.Intro && !isAnyCategoryTypeEmpty)
    }

    val layoutDirection = LocalLayoutDirection.current
    // Captured once at first composition; the slide directions below keep this value even if the
    // layout direction changes later.
    val isRtl by remember { mutableStateOf(layoutDirection == LayoutDirection.Rtl) }
    val density = LocalDensity.current

    val configuration = LocalConfiguration.current
    // In portrait the screen draws only a background-coloured box and returns early. The hint
    // effect, the spotlight click wiring and the background animation are never set up in that
    // case.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        Box(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        )
        return
    }

    // Remembered once and handed to the free-category list so that up to 5 items of nested lazy
    // lists are prefetched.
    val strategy = remember { LazyListPrefetchStrategy(nestedPrefetchItemCount = 5) }

    // The two targets have the same shape but are separate instances, so the spotlight can point
    // at the free button or the path button independently; both are passed to
    // CategoryScreenAnimatedContent.
    val freeCatSpotlight = remember {
        ComposeSpotlightTarget.Rounded(bottomRight = 20.dp, bottomLeft = 20.dp)
    }

    val pathCatSpotlight = remember {
        ComposeSpotlightTarget.Rounded(bottomRight = 20.dp, bottomLeft = 20.dp)
    }


    // Read during composition and captured by the hint effect below, which is keyed only on
    // hintType.
    val freeCatButtonBgColor = LocalCustomColors.current.freeCat
    val pathCatButtonBgColor = LocalCustomColors.current.pathCat

    val context = LocalContext.current
    // Runs again each time hintType changes. Activities and Academic each set the full spotlight
    // configuration (gravity, colours, texts, target) before calling show(); null or any other
    // hint dismisses the spotlight.
    LaunchedEffect(hintType) {

        when (hintType) {
            HintType.Activities -> {
                with(spotlightState) {
                    messageGravity = SpotLightMessageGravity.Bottom
                    textColor = Color.White
                    title = context.getString(R.string.activities)
                    message = context.getString(R.string.activities_hint)
                    hintBgColor = freeCatButtonBgColor
                    targetType = freeCatSpotlight
                    show()
                }

            }
            HintType.Academic -> {
                with(spotlightState) {
                    messageGravity = SpotLightMessageGravity.Bottom
                    textColor = Color.White
                    title = context.getString(R.string.academic_mode)
                    message = context.getString(R.string.academic_mode_hint)
                    hintBgColor = pathCatButtonBgColor
                    targetType = pathCatSpotlight
                    show()
                }

            }
            else -> spotlightState.dismiss()
        }
    }

    // Reassigned on every recomposition, so a spotlight tap always calls the latest onHintClick.
    spotlightState.whenClick = { onHintClick() }


    // The screenType supplied here is passed to both the free list and the path rows so they can
    // size themselves.
    BoxWithConstraintsType(Modifier.fillMaxSize()) { screenType ->

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {


            // Drawn first, so every other layer in this Box sits above the background.
            BgLottieAnimation(
                modifier = Modifier.fillMaxSize(),
                state = animState,
                shouldReverse = shouldReverse,
                onAnimationEnd = {
                    showCategoryButton = !isAnyCategoryTypeEmpty

                    if (animState == AnimState.Intro && categoryType == CategoryTypeEnum.Path) {
                        setAnimState(AnimState.Transition)
                    } else setAnimState(
                        when (categoryType) {
                            CategoryTypeEnum.Free -> AnimState.FirstLoop
                            CategoryTypeEnum.Path -> AnimState.SecondLoop
                        }
                    )
                },
            )

            // Positive offsets move right and negative ones move left. The free list leaves and
            // enters 200dp toward the right in LTR and toward the left in RTL, so it comes back
            // from the side it left on.
            val exitFreeCat = slideOutHorizontally(
                targetOffsetX = {
                    if (isRtl) -density.run { 200.dp.roundToPx() } else density.run {
                        200.dp.roundToPx()
                    }
                }
            ) + fadeOut()

            val enterFreeCat = slideInHorizontally(
                initialOffsetX = {
                    if (isRtl) -density.run { 200.dp.roundToPx() } else density.run {
                        200.dp.roundToPx()
                    }
                },
            ) + fadeIn(initialAlpha = .3f)

            // Visible only in FirstLoop, so the free list is hidden during Intro, Transition and
            // SecondLoop.
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = animState == AnimState.FirstLoop,
                enter = enterFreeCat,
                exit = exitFreeCat
            ) {

                // The CategoryListAnimatedContent instance is built on each recomposition, and its
                // Content() is called inside the AnimatedVisibility content scope.
                with(CategoryListAnimatedContent(
                    dynamicCategories = dynamicCategories,
                    currentLocale = currentLocale,
                    lazyListPrefetchStrategy = strategy,
                    screenType = screenType,
                    onActivityClick = onActivityClick,
                    onCategoryClick = onCategoryClick
                )) { Content() }
            }


            // The path rows leave by sliding up 150dp while fading to 0.3 alpha, and they enter
            // from 150dp above, starting at 0.3 alpha.
            val exitPathCat = slideOutVertically(targetOffsetY = { -density.run { 150.dp.roundToPx() } }) + fadeOut(
                targetAlpha = 0.3f
            )

            val enterPathCat = slideInVertically(initialOffsetY = { -density.run { 150.dp.roundToPx() } }) + fadeIn(
                initialAlpha = 0.3f
            )

            // Visible only in SecondLoop, so the path rows appear only after Transition has
            // finished or when the screen enters the Path loop directly.
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = animState == AnimState.SecondLoop,
                enter = enterPathCat,
                exit = exitPathCat
            ) {

                CategoryRowContent(
                    pathCategoriesRows = pathCategoriesRows,
                    screenType = screenType,
                    onCategoryClick = onCategoryClick,
                )
            }

            // The category buttons use the same vertical 150dp slide and 0.3 alpha fade as the
            // path rows.
            val exitCategoryButton = (slideOutVertically(targetOffsetY = { -density.run { 150.dp.roundToPx() } })) + fadeOut(
                targetAlpha = 0.3f
            )

            val enterCategoryButton = (slideInVertically(initialOffsetY = { -density.run { 150.dp.roundToPx() } })) + fadeIn(
                initialAlpha = 0.3f
            )

            // Driven by showCategoryButton rather than by animState, so the buttons stay hidden
            // through Intro until the first end callback.
            AnimatedVisibility(
                modifier = Modifier.fillMaxSize(),
                visible = showCategoryButton,
                enter = enterCategoryButton,
                exit = exitCategoryButton
            ) {

                // CategoryScreenAnimatedContent returns a function, and that function is called
                // here with the AnimatedVisibility scope as its argument.
                CategoryScreenAnimatedContent(
                    freeCatSpotlight = freeCatSpotlight,
                    pathCatSpotlight = pathCatSpotlight,
                    categoryType = categoryType,
                    freeCatButtonBgColor = freeCatButtonBgColor,
                    animState = animState,
                    pathCatButtonBgColor = pathCatButtonBgColor,
                    onCategoryTypeClick = onCategoryTypeClick,
                    setAnimState = setAnimState,
                )(this)
            }

            // Shown only to non-premium users: a 180dp-wide button pinned to the top end corner
            // with 16dp insets.
            if (!isPremium) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    PressableButton(
                        modifier = Modifier
                            .padding(
                                top = 16.dp,
                                end = 16.dp,
                            )
                            .width(180.dp),
                        color = PressableButtonColor.Green,
                        text = stringResource(R.string.go_premium),
                        icon = painterResource(R.drawable.ic_premium),
                        onClick = onGoPremiumClick
                    )
                }
            }


            // Composed last, so it is drawn above every other layer. Expanding the children list
            // is disabled while the intro is still playing.
            ChildrenContent(
                selectedChild = selectedChild,
                children = children,
                isExpandEnabled = animState != AnimState.Intro,
                onChildClick = onChildClick,
                onAddChildClick = onAddChildClick,
                onParentAreaClick = onParentAreaClick,
            )
        }
    }
}

/**
 * Draws one category-type tab with rounded bottom corners. When selected, the icon grows from 24dp
 * to 40dp and the horizontal padding from 16dp to 24dp, and both changes are animated. Free shows
 * the categories icon and any other type shows the path icon.
 */
@Composable
fun CategoryButton(
    modifier: Modifier = Modifier,
    type: CategoryTypeEnum,
    selected: Boolean,
    bgColor: Color,
    onClick: () -> Unit,
) {
    val iconSize by animateDpAsState(if (selected) 40.dp else 24.dp, label = "")
    val horizontalPadding by animateDpAsState(if (selected) 24.dp else 16.dp, label = "")
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
            .clickableSound(onClick = { onClick() })
            .background(bgColor)
            .padding(horizontal = horizontalPadding, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.size(iconSize),
            painter = painterResource(
                if (type == CategoryTypeEnum.Free)
                    R.drawable.ic_categories_new
                else R.drawable.ic_path_new
            ),

            contentDescription = null
        )
    }
}


/**
 * The factory builds the Lottie view once. The update block runs on first composition and again
 * whenever the state or shouldReverse values it reads change. Each run sets the frame range and
 * repeat count for the state, applies the playback direction, and then restarts playback.
 */
@Composable
private fun BgLottieAnimation(
    modifier: Modifier = Modifier,
    state: AnimState,
    shouldReverse: Boolean,
    onAnimationEnd: () -> Unit = {},
) {
    // The listener is added once, in the factory; it calls the latest onAnimationEnd.
    val currentOnAnimationEnd by rememberUpdatedState(onAnimationEnd)

    AndroidView(
        factory = { context ->
            LottieAnimationView(context).apply {
                // The view is built to start in the Intro range (frames 0–120, played once),
                // matching the first state the update block usually applies.
                setAnimation(R.raw.parallex_bg)
                adjustViewBounds = true
                setMinAndMaxFrame(0, 120)
                repeatCount = 0
                scaleType = ImageView.ScaleType.CENTER_CROP
                repeatCount = 0
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        currentOnAnimationEnd.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        },
        modifier = modifier.fillMaxSize(),
        update = { lottieView ->

            when (state) {
                // The frame ranges sit next to each other without overlapping: Intro 0–120 once,
                // FirstLoop 121–299, Transition 300–420 once, and SecondLoop 421–600.
                AnimState.Intro -> {
                    lottieView.setMinAndMaxFrame(0, 120)
                    lottieView.repeatCount = 0
                }

                // Loop animation between frames 121 and 299 without interruption
                AnimState.FirstLoop -> {
                    lottieView.setMinAndMaxFrame(
                        121,
                        299
                    )
                    // With INFINITE repeat, the segment keeps looping until the update block is
                    // run again with a different state.
                    lottieView.repeatCount =
                        ValueAnimator.INFINITE

                }

                // Plays once, so the end callback fires and the content can move on to SecondLoop
                // when the category type is Path.
                AnimState.Transition -> {
                    lottieView.setMinAndMaxFrame(
                        300,
                        420
                    )
                    lottieView.repeatCount = 0

                }

                // The second loop covers the last range, 421–600, and repeats indefinitely like
                // FirstLoop.
                AnimState.SecondLoop -> {
                    lottieView.setMinAndMaxFrame(
                        421,
                        600
                    )
                    lottieView.repeatCount =
                        ValueAnimator.INFINITE

                }
            }
            if(shouldReverse) lottieView.reverseAnimationSpeed() else {
                // Forward playback forces a positive speed, so a speed left negative by an earlier
                // reversal is turned forward again, for example -1.0 becomes 1.0.
                lottieView.speed = lottieView.speed.absoluteValue
            }

            lottieView.playAnimation()
        }
    )
}


@ThemedPreviewLightLandscape
@Composable
fun CategoryScreenContentPreview() {
    AlifBeeKidsTheme {
    }
}
