/*
 * Lets at most one CameraX frame per second through to ML Kit scanning, which is limited to QR
 * codes. Each decoded barcode's raw value, which may be null, goes to the Listener. Skipped frames
 * are closed at once, while kept frames stay open until their asynchronous scan completes.
 */
package com.selmenia.alifbeekids.ui.common

import android.os.SystemClock
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(
    private val listener: Listener,
) : ImageAnalysis.Analyzer {
    /**
     * Elapsed-realtime milliseconds of the last accepted frame; starting at 0 lets the first frame
     * pass.
     */
    private var lastAnalysisTime = 0L
    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        // The throttle runs first, so it records the time even when the frame then has no image.
        val shouldProcess = processDelay()
        val mediaImage = imageProxy.image
        if (shouldProcess && mediaImage != null) {
            val inputImage =
                InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
            val scanner = BarcodeScanning.getClient(options)

            scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    for (barcode in barcodes) {
                        listener.getQRCode(barcode.rawValue)
                    }
                }
                .addOnFailureListener {
                }
                .addOnCompleteListener {
                    // All three are closed only after scanning ends, on success or failure,
                    // because the scanner reads from the image until then.
                    mediaImage.close()
                    imageProxy.close()
                    scanner.close()
                }
        } else {
            // Frames that are dropped must still be closed so CameraX can deliver the next one.
            mediaImage?.close()
            imageProxy.close()
        }
    }

    private fun processDelay(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        val delay = currentTime - lastAnalysisTime
        // If the last frame was at 5000, a frame at 5800 gives 800 and is skipped, while one at
        // 6000 is accepted.
        if (delay < 1000L) {
            // Skip frames arriving less than a second after the last analysed one
            return false
        }
        lastAnalysisTime = currentTime
        return true
    }

    fun interface Listener {
        fun getQRCode(barcode: String?)
    }
}
