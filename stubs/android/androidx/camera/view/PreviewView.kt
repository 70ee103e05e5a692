// Stand-in for CameraX camera-view's PreviewView (not served; there is no camera here): an empty
// view that hands out a surface provider nothing draws into.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView(context: Context) : FrameLayout(context) {
    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    var scaleType: ScaleType = ScaleType.FILL_CENTER

    /**
     * Each request is ignored here, unlike CameraX's PreviewView, which supplies a surface to draw
     * into.
     */
    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { }
}
