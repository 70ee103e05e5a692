/*
 * Wraps runtime permission handling for Compose. rememberPermissionState returns a state whose
 * status is read when it is created and read again after each request result. The state is
 * remembered per permission. A launcher for the RequestPermission contract is attached to it in a
 * DisposableEffect and detached on dispose, so launchPermissionRequest works only while the
 * composable is in composition. Each result is reported as granted together with a rationale flag.
 */
package com.selmenia.alifbeekids.ui.common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selmenia.alifbeekids.ui.utils.getActivity

interface PermissionState {

    val permission: String
    val status: PermissionStatus

    fun launchPermissionRequest()
}


/**
 * Creates a mutable state object which reflects the state of your permission.
 *
 * This allows you to observe whether or not a particular permission has
 * been granted for your application.
 *
 * @param permission name of the permission. Use
 * [android.Manifest.permission] to get a valid permission string.
 */
@Composable
public fun rememberPermissionState(
    permission: String,
    onPermissionResult: (granted: Boolean, shouldShowRationale: Boolean) -> Unit = { _, _ -> }): PermissionState =
    rememberMutablePermissionState(permission, onPermissionResult)

/**
 * Compares with Granted, so any Denied value gives false.
 */
public fun PermissionStatus.isGranted() =
    this == PermissionStatus.Granted

/**
 * Granted never needs a rationale, and Denied returns the flag captured when its status was
 * computed.
 */
public val PermissionStatus.shouldShowRationale: Boolean
    get() = when (this) {
        is PermissionStatus.Granted -> false
        is PermissionStatus.Denied -> this.shouldShowRationale
    }

@Composable
internal fun rememberMutablePermissionState(
    permission: String,
    onPermissionResult: (granted: Boolean, shouldShowRationale: Boolean) -> Unit = { _, _ -> }): MutablePermissionState {
    val context = LocalContext.current
    // Keyed only on permission, so a changed context with the same permission keeps the old object
    // and its captured activity.
    val state = remember(permission) {
        MutablePermissionState(
            permission = permission,
            context = context,
            activity = context.getActivity()
        )
    }

    val permissionRequest = ActivityResultContracts.RequestPermission()
    // Rebuilt whenever any key changes, including a new onPermissionResult lambda instance on
    // recomposition.
    val permissionResultCallback = remember(state, permission, context, onPermissionResult) {
        { granted: Boolean ->
            // Update the state since the permission might have been denied
            state.refreshPermissionStatus()

            // On a denial, the rationale flag is read again from the activity. A grant always
            // reports false for it, so the callback never receives (true, true).
            if (!granted && shouldShowRationale(permission, context.getActivity())) {
                onPermissionResult(false, true)
            } else {
                onPermissionResult(granted, false)
            }
        }
    }

    val permissionResultLauncher = rememberLauncherForActivityResult(
        permissionRequest, permissionResultCallback)
    // The launcher lives only as long as this effect. Requests made before it is attached or after
    // it is disposed throw in launchPermissionRequest.
    DisposableEffect(state, permissionResultLauncher) {
        state.launcher = permissionResultLauncher
        onDispose {
            state.launcher = null
        }
    }
    return state
}

/**
 * True only when the platform reports PERMISSION_GRANTED for this context.
 */
public fun checkPermission(permission: String, context: Context): Boolean = ContextCompat.checkSelfPermission(
        context,
        permission) == PackageManager.PERMISSION_GRANTED

public fun shouldShowRationale(permission: String, activity: Activity): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(
        activity,
        permission
    )
