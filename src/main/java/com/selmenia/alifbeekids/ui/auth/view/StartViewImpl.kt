/*
 * Shows the start screen with register and skip actions and a language picker that switches
 * between a collapsed row for the selected language and an expanded list of every LocaleEnum
 * value. showDroppedDownList rebuilds the picker container from scratch on each call, inflating
 * one row per shown language. Picking a different language stores it and notifies the listener,
 * while picking the current one collapses the list. The binding exists from init until
 * destroyView.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentStartBinding
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import java.util.Locale

class StartViewImpl(private val inflater: LayoutInflater, private val parent: ViewGroup?) :
    BaseObservableMVCView<StartView.OnBtnClickedListener>(), StartView {

    private var _binding: FragmentStartBinding? = null
    private val binding get() = _binding!!

    private var isLangListShown = false
    /**
     * Starts at the app-wide locale and changes only when a different row is picked in the
     * expanded list.
     */
    private var selectedLanguage = MyApp.locale

    init {

        _binding = FragmentStartBinding.inflate(inflater, parent, false)
        rootView = binding.root

        with(binding) {
            clRegisterNow.setOnClickListener(this@StartViewImpl)
            tvSkipBtn.setOnClickListener(this@StartViewImpl)
            llLangList.setOnClickListener(this@StartViewImpl)
        }
        // Draws the collapsed picker at construction so the current language shows before any
        // click.
        showDroppedDownList()
    }

    private fun showDroppedDownList(showList: Boolean = false) {
        // Clearing first means that with, say, three locales each expansion yields exactly three
        // rows rather than piling onto earlier ones.
        binding.llLangList.removeAllViews()
        if (showList) {
            isLangListShown = true

            var i = 0
            LocaleEnum.values().forEach {
                val itemView = inflater.inflate(R.layout.list_item_language, parent, false)

                val llItem: LinearLayout = itemView.findViewById(R.id.llDroppedItem)!!
                val ivDroppedIcon: ImageView = itemView.findViewById(R.id.ivDroppedIcon)!!
                val ivFlag: ImageView = itemView.findViewById(R.id.ivFlag)!!
                val tvLang: TextView = itemView.findViewById(R.id.tvLang)!!
                // Locale.ROOT keeps the upper-casing independent of the device language.
                tvLang.text = context.getString(it.stringValue).uppercase(Locale.ROOT)
                ivFlag.setImageResource(it.flagValue)

                // Only the first row shows the drop-down icon, turned 180 degrees to mark the list
                // as open.
                if (i == 0) {
                    ivDroppedIcon.visibility = View.VISIBLE
                    ivDroppedIcon.rotation = 180f
                }

                llItem.setOnClickListener { _ ->
                    if (selectedLanguage == it)
                        showDroppedDownList(false)
                    else {
                        selectedLanguage = it
                        getListener()?.onChangeLangClicked(selectedLanguage)
                    }
                }

                binding.llLangList.addView(itemView)
                i++
            }
        } else {
            isLangListShown = false

            val itemView = inflater.inflate(R.layout.list_item_language, parent, false)
            val ivDroppedIcon: ImageView = itemView.findViewById(R.id.ivDroppedIcon)!!
            val ivFlag: ImageView = itemView.findViewById(R.id.ivFlag)!!
            val tvLang: TextView = itemView.findViewById(R.id.tvLang)!!
            tvLang.text = context.getString(selectedLanguage.stringValue).uppercase(Locale.ROOT)
            ivFlag.setImageResource(selectedLanguage.flagValue)
            // The container was just emptied, so the single collapsed row shows the unrotated
            // drop-down icon.
            if (binding.llLangList.childCount == 0) ivDroppedIcon.visibility = View.VISIBLE

            binding.llLangList.addView(itemView)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSkipBtn -> getListener()?.onLoginClicked()
            R.id.clRegisterNow -> getListener()?.onRegisterNowClicked()
            // Tapping the picker container expands it.
            R.id.llLangList -> showDroppedDownList(true)
        }
    }

    override fun destroyView() {
        _binding = null
    }

}
