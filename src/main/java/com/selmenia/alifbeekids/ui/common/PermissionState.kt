package com.selmenia.alifbeekids.ui.common

interface PermissionState {

    val permission: String
    val status: PermissionStatus

    /**
     * This implementation throws when no launcher has been attached.
     */
    fun launchPermissionRequest()
}
