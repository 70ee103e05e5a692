/*
 * Keeps the live grant status of one runtime permission in Compose state, so composables that read
 * status recompose when it changes. Status is computed from the context and activity when the
 * object is built, and again on each refreshPermissionStatus call. A launcher must be attached
 * before launchPermissionRequest is called.
 */
package com.selmenia.alifbeekids.ui.common

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf

internal class MutablePermissionState(
    override val permission: String,
    private val context: Context,
    private val activity: Activity
) : PermissionState {

    override val status: PermissionStatus
        get() = statusState.value

    private val statusState = mutableStateOf(getPermissionStatus())

    internal var launcher: ActivityResultLauncher<String>? = null

    override fun launchPermissionRequest() {
        // Throws when no launcher is attached, such as before the owning effect sets one or after
        // it is disposed.
        launcher?.launch(permission) ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
    }

    internal fun refreshPermissionStatus() {
        setStatus(getPermissionStatus())
    }

    private fun getPermissionStatus(): PermissionStatus =
        if (checkPermission(permission, context)) {
            PermissionStatus.Granted
        } else {
            PermissionStatus.Denied(
                shouldShowRationale = shouldShowRationale(permission, activity)
            )
        }

    fun setStatus(status: PermissionStatus) {
        statusState.value = status
    }
}
