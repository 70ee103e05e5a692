/*
 * Exposes a dialog view's two buttons, its close icon and an id that callers can use to wire it
 * up.
 */
package com.selmenia.alifbeekids.ui.common.mvc

import android.widget.ImageView
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton

interface CustomDialogMvc {
    fun getCancelBtn(): MyConstraintButton
    fun getDialogBtn(): MyConstraintButton
    fun getCloseBtn(): ImageView
    fun getDialogLayout() : Int
}
