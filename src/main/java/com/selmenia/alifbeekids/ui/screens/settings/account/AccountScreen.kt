/*
 * Renders the parent account settings screen and routes every interaction on it. AccountScreen
 * holds the dialog and loader flags, collects one-off effects, and sends each account button to a
 * local dialog, a SettingsContract event or the caller's onClick. AccountScreenContent lays out a
 * fixed top bar over a scrolling page: account details, an offer banner, the children list, the
 * button list and the version line. It also runs a two-step spotlight hint, children first and
 * then account buttons. The two functions share the animateScrollToAccountButtons flag: the effect
 * handler gets its state object, and the content reads it to scroll past the children section
 * before moving the hint on.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datamodule.common.SignInType
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.common.AppTopBar
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightState
import com.selmenia.alifbeekids.ui.common.ComposeSpotlightTarget
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.FullscreenLoader
import com.selmenia.alifbeekids.ui.common.HintType
import com.selmenia.alifbeekids.ui.common.MessageDialog
import com.selmenia.alifbeekids.ui.common.MessageDialogData
import com.selmenia.alifbeekids.ui.common.SpotLightMessageGravity
import com.selmenia.alifbeekids.ui.common.SpotlightTarget
import com.selmenia.alifbeekids.ui.screens.settings.ChangeLanguage
import com.selmenia.alifbeekids.ui.screens.settings.PearsonDialog
import com.selmenia.alifbeekids.ui.screens.settings.RedeemCouponDialog
import com.selmenia.alifbeekids.ui.screens.settings.payment.PaymentOfferTime
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.LocalCustomColors
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewDark
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import com.selmenia.alifbeekids.ui.theme.bottomNavBarHeight
import com.selmenia.alifbeekids.ui.utils.add
import com.selmenia.alifbeekids.ui.utils.rememberClickDelay
import com.selmenia.alifbeekids.utils.getDeviceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Stateful wrapper around AccountScreenContent. The dialog flags use plain remember, so they reset
 * when this composable leaves composition and are not kept across configuration changes. Each
 * dialog appears while its flag is true and clears its own flag on dismissal.
 */
@Composable
fun AccountScreen(
    state: SettingsContract.State,
    effectFlow: Flow<SettingsContract.Effect>?,
    onEventSent: (SettingsContract.Event) -> Unit,
    isAdmin: Boolean,
    isPremium: Boolean,
    email: String,
    signInType: SignInType,
    offerTime: PaymentOfferTime,
    contentPadding: PaddingValues,
    spotlightState: ComposeSpotlightState,
    onClick: (AccountButtons) -> Unit = { },
    onChildClick: (Long) -> Unit,
    onVoucherCouponSuccess: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val context = LocalContext.current
    var showLanguageChooser by remember { mutableStateOf(false) }
    var showPearsonDialog by remember { mutableStateOf(false) }
    var showRedeemCouponDialog by remember { mutableStateOf(false) }
    var showPaymentSuccessDialog by remember { mutableStateOf(false) }
    var showRateDialog by remember { mutableStateOf(false) }
    // Kept as a MutableState object rather than only a delegate so it can be handed to
    // handleAccountEffect. The delegate on the next line reads the same state and passes its value
    // down to the content.
    val animateScrollToButtons = remember { mutableStateOf(false) }
    var animateScrollToAccountButtons by animateScrollToButtons
    // Keyed on state.fetchState, so the initial value is recomputed whenever the fetch state
    // changes. It is true only for IsLoading with showLoader true; IsLoading with showLoader
    // false, or any other fetch state, gives false.
    var showLoader by rememberSaveable(state.fetchState) {
        mutableStateOf((state.fetchState as? SettingsContract.FetchState.IsLoading)?.showLoader == true)
    }
    // Collection restarts when a different flow instance is passed. A null flow collects nothing.
    // Sign-out goes on through onClick; the children hint's click scrolls to the buttons.
    LaunchedEffect(effectFlow) {
        effectFlow?.onEach { effect ->
            handleAccountEffect(effect, onClick, animateScrollToButtons)
        }?.collect()
    }
    // A null or empty error hides the modal. On retry, only a failed FetchChildren state sends a
    // fresh FetchChildren event; retrying any other error just dismisses it.
    if (state.fetchState.error.isNullOrEmpty().not()) {
        ErrorModal(
            fetchState = state.fetchState,
            onDismiss = {
                onEventSent.invoke(
                    SettingsContract.Event.OnErrorDismissed
                )
            },
            onRetry = {
                if (it is SettingsContract.FetchState.FetchChildren)
                    onEventSent.invoke(SettingsContract.Event.FetchChildren)
                else onEventSent.invoke(
                    SettingsContract.Event.OnErrorDismissed
                )
            }
        )
    }
    if (showLoader)
        FullscreenLoader()
    if (showLanguageChooser) {
        // isLoading falls back to false when the fetch state is not IsLoading. Saving sends
        // OnChangeLanguage but does not clear showLanguageChooser here; the chooser closes only
        // through onDismissRequest. onLaunched reports the chooser's screen name as an event.
        ChangeLanguage(
            currentLang = state.currentLocale,
            isLoading = (state.fetchState as? SettingsContract.FetchState.IsLoading)?.isLoading ?: false,
            onDismissRequest = { showLanguageChooser = false },
            onSaveClicked = { onEventSent.invoke(SettingsContract.Event.OnChangeLanguage(it)) },
            onLaunched = { onEventSent.invoke(SettingsContract.Event.SendFirebaseScreenName("selectLanguageScreen")) }
        )
    }
    if (showPearsonDialog) {
        PearsonDialog(onDismissRequest = { showPearsonDialog = false })
    }
    if (showRedeemCouponDialog)
        // A voucher success is handed to the caller. A premium success sends OnAfterPayment and
        // swaps this dialog for the payment success dialog, because both flags change in the same
        // callback.
        RedeemCouponDialog(
            onDismissRequest = { showRedeemCouponDialog = false },
            onDismissVoucherSuccess = {
                onVoucherCouponSuccess()
                showRedeemCouponDialog = false
            },
            onDismissPremiumSuccess = {
                onEventSent(SettingsContract.Event.OnAfterPayment)
                showPaymentSuccessDialog = true
                showRedeemCouponDialog = false
            })
    if (showPaymentSuccessDialog)
        // Dismissal only clears showPaymentSuccessDialog; no event is sent to the view model.
        MessageDialog(
            MessageDialogData(
                stringResource(R.string.success_payment_msg),
                "",
                stringResource(id = R.string.ok_),
                false,
                R.drawable.ic_bottom_message_parent
            ),
            onDismissRequest = { showPaymentSuccessDialog = false }
        )
    if (showRateDialog)
        // RememberReviewTask stays in composition only while showRateDialog is true. Its onEnd
        // clears the flag, which removes it on the next recomposition.
        RememberReviewTask(
            localContext = context,
            onEnd = { showRateDialog = false }
        )
    // The account-button, child, back and hint callbacks all go through this one clickDelay
    // instance. setHintType is passed through without it.
    val clickDelay = rememberClickDelay()
    val urlHandler = LocalUriHandler.current
    AccountScreenContent(
        contentPadding = contentPadding,
        version = state.version,
        isAdmin = isAdmin,
        isPremium = isPremium,
        email = email,
        signInType = signInType,
        offerTime = offerTime,
        children = state.children,
        hintType = state.hintType,
        animateScrollToAccountButtons = animateScrollToAccountButtons,
        spotlightState = spotlightState,
        onAccountButtonClick = { accountButton ->
            clickDelay.invoke {
                // Seven buttons are handled here: SignOut, Language, Pearson, Rate, Share, Coupon
                // and Help. Every other value falls through to onClick, including Profile,
                // Payment, AddChild, Test, Worksheets, Curriculum, Report, Music, ManageDownloads,
                // Password, Subscription and MoreByAlifBee.
                when (accountButton) {
                    // Sign-out carries the device id read from the current context.
                    AccountButtons.SignOut -> onEventSent.invoke(
                        SettingsContract.Event.OnSignOutClicked(getDeviceId(context))
                    )

                    AccountButtons.Language -> showLanguageChooser = true

                    AccountButtons.Pearson -> showPearsonDialog = true

                    AccountButtons.Rate -> showRateDialog = true

                    AccountButtons.Share -> onEventSent.invoke(SettingsContract.Event.OnShareClicked(context))
                    AccountButtons.Coupon -> showRedeemCouponDialog = true
                    AccountButtons.Help -> onEventSent.invoke(SettingsContract.Event.OnHelpClicked(urlHandler))
                    else -> onClick.invoke(accountButton)
                }
            }
        },
        setHintType = { onEventSent.invoke(SettingsContract.Event.SetHintType(it)) },
        onChildClick = {
            clickDelay.invoke {
                onChildClick.invoke(it)
            }
        },
        onBackClicked = {
            clickDelay.invoke {
                onBackClicked.invoke()
            }
        },
        onHintClick = {
            clickDelay.invoke {
                onEventSent.invoke(SettingsContract.Event.OnHintClick(it))
            }
        }
    )
}

/**
 * Layout for the account page. Its only local state is the scroll position, the measured children
 * height and the two spotlight targets. The defaults let the previews leave out the callbacks and
 * the children list.
 */
@Composable
fun AccountScreenContent(
    contentPadding: PaddingValues,
    version: String,
    isPremium: Boolean,
    isAdmin: Boolean,
    email: String,
    offerTime: PaymentOfferTime,
    signInType: SignInType = SignInType.Email,
    children: List<ChildResponse> = emptyList(),
    hintType: HintType? = HintType.Children,
    animateScrollToAccountButtons: Boolean = false,
    spotlightState: ComposeSpotlightState,
    onAccountButtonClick: (AccountButtons) -> Unit = { },
    setHintType: (HintType) -> Unit = { },
    onChildClick: (Long) -> Unit = { },
    onBackClicked: () -> Unit = { },
    onHintClick: (HintType?) -> Unit = { }

) {
    val context = LocalContext.current
    // Holds the children section's measured height in pixels. It stays 0 until the first layout
    // pass, so a scroll requested before then moves nothing.
    var accountButtonsYAxis by remember {
        mutableIntStateOf(0)
    }
    val columnState = rememberScrollState(0)
    // Reassigned on every recomposition so the spotlight click reports the hintType currently
    // shown, not the one captured on first composition.
    spotlightState.whenClick = {
        onHintClick(hintType)
    }
    // Runs once each time the content enters composition and asks for the Children hint whatever
    // hintType was passed. With the default no-op setHintType, as in the previews, the passed
    // value stays in effect.
    LaunchedEffect(Unit) {
        setHintType(HintType.Children)
    }
    // The effect is keyed on Unit inside the if. It starts once when the flag turns true and is
    // cancelled if the flag turns false mid-animation. To run again, the flag must go false and
    // then true. The height is read when the effect runs, so the latest measurement is used.
    if (animateScrollToAccountButtons) {
        LaunchedEffect(Unit) {
            // animateScrollBy is relative to the current offset. For example, with a 480 px
            // children section and offset 0, the page scrolls to 480 over 700 ms, within the
            // scroll bounds.
            columnState.animateScrollBy(accountButtonsYAxis.toFloat(), tween(700))
            // Sent only after the scroll finishes, so the account-buttons hint appears once the
            // buttons are in view. A cancelled scroll never sends it.
            setHintType(HintType.AccountButtons)
        }
    }

    // These target instances are remembered for the content's lifetime. The same objects wrap the
    // laid-out sections below and are assigned to spotlightState.targetType, which ties each hint
    // to its area.
    val childrenSection = remember {
        ComposeSpotlightTarget.Rectangle()
    }
    val accountButtons = remember {
        ComposeSpotlightTarget.Rectangle()
    }
    // Restarts on each hintType change and sets the gravity, message and target before show(). The
    // Children message sits below its target and the AccountButtons message above. Null or any
    // other hint dismisses the spotlight.
    LaunchedEffect(hintType) {
        when (hintType) {
            HintType.Children -> {
                spotlightState.messageGravity = SpotLightMessageGravity.Bottom
                spotlightState.message = context.getString(R.string.children_hint)
                spotlightState.targetType = childrenSection
                spotlightState.show()
            }

            HintType.AccountButtons -> {
                spotlightState.messageGravity = SpotLightMessageGravity.Top
                spotlightState.message = context.getString(R.string.account_buttons_hint)
                spotlightState.targetType = accountButtons
                spotlightState.show()
            }

            else -> spotlightState.dismiss()
        }
    }
    // The outer column keeps the top bar fixed. The inner column takes the remaining height
    // through weight(1f) and is the only part that scrolls.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        AppTopBar(
            screenTitle = stringResource(id = R.string.account),
            onBackNavClicked = onBackClicked
        )
        // The padding comes after verticalScroll, so it lies inside the scrolling content. The
        // bottom value adds bottomNavBarHeight to 16 dp, which lets the last items scroll clear of
        // the navigation bar. The caller's contentPadding is merged in using the current layout
        // direction.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(state = columnState)
                .padding(
                    contentPadding.add(
                        PaddingValues(
                            top = 16.dp,
                            bottom = 16.dp + bottomNavBarHeight
                        ),
                        LocalLayoutDirection.current
                    )
                )
        ) {
            // A profile tap is sent as AccountButtons.Profile, which AccountScreen forwards to its
            // onClick.
            AccountDetails(
                isPremium = isPremium,
                email = email,
                type = signInType,
                onClick = {
                    onAccountButtonClick(AccountButtons.Profile)
                }
            )
            // Shown only to non-premium users. A tap sends AccountButtons.Payment, which falls
            // through to the caller's onClick.
            if (isPremium.not()) {
                OfferBanner(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    offerTime = offerTime,
                    onClick = { onAccountButtonClick(AccountButtons.Payment) }
                )
            }

            SpotlightTarget(childrenSection) {
                // The section height is the scroll distance to the account buttons
                AccountChildren(
                    modifier = Modifier.onGloballyPositioned {
                        accountButtonsYAxis = it.size.height
                    },
                    list = children,
                    onChildClicked = onChildClick,
                    onAddChildClicked = { onAccountButtonClick(AccountButtons.AddChild) }
                )
            }

            SpotlightTarget(accountButtons) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Admin-only entry with a literal label and the yellow shadow colour for both
                    // text and icon; Test falls through to onClick.
                    if (isAdmin) {
                        AccountButton(
                            icon = painterResource(R.drawable.ic_worksheets),
                            text = "Test Activities",
                            textColor = LocalCustomColors.current.buttonYellowShadow,
                            iconColor = LocalCustomColors.current.buttonYellowShadow,
                            onClick = { onAccountButtonClick(AccountButtons.Test) })
                    }
                    AccountButton(
                        icon = painterResource(R.drawable.ic_worksheets),
                        text = stringResource(id = R.string.worksheets),
                        onClick = { onAccountButtonClick.invoke(AccountButtons.Worksheets) })
                    // Only the curriculum and report entries set showBadge.
                    AccountButton(
                        icon = painterResource(R.drawable.ic_curriculum),
                        text = stringResource(id = R.string.customize_curriculum),
                        showBadge = true,
                        onClick = { onAccountButtonClick.invoke(AccountButtons.Curriculum) })
                    AccountButton(
                        icon = painterResource(R.drawable.ic_report),
                        text = stringResource(id = R.string.report_settings),
                        showBadge = true,
                        onClick = { onAccountButtonClick.invoke(AccountButtons.Report) })
                    AccountButton(
                        icon = painterResource(R.drawable.ic_music),
                        text = stringResource(id = R.string.music_setting),
                        onClick = { onAccountButtonClick.invoke(AccountButtons.Music) })
                    AccountButton(
                        icon = painterResource(R.drawable.ic_download),
                        text = stringResource(id = R.string.manage_downloaded_content),
                        onClick = { onAccountButtonClick.invoke(AccountButtons.ManageDownloads) })

                    AccountButton(
                        icon = painterResource(id = R.drawable.ic_language),
                        text = stringResource(R.string.change_lang),
                        onClick = { onAccountButtonClick(AccountButtons.Language) })
                    // Password change is offered only for Email sign-in; any other SignInType
                    // hides it.
                    if (signInType == SignInType.Email) {
                        AccountButton(
                            icon = painterResource(id = R.drawable.ic_password),
                            text = stringResource(R.string.change_password),
                            onClick = {
                                onAccountButtonClick(AccountButtons.Password)
                            })
                    }
                    // Coupon and Manage subscription depend on isPremium in opposite ways, so
                    // exactly one of the two is shown.
                    if (isPremium.not())
                        AccountButton(
                            icon = painterResource(id = R.drawable.ic_coupon),
                            text = stringResource(R.string.redeem_coupon),
                            onClick = { onAccountButtonClick(AccountButtons.Coupon) },
                        )
                    AccountButton(
                        icon = painterResource(id = R.drawable.ic_share),
                        text = stringResource(R.string.share),
                        onClick = { onAccountButtonClick(AccountButtons.Share) })
                    if (isPremium)
                        AccountButton(
                            icon = painterResource(R.drawable.ic_premium),
                            text = stringResource(R.string.manage_subscription),
                            onClick = { onAccountButtonClick(AccountButtons.Subscription) },
                        )
                    AccountButton(
                        icon = painterResource(id = R.drawable.ic_help),
                        text = stringResource(R.string.help),
                        onClick = { onAccountButtonClick(AccountButtons.Help) },
                    )
                    AccountButton(
                        icon = painterResource(id = R.drawable.ic_pearson_new),
                        text = stringResource(R.string.pearson_assured),
                        onClick = { onAccountButtonClick(AccountButtons.Pearson) },
                    )
                    AccountButton(
                        icon = painterResource(R.drawable.ic_rate),
                        text = stringResource(R.string.rate_us),
                        onClick = { onAccountButtonClick(AccountButtons.Rate) })

                    AccountButton(
                        icon = painterResource(R.drawable.ic_alifbee_small),
                        text = stringResource(R.string.more_by_alifbee),
                        onClick = { onAccountButtonClick(AccountButtons.MoreByAlifBee) },
                    )
                    // Drawn in the theme's error colour for both text and icon. The tap is handled
                    // in AccountScreen, which attaches the device id.
                    AccountButton(
                        icon = painterResource(R.drawable.ic_sign_out),
                        text = stringResource(R.string.sign_out),
                        onClick = { onAccountButtonClick(AccountButtons.SignOut) },
                        textColor = MaterialTheme.colorScheme.error,
                        iconColor = MaterialTheme.colorScheme.error,
                    )
                    HorizontalDivider(
                        modifier =
                            Modifier
                                .padding(
                                    horizontal = 16.dp
                                )
                    )
                    // Replaces the "{0}" placeholder, in any letter case, with version. For
                    // example, a resource text such as "Version {0}" with version "1.0" becomes
                    // "Version 1.0".
                    Text(
                        text = stringResource(R.string.app_version).replace(
                            "{0}",
                            version,
                            ignoreCase = true
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        color = LocalCustomColors.current.primaryFixedDim,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }
}

/**
 * Light preview of a non-premium, non-admin user. hintType is null, so the hint effect dismisses
 * the spotlight, and the no-op setHintType leaves it that way.
 */
@ThemedPreviewLight
@Composable
fun AccountScreenContentPreview() {
    AlifBeeKidsTheme {
        AccountScreenContent(
            contentPadding = PaddingValues(
                0.dp
            ),
            email = "",
            isAdmin = false,
            isPremium = false,
            signInType = SignInType.Email,
            version = "1.0",
            children = mutableListOf(),
            offerTime = PaymentOfferTime(1, 30, 0),
            spotlightState = remember { ComposeSpotlightState() },
            onBackClicked = { },
            hintType = null,
            onHintClick = {},
            animateScrollToAccountButtons = false,
        )
    }
}

/**
 * Dark preview with isAdmin true, so the Test Activities entry appears above the other buttons.
 */
@ThemedPreviewDark
@Composable
fun AccountScreenContentDarkPreview() {
    AlifBeeKidsTheme {
        AccountScreenContent(
            contentPadding = PaddingValues(
                0.dp
            ),
            email = "",
            version = "1.0",
            isAdmin = true,
            isPremium = false,
            children = mutableListOf(),
            offerTime = PaymentOfferTime(1, 30, 0),
            onBackClicked = { },
            signInType = SignInType.Email,
            hintType = null,
            onHintClick = {},
            animateScrollToAccountButtons = false,
            spotlightState = remember { ComposeSpotlightState() },
        )
    }
}

/**
 * Premium preview: the offer banner and the coupon entry are hidden, and Manage subscription is
 * shown instead.
 */
@ThemedPreviewLight
@Composable
fun AccountScreenContentPremiumPreview() {
    AlifBeeKidsTheme {
        AccountScreenContent(
            contentPadding = PaddingValues(
                0.dp
            ),
            email = "",
            version = "1.0",
            isAdmin = false,
            signInType = SignInType.Email,
            isPremium = true,
            children = mutableListOf(),
            offerTime = PaymentOfferTime(1, 30, 0),
            spotlightState = remember { ComposeSpotlightState() },
            onBackClicked = { },
            hintType = null,
            onHintClick = {},
            animateScrollToAccountButtons = false,
        )
    }
}
