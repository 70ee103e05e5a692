// Stand-in for ML Kit's Barcode (ML Kit's detectors need native code that does not run here).
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?, val format: Int) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}
