package com.selmenia.alifbeekids.ui.screens.syllabus.subCategory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.common.GameEnum
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.common.MediaTypeEnum
import com.selmenia.alifbeekids.datamodule.common.SubCatTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.ui.common.BoxWithConstraintsType
import com.selmenia.alifbeekids.ui.common.LessonHeader
import com.selmenia.alifbeekids.ui.common.ScreenType
import com.selmenia.alifbeekids.ui.common.TalkbackInfoDialog
import com.selmenia.alifbeekids.ui.screens.syllabus.LimitedDialog
import com.selmenia.alifbeekids.ui.screens.syllabus.LimitedDialogType
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Effect
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.Event
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.FetchState
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusContract.State
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLightLandscape
import com.selmenia.alifbeekids.ui.utils.annotatedString
import com.selmenia.alifbeekids.ui.utils.isAccessibilityServiceEnabled
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Shared modifiers and spacing, created once at file level.
 */
private val lazyRowContentModifier = Modifier.fillMaxWidth()
/**
 * Fills both axes, unlike the row modifier above.
 */
private val lazyRowPathContentModifier = Modifier.fillMaxSize()
/**
 * Fixed 12.dp gap between items.
 */
private val lazyRowContentArrangement = Arrangement.spacedBy(12.dp)
/**
 * Horizontal padding only.
 */
private val lazyRowContentPadding = PaddingValues(horizontal = 16.dp)

/**
 * Entry point; the state and callbacks come from the caller.
 */
@Composable
fun SubCategoryScreen(
    state: State,
    effectFlow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onPremiumClick: () -> Unit = {},      // 🟣 Premium dialog CONFIRM
    onLimitedTimeClick: () -> Unit,       // ⏳ Limited dialog CONFIRM
    onBackClick: () -> Unit = {},
    onMediaClick: (SubCatAct) -> Unit = {},
    onGameClicked: (SubCatAct) -> Unit = {},
) {
    // Navigation effects
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the flow is collected once for as long as this screen stays in
        // composition. The callbacks used are the ones captured at that first launch. A null flow
        // collects nothing, and effects other than the navigation ones below are only logged.
        effectFlow?.onEach {
            // Every game effect goes to the same onGameClicked. The receiver tells the games apart
            // from the SubCatAct alone, so the effect type itself is dropped here.
            when (it) {
                is Effect.Navigation.ToGameQuiz -> {
                    // The quiz game is opened by the same callback as the others.
                    onGameClicked(it.activityItem)
                }

                is Effect.Navigation.ToGameAiQuiz -> {
                    // AI quiz goes through the same path.
                    onGameClicked(it.activityItem)
                }

                is Effect.Navigation.ToGameColoring -> {
                    // Coloring likewise.
                    onGameClicked(it.activityItem)
                }

                is Effect.Navigation.ToGameWriting -> {
                    // Writing likewise.
                    onGameClicked(it.activityItem)
                }

                is Effect.Navigation.ToMedia -> {
                    // Media opens through its own callback, separate from games.
                    val subCatAct = it.activityItem
                    // The activity item is passed on unchanged.
                    onMediaClick(subCatAct)
                }

                else -> Timber.w("${it::class.simpleName} effect not handled.")
            }
        }?.collect()
    }

    // Limited dialog
    if (state.limitedDialogType != LimitedDialogType.Non) {
        // The selected child's gender picks the dialog variant; the dialog stays up while
        // limitedDialogType is anything other than Non.
        val child = state.selectedChild

        // Dismiss clears the dialog type without running either confirm callback.
        LimitedDialog(
            limitedDialogType = state.limitedDialogType,
            gender = child.gender,
            locale = state.currentLocale,
            onDismiss = { onEventSent(Event.ResetLimitedDialogType) },
            onConfirm = {
                when (state.limitedDialogType) {
                    // Only Premium and Time have a confirm action; any other type just closes the
                    // dialog. Both confirm and dismiss send ResetLimitedDialogType, and confirm
                    // sends it after the callback has run.
                    LimitedDialogType.Premium -> onPremiumClick.invoke()
                    // Time-limit confirm.
                    LimitedDialogType.Time -> onLimitedTimeClick.invoke()
                    else -> {}
                }
                onEventSent(Event.ResetLimitedDialogType)
            }
        )
    }

    // Debounced handlers
    val clickDelay = rememberClickDelay()
    // Everything the content needs is read from state here, so the content function takes plain
    // values.
    val categoryType = state.categoryType
    // Rendered as an AnnotatedString in the header.
    val title = state.category.title
    // The list is passed through unchanged to whichever layout is chosen.
    val activities = state.subCats
    // reachedPathIndex is passed on as reachedBadgeIndex; the content's own default for it is -1.
    val idx = state.reachedPathIndex
    // Both color strings come straight from the category and are parsed in the content.
    val backgoground1 = state.category.backgroundColor1
    // Read by the grid's wavy color.
    val backgoground2 = state.category.backgroundColor2
    // The full fetch state is kept here; only its loading case is passed down.
    val fetchState = state.fetchState
    // Null for every fetch state except IsLoading, so the grid sees only the loading case.
    val loadingIsState = fetchState as? FetchState.IsLoading

    // Every activity tap goes through clickDelay and only raises OnActivityClick. Navigation comes
    // back later as an Effect collected above. Remembered on both inputs so the handler is rebuilt
    // only when one of them changes.
    val clickHandler: (SubCatAct) -> Unit = remember(onEventSent, clickDelay) {
        { act -> clickDelay { onEventSent(Event.OnActivityClick(act)) } }
    }

    // Back taps share the same clickDelay as activity taps.
    val onBack = remember(clickDelay, onBackClick) {
        { clickDelay { onBackClick() } }
    }

    // Pass down to content
    SubCategoryScreenContent(
        title = title,
        activities = activities,
        reachedBadgeIndex = idx,
        categoryType = categoryType,
        backgroundColor1 = backgoground1,
        backgroundColor2 = backgoground2,
        fetchState = loadingIsState,
        onActivityClick = clickHandler,
        onBackClick = onBack
    )
}

/**
 * Opt-in needed for LazyListPrefetchStrategy with nestedPrefetchItemCount.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SubCategoryScreenContent(
    title: String,
    activities: List<SubCategory>,
    reachedBadgeIndex: Int = -1,
    categoryType: CategoryTypeEnum,
    backgroundColor1: String,
    backgroundColor2: String,
    fetchState: FetchState.IsLoading? = null,
    onActivityClick: (SubCatAct) -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // RTL layouts start with a11yExpanded true.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Seeded from the layout direction once. With no key, a later direction change does not reset
    // it. The same state is shared by the header, both content layouts and the TalkBack dialog, so
    // toggling it in one place changes all of them.
    val a11yExpanded = remember { mutableStateOf(isRtl) }
    // The same bitmap feeds both layouts through patternBrush.
    val imageBitmap = ImageBitmap.imageResource(R.drawable.bg_stars)
    // Pattern brush for the background image - memoized
    val patternBrush = remember(imageBitmap) {
        // Tiles the star bitmap on both axes. Keyed on the bitmap, so the shader is rebuilt only
        // when the bitmap instance changes.
        ShaderBrush(
            ImageShader(imageBitmap, TileMode.Repeated, TileMode.Repeated)
        )
    }

    // Memoize the prefetch strategy used by the list state
    val prefetchStrategy = remember { LazyListPrefetchStrategy(nestedPrefetchItemCount = 5) }

    // Theme colors
    val backgroundColor = MaterialTheme.colorScheme.background
    // Default for the wavy color until backgroundColor2 parses.
    val onBackgroundColor = MaterialTheme.colorScheme.onBackground

    // Background color from the category; keeps the current color when it can't be parsed
    val bgColor = remember { mutableStateOf(backgroundColor) }
    // Keyed on the raw string, so the color is reparsed only when the category's first color
    // changes. toColorInt throws on text it can't parse, and the catch then keeps the previous
    // value. That previous value is the theme background on first use; "#FF0000" becomes opaque
    // red.
    LaunchedEffect(backgroundColor1) {
        // The value is replaced only when parsing succeeds.
        bgColor.value = try {
            Color(backgroundColor1.toColorInt())
        } catch (e: Exception) {
            // Keeps the last color that parsed.
            bgColor.value
        }
    }

    // Wavy color from the category; keeps the current color when it can't be parsed
    val wavyColor = remember { mutableStateOf(onBackgroundColor) }
    // Same parse-or-keep rule as the background. The fallback starts as the theme's onBackground.
    // Only the Extra grid reads this color.
    LaunchedEffect(backgroundColor2) {
        // Likewise for the second color.
        wavyColor.value = try {
            Color(backgroundColor2.toColorInt())
        } catch (e: Exception) {
            // Same fallback as for the background.
            wavyColor.value
        }
    }

    // screenType decides the Scaffold insets: system insets for NormalScreenType, none for any
    // other type.
    BoxWithConstraintsType(modifier = Modifier.fillMaxSize()) { screenType ->
        val context = LocalContext.current
        // Used as the start padding or header height until the header's first layout pass replaces
        // it.
        var headerHeight by remember { mutableStateOf(80.dp) }
        // Created outside the Scaffold content, so the grid's scroll position survives
        // recompositions of the topBar and content lambdas.
        val listState = rememberLazyListState(prefetchStrategy = prefetchStrategy)
        // The container color follows bgColor.
        Scaffold(
            topBar = {
                // Memoize title text to avoid recreating AnnotatedString on every recomposition
                val titleString = remember(title) {
                    // Keyed on title, so the AnnotatedString is rebuilt only when the title text
                    // changes.
                    title.annotatedString()
                }

                LessonHeader(
                    modifier = Modifier.onGloballyPositioned {
                        // it.size.height is in pixels; halving it and reading the result as dp
                        // gives, for example, a 240 px header a headerHeight of 120.dp. Writing
                        // this state from the layout callback recomposes the content below, which
                        // uses the value as path start padding or grid header height.
                        headerHeight = (it.size.height / 2).dp
                    },
                    title = titleString,
                    titleAccessibilityLabel = null,
                    onBackClick = onBackClick,
                    a11yExpanded = a11yExpanded
                )
            },
            containerColor = bgColor.value,
            contentWindowInsets = if (screenType == ScreenType.NormalScreenType) ScaffoldDefaults.contentWindowInsets else WindowInsets(0, 0, 0, 0),
            content = { padding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 24.dp)
                        .padding(top = padding.calculateTopPadding())
                ) {
                    // The when must cover every CategoryTypeEnum value. Path and Free share the
                    // path layout; only Extra gets the grid, list state, loading state and wavy
                    // color.
                    when (categoryType) {
                        // Free shares this branch with Path.
                        CategoryTypeEnum.Path,
                        CategoryTypeEnum.Free -> {
                            // No animation callback is wired from this screen.
                            SubCategoryScreenContentPath(
                                activities = activities,
                                reachedBadgeIndex = reachedBadgeIndex,
                                startPadding = headerHeight,
                                backgroundColor = patternBrush,
                                onTriggerAnimation = {},
                                onActivityClick = onActivityClick,
                                screenType = screenType,
                                expanded = a11yExpanded
                            )
                        }

                        // Extra alone uses the grid.
                        CategoryTypeEnum.Extra -> {
                            // Only this layout receives listState and fetchState.
                            SubCategoryScreenContentGrid(
                                activities = activities,
                                backgroundColor = patternBrush,
                                wavyColor = wavyColor,
                                headerHeight = headerHeight,
                                fetchState = fetchState,
                                onActivityClick = onActivityClick,
                                screenType = screenType,
                                expanded = a11yExpanded,
                                listState = listState
                            )
                        }
                    }
                }
            }
        )

        // Checked on each recomposition of this box rather than observed, so turning a service on
        // or off shows here only after the next recomposition.
        if (context.isAccessibilityServiceEnabled()) {
            TalkbackInfoDialog(a11yExpanded)
        }
    }
}

// ----------------- Previews -----------------

@ThemedPreviewLightLandscape
@Composable
fun SubCategoryScreenContentFreePreview() {
    // Preview of the Free layout with a single entry.
    AlifBeeKidsTheme {
        // Remembered so the list is built once per preview.
        val activities = remember {
            listOf(
                SubCategory(
                    id = 1006L,
                    parentId = 6003,
                    title = "مادر",
                    priority = 1,
                    type = SubCatTypeEnum.Free,
                    palName = "India",
                    iconAndroidResId =  R.drawable.path_icon_02.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Female,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                )
            )
        }
        // No reachedBadgeIndex here, so the -1 default applies.
        SubCategoryScreenContent(
            title = "مادَر",
            activities = activities,
            categoryType = CategoryTypeEnum.Free,
            backgroundColor1 = "#FF0000",
            backgroundColor2 = "#FFFFFF"
        )
    }
}

/**
 * The preview annotation sets light theme and landscape.
 */
@ThemedPreviewLightLandscape
@Composable
fun SubCategoryScreenContentPathPreview() {
    // Preview of the Path layout with eight entries.
    AlifBeeKidsTheme {
        // Remembered once per preview, same as above.
        val pathActivities = remember {
            listOf(
                SubCategory(
                    id = 1006L,
                    parentId = 6003,
                    title = "مادر",
                    priority = 1,
                    type = SubCatTypeEnum.Free,
                    palName = "India",
                    iconAndroidResId =  R.drawable.mediapark_location_path_icon_01.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Female,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                ),
                SubCategory(
                    id = 1001L,
                    parentId = 6003,
                    title = "پدر",
                    priority = 1,
                    type = SubCatTypeEnum.Path,
                    palName = "Egypt",
                    iconAndroidResId =  R.drawable.mediapark_location_path_icon_02.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Male,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                ),
                SubCategory(
                    id = 1002L,
                    parentId = 6003,
                    title = "پسر",
                    priority = 1,
                    type = SubCatTypeEnum.Free,
                    palName = "Egypt",
                    iconAndroidResId =  R.drawable.mediapark_location_path_icon_03.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Female,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                ),
                SubCategory(
                    id = 1003L,
                    parentId = 6003,
                    title = "دختر",
                    priority = 1,
                    type = SubCatTypeEnum.Path,
                    palName = "Egypt",
                    iconAndroidResId =  R.drawable.mediapark_location_path_icon_04.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Female,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                ),
                SubCategory(
                    id = 1007L,
                    parentId = 6003,
                    title = "پسر",
                    priority = 1,
                    type = SubCatTypeEnum.Path,
                    palName = "Afganistan",
                    iconAndroidResId =  R.drawable.mediapark_location_path_icon_05.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Female,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                ),
                SubCategory(
                    id = 1008L,
                    parentId = 6003,
                    title = "دختر",
                    priority = 1,
                    type = SubCatTypeEnum.Free,
                    palName = "Afganistan",
                    iconAndroidResId =  R.drawable.mediapark_location_path_icon_06.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Female,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                ),
                SubCategory(
                    id = 1009L,
                    parentId = 6003,
                    title = "پسر",
                    priority = 1,
                    type = SubCatTypeEnum.Path,
                    palName = "Egypt",
                    iconAndroidResId =  R.drawable.mediapark_location_path_icon_07.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Female,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                ),
                SubCategory(
                    id = 1010L,
                    parentId = 6003,
                    title = "دختر",
                    priority = 1,
                    type = SubCatTypeEnum.Path,
                    palName = "Egypt",
                    iconAndroidResId =  R.drawable.mediapark_location_path_icon_08.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Female,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                ),
            )
        }
        // reachedBadgeIndex 1 renders the path with the first two entries reached.
        SubCategoryScreenContent(
            title = "مادَر",
            activities = pathActivities,
            reachedBadgeIndex = 1,
            categoryType = CategoryTypeEnum.Path,
            backgroundColor1 = "#FF0000",
            backgroundColor2 = "#FFFFFF"
        )
    }
}

/**
 * A second preview in the same setup, for the loading state.
 */
@ThemedPreviewLightLandscape
@Composable
fun SubCategoryScreenContentLoadingPreview() {
    // Preview of the Extra grid while loading.
    AlifBeeKidsTheme {
        // Both entries share id 1006.
        val activities = remember {
            listOf(
                SubCategory(
                    id = 1006L,
                    parentId = 6003,
                    title = "مادر",
                    priority = 1,
                    type = SubCatTypeEnum.Free,
                    palName = "India",
                    iconAndroidResId =  R.drawable.path_icon_02.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Female,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                ),
                SubCategory(
                    id = 1006L,
                    parentId = 6003,
                    title = "مادر",
                    priority = 1,
                    type = SubCatTypeEnum.Free,
                    palName = "India",
                    iconAndroidResId =  R.drawable.path_icon_02.toString(),
                    mediaType = MediaTypeEnum.AppVideo,
                    mediaPath = "baba_madar".toString(),
                    games = listOf(GameEnum.Quiz),
                    gender = GenderEnum.Female,
                    characterName = "Lia",
                    triviaMediaType = MediaTypeEnum.AppVideo,
                    triviaMediaPath = "baba_madar".toString(),
                    triviaAnimationPath = "trivia".toString(),
                )
            )
        }
        // Extra with IsLoading(true) shows the grid in its loading state.
        SubCategoryScreenContent(
            title = "مادَر",
            activities = activities,
            reachedBadgeIndex = 1,
            categoryType = CategoryTypeEnum.Extra,
            backgroundColor1 = "#FF0000",
            backgroundColor2 = "#FFFFFF",
            fetchState = FetchState.IsLoading(true),
        )
    }
}
