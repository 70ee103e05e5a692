/*
 * Builds the navigation action from the add-child screen to the message dialog. It packs the
 * message text, button text, icon resource and the button's target destination into a Bundle.
 */
package com.selmenia.alifbeekids.ui.child

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R

class AddChildFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal fields compare equal.
   */
  private data class ActionAddChildFragmentToCustomMsgDialog(
    val msgText: String = "child",
    val btnText: String = "",
    val imageResId: Int = R.drawable.ic_bottom_msg_m,
    val btnClickDestId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_addChildFragment_to_customMsgDialog

    /**
     * Builds a new Bundle on each read. Its keys must match the argument names the dialog reads.
     */
    override val arguments: Bundle get() {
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
     * Only btnClickDestId is required; the other arguments fall back to the defaults shown.
     */
    fun actionAddChildFragmentToCustomMsgDialog(
      msgText: String = "child",
      btnText: String = "",
      imageResId: Int = R.drawable.ic_bottom_msg_m,
      btnClickDestId: Int
    ): NavDirections = ActionAddChildFragmentToCustomMsgDialog(msgText, btnText, imageResId, btnClickDestId)
  }
}
