/*
 * Adds one listener slot to BaseMVCView: setListener replaces any earlier listener, and
 * getListener returns null until one is set.
 */
package com.selmenia.alifbeekids.ui.common.basemvc

open class BaseObservableMVCView<ListenerType> : BaseMVCView(), ObservableMVCView<ListenerType> {

    private var mListener: ListenerType? = null

    override fun setListener(listener: ListenerType) {
        mListener = listener
    }

    protected fun getListener(): ListenerType? {
        return mListener
    }

}
