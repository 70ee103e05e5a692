/*
 * Runs a camera-based QR login: it asks for camera permission, shows the back camera, and sends
 * each decoded code to the intro view model as an OnLoginQr event. LoginQrScreen wraps
 * LoginQrScreenContent. It navigates away when the user is already logged in or a UserLogged
 * effect arrives, and it overlays an error modal. The content keeps permission and dialog flags in
 * remembered state and binds the camera use cases to the activity only once permission is held.
 * Codes reach the caller only while the fetch state is NoFetch, so a pending request or an error
 * holds back scans until the state resets.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import android.Manifest.permission.CAMERA
import androidx.activity.ComponentActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.CameraPermissionTextProvider
import com.selmenia.alifbeekids.ui.common.CircleButton
import com.selmenia.alifbeekids.ui.common.ErrorModal
import com.selmenia.alifbeekids.ui.common.FullscreenLoader
import com.selmenia.alifbeekids.ui.common.PermissionDialog
import com.selmenia.alifbeekids.ui.common.QrCodeAnalyzer
import com.selmenia.alifbeekids.ui.common.isGranted
import com.selmenia.alifbeekids.ui.common.rememberPermissionState
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroContract
import com.selmenia.alifbeekids.ui.theme.AlifBeeKidsTheme
import com.selmenia.alifbeekids.ui.theme.ThemedPreviewLight
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Composable
fun LoginQrScreen(
    state: IntroContract.State,
    effectFlow: Flow<IntroContract.Effect>?,
    onEventSent: (IntroContract.Event) -> Unit,
    isLogged: Boolean,
    contentPadding: PaddingValues,
    loggedNavigate: () -> Unit = {},
    onPermissionDialogConfirm: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // When already logged in, the early return skips both effect collection and the camera.
    // Navigation is launched once, keyed on Unit.
    if (isLogged) {
        LaunchedEffect(Unit) { loggedNavigate() }
        return
    }
    // Keyed on the flow, so passing a new flow restarts collection. A null flow collects nothing.
    LaunchedEffect(effectFlow) {
        effectFlow?.onEach { effect ->
            when (effect) {
                IntroContract.Effect.UserLogged -> loggedNavigate()
            }
        }?.collect { }
    }
    // An error shows only when its text is non-null and non-empty. Dismissing or confirming it
    // sends ResetFetchState, so scanning goes on.
    if (!state.fetchState.error.isNullOrEmpty()) {
        ErrorModal(
            fetchState = state.fetchState,
            onRetry = {
                onEventSent(IntroContract.Event.ResetFetchState)
            },
            onDismiss = {
                onEventSent(IntroContract.Event.ResetFetchState)
            }
        )
    }
    // The content stays composed while the error modal shows. The modal only changes what the
    // analyzer forwards, through the fetch state.
    LoginQrScreenContent(
        contentPadding = contentPadding,
        fetchState = state.fetchState,
        onCodeScanned = { code ->
            onEventSent(IntroContract.Event.OnLoginQr(code))
        },
        onPermissionDialogConfirm = onPermissionDialogConfirm,
        onBack = onBack
    )
}

/**
 * Owns the permission flow and the camera binding. A null fetchState never equals NoFetch, so no
 * scanned code is forwarded while it is null.
 */
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
@Composable
fun LoginQrScreenContent(
    contentPadding: PaddingValues,
    fetchState: IntroContract.FetchState? = IntroContract.FetchState.NoFetch,
    onCodeScanned: (String) -> Unit = {},
    onPermissionDialogConfirm: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Starts false, so the camera view stays out of composition until the initial check or the
    // permission callback grants access.
    var hasPermission by remember {
        mutableStateOf(false)
    }
    // Set only by a refusal in the permission callback, and cleared by every dialog action.
    var showPermissionsDialog by remember {
        mutableStateOf(false)
    }
    // Read by the dialog to choose between the rationale form and the settings form, and by
    // onDismiss to decide whether to leave the screen.
    var isPermanentlyDeclined by remember {
        mutableStateOf(false)
    }

    // A refusal without a rationale to show is permanent, so the dialog offers app settings. A
    // refusal with one is temporary and the dialog shows a plain OK.
    val cameraPermissionState = rememberPermissionState(CAMERA) { isGranted, shouldShowRationale ->
        if (isGranted) {
            // A grant also clears both dialog flags, so a dialog left over from an earlier refusal
            // closes.
            hasPermission = true
            isPermanentlyDeclined = false
            showPermissionsDialog = false
        } else if (!shouldShowRationale) {
            // Denegación permanente
            isPermanentlyDeclined = true
            showPermissionsDialog = true
        } else {
            // Denegación temporal
            isPermanentlyDeclined = false
            showPermissionsDialog = true
        }
    }

    // Runs once per entry into composition. If access is already granted, the system prompt is
    // skipped; otherwise the result arrives through the callback above.
    LaunchedEffect(key1 = Unit) {
        if (cameraPermissionState.status.isGranted()) {
            hasPermission = true
        } else {
            cameraPermissionState.launchPermissionRequest()
        }
    }
    // The loader overlays the screen during IsLoading, while the camera keeps running. The
    // analyzer ignores codes in that state.
    if (fetchState is IntroContract.FetchState.IsLoading) {
        FullscreenLoader()
    }
    if (showPermissionsDialog) {
        // After a temporary refusal, OK or dismiss only closes the dialog. hasPermission stays
        // false and no new request is launched, so the camera area stays empty. Dismissing after a
        // permanent refusal leaves through onBack.
        PermissionDialog(
            permissionTextProvider = CameraPermissionTextProvider(),
            isPermissionRationale = !isPermanentlyDeclined,
            onDismiss = {
                if (isPermanentlyDeclined) onBack()
                showPermissionsDialog = false
                isPermanentlyDeclined = false
            },
            onOkClick = {
                showPermissionsDialog = false
                isPermanentlyDeclined = false
            },
            onGoToAppSettingsClick = {
                showPermissionsDialog = false
                isPermanentlyDeclined = false
                onPermissionDialogConfirm()
            }
        )
    }
    val layoutDirection = LocalLayoutDirection.current
    // remember has no key, so the direction is read once at first composition.
    val isRtl by remember { mutableStateOf(layoutDirection == LayoutDirection.Rtl) }

    Column(
        modifier =
            Modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxSize()
                .padding(contentPadding)
                .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // In right-to-left layouts the back icon is rotated 180 degrees, so it points toward
            // the start edge.
            CircleButton(
                modifier = Modifier.rotate(if (isRtl) 180f else 0f),
                icon = painterResource(R.drawable.ic_back),
                onClick = onBack
            )
            Text(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(vertical = 4.dp),
                text = stringResource(id = R.string.login_with_qr_code),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineLarge,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // An empty 40dp box on the end side offsets the button on the start side, so the
            // weighted, centered title sits near the middle of the row.
            Box(
                modifier = Modifier.size(40.dp)
            )
        }
        if (hasPermission) {
            // The camera view is created once, so the analyzer reads the latest fetch state
            val currentFetchState by rememberUpdatedState(fetchState)
            val cameraContext = LocalContext.current
            // The camera use cases are released when the camera view leaves composition.
            DisposableEffect(Unit) {
                onDispose {
                    // Getting the provider again after disposal, unbindAll runs on the main thread
                    // once the future resolves. It releases every use case bound through the
                    // process provider, not only the ones bound here.
                    val providerFuture = ProcessCameraProvider.getInstance(cameraContext)
                    providerFuture.addListener(
                        { providerFuture.get().unbindAll() },
                        ContextCompat.getMainExecutor(cameraContext)
                    )
                }
            }
            // weight(1f) gives the camera view the column height left below the header. The
            // factory runs once, when the view is created.
            AndroidView(
                modifier = Modifier.weight(1f),
                factory = { context ->
                    val cameraExecutor = Executors.newSingleThreadExecutor()
                    val previewView =
                        PreviewView(context).apply {
                            // FILL_CENTER scales the preview to cover the view and crops the
                            // overflow.
                            scaleType = PreviewView.ScaleType.FILL_CENTER
                        }

                    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

                    cameraProviderFuture.addListener({
                        // get() returns at once here, because the listener runs only after the
                        // future completes.
                        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                        val preview =
                            Preview.Builder().build().also {
                                it.setSurfaceProvider(previewView.surfaceProvider)
                            }

                        val imageCapture = ImageCapture.Builder().build()

                        val imageAnalysis =
                            ImageAnalysis.Builder().build().also {
                                it.setAnalyzer(
                                    cameraExecutor,
                                    QrCodeAnalyzer {
                                        // Runs on the single-thread executor for each analyzed
                                        // frame. A null result is ignored. A code seen in several
                                        // frames while the state is still NoFetch is sent once per
                                        // frame.
                                        if (currentFetchState is IntroContract.FetchState.NoFetch && it != null) {
                                            onCodeScanned(it)
                                        }
                                    }
                                )
                            }

                        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                        try {
                            // Clearing earlier bindings first keeps a recreated view from binding
                            // its use cases on top of ones that are still active.
                            cameraProvider.unbindAll()
                            // The context must be a ComponentActivity that serves as the lifecycle
                            // owner. A failed cast throws a ClassCastException, which the catch
                            // below also handles.
                            cameraProvider.bindToLifecycle(
                                context as ComponentActivity,
                                cameraSelector,
                                preview,
                                imageCapture,
                                imageAnalysis
                            )
                        } catch (ex: Exception) {
                            // A binding failure is only logged, so the preview stays blank and no
                            // codes are scanned.
                            SentryLogcatAdapter.e("DEBUG", "Use case binding failed", ex)
                        }
                    }, ContextCompat.getMainExecutor(context))

                    previewView
                }
            )
        }
    }
}

@ThemedPreviewLight
@Composable
fun LoginQrScreenContentPreview() {
    AlifBeeKidsTheme {
        // Renders with the NoFetch default and no-op callbacks, with zero content padding.
        LoginQrScreenContent(contentPadding = PaddingValues())
    }
}
