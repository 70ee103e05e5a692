// Stand-in for CameraX camera-lifecycle (not served; there is no camera on this machine): the
// provider is ready at once, and binding an image analysis hands its analyzer the frames of a
// picture file (ProcessCameraProvider.picture, which a test sets and may change) as the camera would,
// about ten a second, each after the last was closed, until the use cases are unbound or the owner
// is destroyed. With no picture set the camera sees nothing and no frame is sent.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun unbindAll() = synchronized(bound) { bound.clear() }

    /**
     * Frames start at once whatever the owner's state, and the selector is ignored, unlike
     * CameraX, which streams only while the owner is at least started.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        synchronized(bound) { bound += useCases }
        useCases.filterIsInstance<ImageAnalysis>().forEach { analysis ->
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) synchronized(bound) { bound.remove(analysis) }
            })
            Thread { sendFrames(analysis) }.apply { isDaemon = true }.start()
        }
        return object : Camera {}
    }

    private fun sendFrames(analysis: ImageAnalysis) {
        var seen: File? = null
        var frame: Frame? = null
        while (synchronized(bound) { analysis in bound }) {
            val file = picture
            if (file != seen) {
                seen = file
                frame = file?.readBytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let { Frame(it) }
            }
            val analyzer = analysis.analyzer
            val executor = analysis.executor
            if (frame != null && analyzer != null && executor != null) {
                val next = frame.copy()
                executor.execute { analyzer.analyze(next) }
                // After five seconds without a close the next frame goes out anyway, whereas
                // CameraX's default analysis delivers nothing new until the last image is closed.
                next.closed.await(5, TimeUnit.SECONDS)
            }
            Thread.sleep(100)
        }
    }

    @OptIn(ExperimentalGetImage::class)
    private class Frame(val luminance: ByteArray, val width: Int, val height: Int) : ImageProxy {
        /** The Y (luminance) plane of a YUV_420_888 frame of the picture. */
        constructor(bitmap: Bitmap) : this(ByteArray(bitmap.width * bitmap.height), bitmap.width, bitmap.height) {
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            pixels.forEachIndexed { i, p ->
                luminance[i] = (((p shr 16 and 0xff) * 299 + (p shr 8 and 0xff) * 587 + (p and 0xff) * 114) / 1000).toByte()
            }
        }

        fun copy() = Frame(luminance, width, height)

        val closed = CountDownLatch(1)
        override val imageInfo = object : ImageInfo {
            override val rotationDegrees = 0
        }
        override val image: Image = object : Image() {
            private val plane = object : Plane() {
                override fun getRowStride() = this@Frame.width
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
            }
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = this@Frame.width
            override fun getHeight() = this@Frame.height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            // Only the Y plane is given, unlike a real YUV_420_888 image, which has three planes
            // (Y, U and V).
            override fun getPlanes() = arrayOf<Plane>(plane)
            override fun close() {}
        }

        override fun close() = closed.countDown()
    }

    /** A future that is already complete: listeners run on their executor straight away. */
    class Future internal constructor(private val value: ProcessCameraProvider) {
        fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        fun get() = value
    }

    companion object {
        private val instance = ProcessCameraProvider()

        /** The picture the camera sees; only a test sets it. */
        @JvmStatic
        @Volatile
        var picture: File? = null

        @JvmStatic
        fun getInstance(context: Context) = Future(instance)
    }
}
