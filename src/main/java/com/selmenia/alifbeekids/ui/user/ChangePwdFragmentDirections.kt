/*
 * Builds the navigation action from the password change screen to the custom message dialog,
 * packing its four values into a fresh Bundle each time the action is read.
 */
package com.selmenia.alifbeekids.ui.user

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R

class ChangePwdFragmentDirections private constructor() {
    private data class ActionChangePwdFragmentToCustomMsgDialog(
        val msgText: String = "child",
        val btnText: String = "",
        val imageResId: Int = R.drawable.ic_bottom_msg_m,
        val btnClickDestId: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_changePwdFragment_to_customMsgDialog

        /**
         * The keys must match the argument names the destination reads; a new Bundle is built on
         * every access.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("msgText", this.msgText)
                result.putString("btnText", this.btnText)
                result.putInt("imageResId", this.imageResId)
                result.putInt("btnClickDestId", this.btnClickDestId)
                return result
            }
    }

    companion object {
        /**
         * Only btnClickDestId lacks a default, so callers must pass it; passing just that gives
         * msgText "child", an empty btnText and the ic_bottom_msg_m image.
         */
        fun actionChangePwdFragmentToCustomMsgDialog(msgText: String = "child",
                                                     btnText: String = "",
                                                     imageResId: Int = R.drawable.ic_bottom_msg_m,
                                                     btnClickDestId: Int): NavDirections = ActionChangePwdFragmentToCustomMsgDialog(msgText, btnText, imageResId, btnClickDestId)
    }
}
