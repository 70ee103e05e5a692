/*
 * Represents a permission result: granted, or denied with a rationale flag.
 */
package com.selmenia.alifbeekids.ui.common

public sealed interface PermissionStatus {
    public data object Granted : PermissionStatus
    public data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}
