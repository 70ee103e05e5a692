/*
 * Exoplayer time bar whose enabled state can be overridden: the view is enabled only when the last
 * requested value is true and force-disable is off. Lifting the override restores that last
 * request.
 */
package com.selmenia.alifbeekids.ui.kit

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

class MyTimeBar : DefaultTimeBar {
    private var enabled = false
    private var forceDisabled = false

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, timeBarAttrs: AttributeSet?) : super(context!!, attrs, defStyleAttr, timeBarAttrs)

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        super.setEnabled(!forceDisabled && enabled)
    }

    /**
     * E.g. setEnabled(true) then setForceDisabled(true) disables the bar; setForceDisabled(false)
     * enables it again.
     */
    fun setForceDisabled(forceDisabled: Boolean) {
        this.forceDisabled = forceDisabled
        setEnabled(enabled)
    }
}
