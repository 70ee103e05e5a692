/*
 * Collects Compose and Android helpers for screens: finding the hosting activity from a context,
 * picking slide directions, formatting durations, merging cutout and scaffold padding, and clicks
 * that give feedback and play a sound. The click modifiers call rememberAudioHelper, which walks
 * the context to a ComponentActivity with getActivity and reads an AudioHelper from a Hilt entry
 * point. In inspection mode that helper is null, so the sound is skipped but haptics and the click
 * still run. The padding helpers resolve start and end with the current layout direction, so
 * right-to-left layouts get the matching sides.
 */
package com.selmenia.alifbeekids.ui.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.di.ActivityEntryPoints
import com.selmenia.alifbeekids.ui.screens.settings.payment.PaymentOfferTime
import com.selmenia.alifbeekids.ui.theme.bottomNavBarHeight
import com.selmenia.alifbeekids.utils.ClickDelay
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.audio.AudioHelper
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.log10

/**
 * Unwraps nested ContextWrapper layers until one is a ComponentActivity; tailrec turns the
 * recursion into a loop. A chain that ends without an activity, such as an application context
 * whose base is not a wrapper, throws IllegalStateException.
 */
tailrec fun Context.getActivity(): ComponentActivity = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> throw IllegalStateException("Context is not an Activity")
}

/**
 * Moving to a higher index slides toward Start, while any lower or equal index slides toward End;
 * for example, going from 2 to 0 gives End.
 */
fun getTransitionDirection(initialIndex: Int, targetIndex: Int): AnimatedContentTransitionScope.SlideDirection {
    return if (targetIndex > initialIndex) {
        AnimatedContentTransitionScope.SlideDirection.Start
    } else {
        AnimatedContentTransitionScope.SlideDirection.End
    }
}

@Composable
fun formattedTimeFields(seconds: Long): String {
    // Whole hours and leftover minutes, with seconds dropped; 3725 seconds gives 1 hour and 2
    // minutes.
    val hours = (seconds / 60) / 60
    val minutes = (seconds / 60) % 60
    // Any positive duration under one minute shows as 1 minute instead of 0, so 30 seconds reads
    // as 0 hours and 1 minute; zero seconds still shows 0.
    val minutesToShow = if (seconds > 0 && hours <= 0 && minutes <= 0) 1 else minutes
    // Depends on the string resource holding the {0} and {1} placeholders; if either is missing,
    // that value is silently left out.
    return stringResource(R.string.time_activity)
        .replace("{0}", hours.toString())
        .replace("{1}", "$minutesToShow")
}

fun getFormattedOfferTime(offerTime: PaymentOfferTime): String {
    // log10(n) + 1, cut to an Int, counts the digits of n: 5 gives 1.69, so 1 and "05:"; 12 gives
    // 2.07, so 2 and "12:". For 0, log10 is negative infinity, so the count is not 1 and the next
    // branch gives "00:".
    val hours: String = if (log10(offerTime.hours.toDouble()).plus(1).toInt() == 1) {
        "0${offerTime.hours}:"
    } else if (offerTime.hours == 0L) {
        "00:"
    } else {
        "${offerTime.hours}:"
    }
    // Minutes follow the same digit rule as hours, so 7 becomes "07:".
    val minutes: String = if (log10(offerTime.minutes.toDouble()).plus(1).toInt() == 1) {
        "0${offerTime.minutes}:"
    } else if (offerTime.minutes == 0L) {
        "00:"
    } else {
        "${offerTime.minutes}:"
    }
    // Seconds use the same rule but take no trailing colon; 1 h 5 min 0 s ends up as "01:05:00".
    val seconds: String = if (log10(offerTime.seconds.toDouble()).plus(1).toInt() == 1) {
        "0${offerTime.seconds}"
    } else if (offerTime.seconds == 0L) {
        "00"
    } else {
        "${offerTime.seconds}"
    }
    return "$hours$minutes$seconds"
}

@Composable
fun displayCutoutContentPadding(contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp)): PaddingValues {
    // Insets for the notch or cutout are read for the current window and added side by side to the
    // caller's padding.
    val cutoutPadding = WindowInsets.displayCutout.asPaddingValues()

    // Start and end map to left or right depending on this direction, so both paddings must be
    // resolved with the same one.
    val layoutDirection = LocalLayoutDirection.current

    return PaddingValues(
        start = cutoutPadding.calculateStartPadding(layoutDirection) + contentPadding.calculateStartPadding(layoutDirection),
        top = cutoutPadding.calculateTopPadding() + contentPadding.calculateTopPadding(),
        end = cutoutPadding.calculateEndPadding(layoutDirection) + contentPadding.calculateEndPadding(layoutDirection),
        bottom = cutoutPadding.calculateBottomPadding() + contentPadding.calculateBottomPadding(),
    )
}

/**
 * A modifier to apply padding based on the display cutout (notch).
 * It combines the display cutout padding with any additional content padding provided.
 *
 * @param paddingValues Additional padding to be applied around the content.
 */
fun Modifier.displayCutoutPadding(paddingValues: PaddingValues = PaddingValues(0.dp, 0.dp)): Modifier = composed(
    factory = {
        this.then(Modifier.padding(paddingValues = displayCutoutContentPadding(paddingValues)))
    },
)

/**
 * Opens the system app details screen for this app's own package, given as a package: URI.
 */
fun openAppSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", context.packageName, null)
    intent.data = uri
    ContextCompat.startActivity(context, intent, null)
}

/**
 * Returns [padding] without its top part and with the bottom nav bar height taken off its bottom part.
 * When that result isn't positive, the original bottom padding is kept.
 * @param padding value returned from [androidx.compose.material3.Scaffold] or something else
 * @return PaddingValues with the start and end of [padding] and the adjusted bottom
 */
@Composable
fun ignoredSystemBarsPadding(padding: PaddingValues): PaddingValues {
    val layoutDirection = LocalLayoutDirection.current
    // When the bottom padding is no larger than bottomNavBarHeight, this difference is zero or
    // negative, so the original bottom padding is used instead.
    val remapedPadding = remember(padding) {
        padding.calculateBottomPadding() - bottomNavBarHeight
    }
    return remember(padding) {
        // Both values are cached per padding instance, so they are only recomputed when a new
        // PaddingValues arrives.
        PaddingValues(
            start = padding.calculateStartPadding(layoutDirection),
            top = 0.dp,
            end = padding.calculateEndPadding(layoutDirection),
            bottom = if (remapedPadding <= 0.dp) padding.calculateBottomPadding() else remapedPadding,
        )
    }
}

/**
 * Sums each side of two paddings; start and end are first turned into absolute sides with the
 * given direction, so the result is correct in both LTR and RTL.
 */
fun PaddingValues.add(paddingValues: PaddingValues, layoutDirection: LayoutDirection): PaddingValues {
    return PaddingValues(
        start = this.calculateStartPadding(layoutDirection) + paddingValues.calculateStartPadding(layoutDirection),
        top = this.calculateTopPadding() + paddingValues.calculateTopPadding(),
        end = this.calculateEndPadding(layoutDirection) + paddingValues.calculateEndPadding(layoutDirection),
        bottom = this.calculateBottomPadding() + paddingValues.calculateBottomPadding(),
    )
}

@Composable
fun cardOneElevation(elevation: Dp): CardElevation {
    return CardDefaults.cardElevation(
        defaultElevation = elevation,
        pressedElevation = elevation,
        focusedElevation = elevation,
        hoveredElevation = elevation,
        draggedElevation = elevation,
        disabledElevation = elevation,
    )
}

/**
 * Each lambda is applied to a fresh Modifier and added with then, so the elements already on the
 * receiver stay first. If the condition is false and there is no ifFalse, the receiver comes back
 * unchanged.
 */
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: (Modifier.() -> Modifier)? = null,
): Modifier {
    return if (condition) {
        then(ifTrue(Modifier))
    } else if (ifFalse != null) {
        then(ifFalse(Modifier))
    } else {
        this
    }
}

@Composable
fun rememberAudioHelper(context: Context = LocalContext.current, inspectionMode: Boolean = LocalInspectionMode.current): AudioHelper? {
    // Uses remember with no keys, so the first result is kept for the life of this composition,
    // even if the context changes later.
    return remember {
        // In previews there is no Hilt activity to ask, so null is returned and callers must
        // handle a missing helper.
        if (inspectionMode) { null }
        else {
            EntryPointAccessors
                .fromActivity(context.getActivity(), ActivityEntryPoints::class.java).audioHelper
        }
    }
}

@Composable
fun rememberClickDelay(context: Context = LocalContext.current): ClickDelay {
    return remember {
        EntryPointAccessors
            .fromActivity(context.getActivity(), ActivityEntryPoints::class.java).clickDelay
    }
}

fun Modifier.clickableSound(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    effectSound: Int = R.raw.pop_forward,
    onClick: () -> Unit,
): Modifier = composed {
    val localIndication = LocalIndication.current
    // A node-based indication lets clickable create its interaction source lazily, so null is
    // passed; an older indication needs a remembered source to watch.
    val interactionSource: MutableInteractionSource? = if (localIndication is IndicationNodeFactory) {
        null // We can use a node.
    } else {
        remember { MutableInteractionSource() }
    }
    this.clickableSound(
        interactionSource = interactionSource,
        indication = localIndication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        effectSound = effectSound,
        onClick = onClick,
    )
}

fun Modifier.clickableSound(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    effectSound: Int = R.raw.pop_forward,
    onClick: () -> Unit,
): Modifier = composed {
    val audioHelper = rememberAudioHelper()
    val view = LocalView.current
    // The wrapped callback is rebuilt only when the view, helper, sound or onClick changes, so
    // clickable keeps a stable lambda between recompositions.
    val onClickWithSound = remember(view, audioHelper, effectSound, onClick) {
        {
            // Haptic feedback and the sound happen before the caller's onClick, so the feedback
            // comes even if onClick moves away from this screen.
            Utils.addHapticFeedback(view)
            audioHelper?.playAudioFromResources(effectSound)
            onClick()
        }
    }
    this.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClickWithSound,
    )
}

/**
 * Null or empty links are skipped, and any exception thrown while opening a link is swallowed, so
 * callers get no sign that it failed.
 */
fun UriHandler.openSafeUri(link: String?) {
    try {
        if (link.isNullOrEmpty().not()) {
            openUri(link.toString())
        }
    } catch (_: Exception) {
        // Failures to open the link are ignored.
    }
}
