/*
 * Shows a web page under a toolbar whose title comes from the caller, and forwards back presses to
 * the listener. The URL is loaded once in init, after the WebView's background and client are set.
 * The binding exists until destroyView nulls it.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentTermsAndPrivacyBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyRelativeLayout

class TermsAndPrivacyViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    url: String,
    title: String
) :
    BaseObservableMVCView<TermsAndPrivacyView.OnBtnClickedListener>(), TermsAndPrivacyView {
    private var _binding: FragmentTermsAndPrivacyBinding? = null
    private val binding get() = _binding!!

    init {
        _binding = FragmentTermsAndPrivacyBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.toolbar.setBackListener { getListener()?.onBackClicked() }
        binding.toolbar.findViewById<TextView>(R.id.tvTitle)!!
            .setText(title)
        binding.toolbar.findViewById<MyRelativeLayout>(R.id.rlBackBtn)!!
            .setOnClickListener(this)

        with(binding.webView) {
            // The background color is set before loadUrl, so it is already in place while the page
            // loads.
            setBackgroundColor(context.getColor(R.color.blueMedium))
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    url?.let {
                        view?.loadUrl(it)
                    }
                    return true
                }
            }
            // This client is installed before loadUrl, so the first navigation already goes
            // through it.
            webViewClient = MyWebViewClient()
            loadUrl(url)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Any other id is ignored; the back button is the only view given this class as its
            // click listener.
            R.id.rlBackBtn -> getListener()?.onBackClicked()
        }
    }

    override fun destroyView() {
        _binding = null
    }

}
