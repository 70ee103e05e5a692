// Stand-in for ML Kit's InputImage (ML Kit's detectors need native code that does not run here):
// keeps the luminance plane of a camera frame for the zxing-backed barcode scanner.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(
    val luminance: ByteArray,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int
) {
    companion object {
        /** Copies the Y plane (the first plane of a YUV_420_888 frame), row by row. */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            // ML Kit rejects rotations other than 0, 90, 180 or 270; there is no check here.
            val plane = image.planes[0]
            val buffer = plane.buffer
            val out = ByteArray(image.width * image.height)
            for (row in 0 until image.height) {
                buffer.position(row * plane.rowStride)
                for (col in 0 until image.width) {
                    out[row * image.width + col] = buffer.get(row * plane.rowStride + col * plane.pixelStride)
                }
            }
            return InputImage(out, image.width, image.height, rotationDegrees)
        }

    }
}
