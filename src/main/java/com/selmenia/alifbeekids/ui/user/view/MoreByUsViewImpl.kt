/*
 * Renders the apps from InitialParamsModel.OurApps, choosing the EN, TR or AR list by the locale
 * fixed at construction and inflating one row per app into llApps. Each row shows a title and
 * description, loads its icon with Glide using rounded corners and a cross-fade, and opens the
 * app's Android link on tap. Toolbar back taps go to the listener, and destroyView drops the
 * binding.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentMoreByUsBinding
import com.selmenia.alifbeekids.databinding.ListItemAlifbeeAppsBinding
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.datalayer.models.general.InitialParamsModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.utils.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class MoreByUsViewImpl(private val inflater: LayoutInflater, private val parent: ViewGroup?, private val locale: LocaleEnum) : BaseObservableMVCView<MoreByUsView.OnBtnClickedListener>(),
    MoreByUsView {

    private var _binding: FragmentMoreByUsBinding? = FragmentMoreByUsBinding.inflate(inflater, parent, false)
    private val binding get() = _binding!!

    init {
        rootView = binding.root

        binding.toolbar.setBackListener {
            getListener()?.onBackClicked()
        }

        binding.llApps.removeAllViews()

    }

    override fun destroyView() {
        _binding = null
    }



    override fun setAppsViews(ourApps: InitialParamsModel.OurApps) {
        // Clears earlier rows so that repeated calls replace the list instead of appending; any
        // other locale leaves the list empty.
        binding.llApps.removeAllViews()
        when (locale) {
            LocaleEnum.EN -> addOurAppViews(ourApps.enList)
            LocaleEnum.TR -> addOurAppViews(ourApps.trList)
            LocaleEnum.AR -> addOurAppViews(ourApps.arList)
            else -> {}
        }
    }

    override fun addOurAppViews(appsList: List<InitialParamsModel.OurAppBody>?) {
        // A null list adds nothing.
        if (appsList != null) {
            // Built once per call and shared by every row it inflates.
            val factory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build()
            for (app in appsList) {
                // Inflated against parent but not attached; addView below attaches the row to
                // llApps.
                val rootView = ListItemAlifbeeAppsBinding.inflate(inflater, parent, false)
                rootView.tvAppName.text = app.title
                rootView.tvAppDesc.text = app.description
                rootView.mainLayout.setOnClickListener { Utils.openLink(context, app.androidLink) }
                // DiskCacheStrategy.DATA caches the downloaded source data, not the transformed
                // result.
                Glide.with(context)
                    .load(app.icon)
                    .transform(RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.radius_12)))
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(rootView.ivAppIcon)
                binding.llApps.addView(rootView.root)
            }
        }
    }

    override fun onClick(v: View?) {
        // The when has no branches, so clicks routed here do nothing.
        when (v?.id) {

        }
    }

}
