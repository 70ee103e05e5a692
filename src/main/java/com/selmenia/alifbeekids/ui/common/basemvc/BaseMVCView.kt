/*
 * Base view wrapper whose subclasses set rootView and then look up children through it. rootView
 * must be assigned before findViewById, findViewsByIds or context is used, or lateinit access
 * throws.
 */
package com.selmenia.alifbeekids.ui.common.basemvc

import android.content.Context
import android.view.View

open class BaseMVCView : MVCView {

    override lateinit var rootView: View
        protected set

    protected fun <T : View> findViewById(viewId: Int): T {
        // The !! throws when the id is absent instead of returning null.
        return rootView.findViewById(viewId)!!
    }

    protected fun <T : View> findViewsByIds(viewId: List<Int>): List<T> {
        val views = mutableListOf<T>()
        for (id in viewId)
            views.add(findViewById(id))
        return views
    }

    val context: Context
        get() = rootView.context

}
