/*
 * Displays one image, loaded from a path passed in through the fragment's arguments. build stores
 * the path in a Bundle under IMAGE_PATH, which the fragment keeps across recreation. onCreateView
 * copies the path into a field before inflating. onViewCreated then starts a Glide load into the
 * layout's ImageView.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.selmenia.alifbeekids.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class ThumbFragment : Fragment() {
    companion object {
        const val IMAGE_PATH: String = "IMAGE_PATH"
        fun build(imagePath: String): ThumbFragment {
            val arg = Bundle()
            val frag = ThumbFragment()
            arg.putString(IMAGE_PATH, imagePath)
            frag.setArguments(arg)
            return frag
        }
    }

    /**
     * Stays empty when no argument was given, and an empty path suppresses loading.
     */
    private var imagePath: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fetchArgs()
        return inflater.inflate(R.layout.fragment_thumb, container, false)
    }

    private fun fetchArgs() {
        // A missing argument or a missing key both fall back to the empty string.
        imagePath = arguments?.getString(IMAGE_PATH) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val v = this.view ?: return
        // With an empty path, no request is made and the ImageView keeps whatever the layout gives
        // it.
        if (imagePath.isNotEmpty()) {
            val imageView = v.findViewById<ImageView>(R.id.ivDialogImg)!!
            // Cross-fade is enabled so the new image fades over any placeholder rather than
            // popping in.
            val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            // Binding to this fragment ties the request to the fragment's lifecycle.
            // DiskCacheStrategy.DATA caches the retrieved source data on disk, not the decoded or
            // transformed result.
            Glide.with(this)
                .load(imagePath)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView)
        }
    }
}
