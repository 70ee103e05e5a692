/*
 * Checks MutablePermissionState for the camera permission on a Robolectric activity. It covers the
 * denied status and its rationale flag, shows that a grant is seen only after
 * refreshPermissionStatus, and shows that requesting with no launcher throws.
 */
package com.selmenia.alifbeekids.ui.common

import android.Manifest
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionStateTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val camera = Manifest.permission.CAMERA

    /**
     * Each call builds a new state, which reads the permission status when it is created.
     */
    private fun state() = MutablePermissionState(camera, activity, activity)

    @Test
    fun deniedStatusCarriesTheRationaleFlagAndGrantingIsPickedUpOnRefresh() {
        val state = state()
        assertEquals(PermissionStatus.Denied(shouldShowRationale = false), state.status)
        assertFalse(state.status.isGranted() || state.status.shouldShowRationale)

        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(camera, true)
        // A new state is created to read the rationale flag that was just set.
        assertTrue(state().status.shouldShowRationale)

        shadowOf(activity.application).grantPermissions(camera)
        // The existing state keeps its old status until it is refreshed.
        assertFalse(state.status.isGranted())
        state.refreshPermissionStatus()
        assertTrue(state.status.isGranted())
        // Once the permission is granted, the rationale flag reads false even though the package
        // manager was told to show a rationale.
        assertFalse(state.status.shouldShowRationale)
    }

    @Test
    fun requestingWithoutALauncherFails() {
        // No launcher was registered for this state, so the request throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { state().launchPermissionRequest() }
    }
}
