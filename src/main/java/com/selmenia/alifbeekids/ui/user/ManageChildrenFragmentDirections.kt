/*
 * Builds the navigation directions for three actions leaving the manage-children screen. The
 * add-child action carries no arguments, while the edit-child and alert-dialog actions pack a
 * child id and a string into a Bundle. The outer class and both data classes are private, so
 * callers can only get these objects from the companion factory functions, which hand them back as
 * plain NavDirections.
 */
package com.selmenia.alifbeekids.ui.user

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R

class ManageChildrenFragmentDirections private constructor() {
    /**
     * Being a data class gives equality by childId and childGender, so two directions built with
     * the same values compare equal.
     */
    private data class ActionManageChildrenFragmentToEditChildFragment(
        val childId: Long = 0,
        val childGender: String = "m"
    ) : NavDirections {
        override val actionId: Int = R.id.action_manageChildrenFragment_to_editChildFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The receiving destination must read the values back under these exact key strings.
            result.putLong("childId", this.childId)
            result.putString("childGender", this.childGender)
            return result
        }
    }

    /**
     * If called with no arguments, this carries childId 0 and childName "child".
     */
    private data class ActionManageChildrenFragmentToAlertBottomDialog(
        val childId: Long = 0,
        val childName: String = "child"
    ) : NavDirections {
        override val actionId: Int = R.id.action_manageChildrenFragment_to_alertBottomDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("childId", this.childId)
            result.putString("childName", this.childName)
            return result
        }
    }

    companion object {
        fun actionManageChildrenFragmentToAddChildFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_manageChildrenFragment_to_addChildFragment)

        /**
         * Omitted arguments fall back to childId 0 and gender "m", the same defaults as the data
         * class.
         */
        fun actionManageChildrenFragmentToEditChildFragment(childId: Long = 0, childGender: String = "m"): NavDirections =
                 ActionManageChildrenFragmentToEditChildFragment(childId, childGender)

        fun actionManageChildrenFragmentToAlertBottomDialog(childId: Long = 0, childName: String = "child"): NavDirections = ActionManageChildrenFragmentToAlertBottomDialog(childId, childName)

    }
}
