/*
 * Contract for the download screen: callers feed in download progress and release the layout with
 * destroyView; its listener declares no callbacks.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.view.View
import com.selmenia.alifbeekids.ui.common.basemvc.ObservableMVCView
import com.alifbee.assetdownloader.Progress

interface DownloadView : ObservableMVCView<DownloadView.OnBtnClickedListener>, View.OnClickListener {

    interface OnBtnClickedListener {

    }

    fun destroyView()

    fun setDownloadProgress(progress: Progress)

}
