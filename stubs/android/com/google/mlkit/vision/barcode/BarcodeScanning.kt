// Stand-in for ML Kit barcode scanning (its detector needs native code that does not run here):
// decodes QR codes with zxing core, behind ML Kit's BarcodeScanning API.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

class BarcodeScannerOptions private constructor(val formats: Set<Int>) {
    class Builder {
        private var formats = setOf<Int>()
        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = setOf(format, *moreFormats.toTypedArray()) }
        fun build() = BarcodeScannerOptions(formats)
    }
}

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {
    /** Finds at most one QR code per frame; a frame without one gives an empty list. */
    fun process(image: InputImage): Task<List<Barcode>> = try {
        // Ignores options.formats and rotationDegrees, which ML Kit honours.
        val source = PlanarYUVLuminanceSource(image.luminance, image.width, image.height, 0, 0, image.width, image.height, false)
        val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true))
        // Returns an already completed task; ML Kit's completes asynchronously.
        Tasks.forResult(listOf(Barcode(result.text, Barcode.FORMAT_QR_CODE)))
    } catch (e: NotFoundException) {
        Tasks.forResult(emptyList())
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** Holds no native detector here, so there is nothing to free. */
    fun close() {}
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}
