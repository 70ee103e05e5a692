/*
 * Extends MVCView so a caller can attach a listener of the given type.
 */
package com.selmenia.alifbeekids.ui.common.basemvc

interface ObservableMVCView<ListenerType> : MVCView {

    fun setListener(listener: ListenerType)
}
