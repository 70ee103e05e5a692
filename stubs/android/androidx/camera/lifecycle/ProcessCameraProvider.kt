// Stand-in for CameraX camera-lifecycle (not served; there is no camera on this machine): the
// provider is ready at once and binding records the use cases without opening a camera.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun unbindAll() = bound.clear()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        bound += useCases
        return object : Camera {}
    }

    /** A future that is already complete: listeners run on their executor straight away. */
    class Future internal constructor(private val value: ProcessCameraProvider) {
        fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        fun get() = value
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context) = Future(instance)
    }
}
