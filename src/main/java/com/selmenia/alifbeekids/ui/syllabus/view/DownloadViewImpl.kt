/*
 * Shows the progress of an asset download as a size line, a percentage line and a progress bar.
 * The constructor inflates the layout and reads the two template strings once. setDownloadProgress
 * then fills their placeholders from each Progress it gets and reveals the text views. destroyView
 * releases the binding, and a later setDownloadProgress call with a positive total then throws.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentDownloadBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.alifbee.assetdownloader.Progress
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DownloadViewImpl : BaseObservableMVCView<DownloadView.OnBtnClickedListener>, DownloadView,
    View.OnClickListener {

    private var _binding: FragmentDownloadBinding? = null

    private val binding: FragmentDownloadBinding get() = _binding!!
    private val sizeStr: String
    private val percentageStr: String

    constructor(inflater: LayoutInflater, parent: ViewGroup?) : super() {
        _binding = FragmentDownloadBinding.inflate(inflater, parent, false)
        val mViewRoot = binding.root
        rootView = mViewRoot
        sizeStr = context.resources.getString(R.string.file_size)
        percentageStr = context.resources.getString(R.string.downloaded_percentage)
    }

    override fun destroyView() {
        _binding = null
    }

    override fun setDownloadProgress(progress: Progress) {
        // Skipped while the total is unknown or zero, which also keeps the percent division from
        // dividing by zero.
        if (progress.totalBytes > 0) {
            val totalMb: Float = progress.totalBytes / 1024f / 1024f
            val currMb: Float = progress.currentBytes / 1024f / 1024f
            // Rounded down: 5,242,880 of 10,485,760 bytes gives 50, and 1 of 3 bytes gives 33.
            val percent = (progress.currentBytes * 100 / progress.totalBytes).toInt()

            // English symbols make the separator a dot on any device locale, as the toFloat parse
            // below needs; 1,572,864 bytes shows as 1.5, while exactly 5 MB formats as 5 and shows
            // as 5.0.
            val otherSymbols = DecimalFormatSymbols(Locale.ENGLISH)
            binding.tvFileSize.text = sizeStr.replace(
                "{downloaded}",
                DecimalFormat("#.#", otherSymbols).format(currMb).toFloat().toString()
            ).replace(
                "{total}",
                DecimalFormat("#.#", otherSymbols).format(totalMb).toFloat().toString()
            )

            // Visibility is written only when it changes, so the text views first appear on the
            // first update with a known total.
            if (binding.tvFileSize.visibility != View.VISIBLE) {
                binding.tvFileSize.visibility = View.VISIBLE
            }

            binding.tvDownloadedPercentage.text = percentageStr.replace(
                "{number}",
                percent.toString()
            )

            if (binding.tvDownloadedPercentage.visibility != View.VISIBLE) {
                binding.tvDownloadedPercentage.visibility = View.VISIBLE
            }

            binding.pbProgress.setProgress(percent)
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
            }
        }
    }

}
