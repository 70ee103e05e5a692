/*
 * Builds the navigation action from the edit-child screen to the custom message dialog, packing
 * its four values into a Bundle under fixed keys.
 */
package com.selmenia.alifbeekids.ui.child

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R

class EditChildFragmentDirections private constructor() {
  private data class ActionEditChildFragmentToCustomMsgDialog(
    val msgText: String = "child",
    val btnText: String = "",
    val imageResId: Int = R.drawable.ic_bottom_msg_m,
    val btnClickDestId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_editChildFragment_to_customMsgDialog

    /**
     * A new Bundle is built on every read, so each access returns a separate Bundle holding the
     * current values.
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
     * btnClickDestId has no default, so every caller must pass it; the other values have defaults,
     * such as msgText "child".
     */
    fun actionEditChildFragmentToCustomMsgDialog(
      msgText: String = "child",
      btnText: String = "",
      imageResId: Int = R.drawable.ic_bottom_msg_m,
      btnClickDestId: Int
    ): NavDirections = ActionEditChildFragmentToCustomMsgDialog(msgText, btnText, imageResId,
        btnClickDestId)
  }
}
