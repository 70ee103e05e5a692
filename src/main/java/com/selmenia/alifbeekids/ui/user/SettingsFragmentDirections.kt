/*
 * Builds the navigation directions that lead out of the settings screen, with one factory function
 * per action in the companion object. Most actions carry only an action id. The three
 * custom-dialog actions also put a DialogTypes value in their arguments Bundle under the key
 * "dialogType", and each has its own default. The returned NavDirections expose actionId and
 * arguments for navigation to read.
 */
package com.selmenia.alifbeekids.ui.user

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.CustomDialog.DialogTypes
import java.io.Serializable

/**
 * The private constructor stops instantiation, so all directions come from the companion object.
 */
class SettingsFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when their dialogType matches. actionId is declared
   * in the body, so equals leaves it out.
   */
  private data class ActionSettingsFragmentToCustomDialog(
    val dialogType: DialogTypes = DialogTypes.RATE_US
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_customDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read. Parcelable is tried before Serializable, and if
        // DialogTypes is neither, the bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(DialogTypes::class.java)) {
          result.putParcelable("dialogType", this.dialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogTypes::class.java)) {
          result.putSerializable("dialogType", this.dialogType as Serializable)
        }
        return result
      }
  }

  /**
   * This has the same shape as the first dialog action, but it uses a different action id and
   * defaults to CHANGE_LANG.
   */
  private data class ActionSettingsFragmentToCustomDialog2(
    val dialogType: DialogTypes = DialogTypes.CHANGE_LANG
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_customDialog2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DialogTypes::class.java)) {
          result.putParcelable("dialogType", this.dialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogTypes::class.java)) {
          result.putSerializable("dialogType", this.dialogType as Serializable)
        }
        return result
      }
  }

  /**
   * The third dialog action defaults to SELECT_CHILD and writes the same "dialogType" key as the
   * other two.
   */
  private data class ActionSettingsFragmentToCustomDialog3(
    val dialogType: DialogTypes = DialogTypes.SELECT_CHILD
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_customDialog3

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DialogTypes::class.java)) {
          result.putParcelable("dialogType", this.dialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DialogTypes::class.java)) {
          result.putSerializable("dialogType", this.dialogType as Serializable)
        }
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id with an empty arguments bundle, so these
     * routes pass no data.
     */
    fun actionSettingsFragmentToParentLoginFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_parentLoginFragment2)

    fun actionSettingsFragmentToPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_paymentFragment)

    fun actionSettingsFragmentToManageSubFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageSubFragment)

    /**
     * With no argument, the dialog receives RATE_US. Passing another DialogTypes keeps this action
     * id but changes what the dialog gets.
     */
    fun actionSettingsFragmentToCustomDialog(dialogType: DialogTypes = DialogTypes.RATE_US):
        NavDirections = ActionSettingsFragmentToCustomDialog(dialogType)

    fun actionSettingsFragmentToCustomDialog2(dialogType: DialogTypes = DialogTypes.CHANGE_LANG):
        NavDirections = ActionSettingsFragmentToCustomDialog2(dialogType)

    fun actionSettingsFragmentToCustomDialog3(dialogType: DialogTypes = DialogTypes.SELECT_CHILD):
        NavDirections = ActionSettingsFragmentToCustomDialog3(dialogType)

    fun actionSettingsFragmentToManageChildrenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageChildrenFragment)

    fun actionSettingsFragmentToChangePwdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_changePwdFragment)

    fun actionSettingsFragmentToMoreByUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_moreByUsFragment)

    fun actionSettingsFragmentToManageDownloadsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageDownloadsFragment)
  }
}
