/*
 * Wraps two navigation actions from CustomMsgDialog, one to the manage-children destination and
 * one to the settings destination, as NavDirections without arguments for NavController.navigate.
 */
package com.selmenia.alifbeekids.ui.common

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenia.alifbeekids.R

class CustomMsgDialogDirections private constructor() {
  companion object {
    fun actionCustomMsgDialogToManageChildrenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_customMsgDialog_to_manageChildrenFragment)

    fun actionCustomMsgDialogToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_customMsgDialog_to_settingsFragment)
  }
}
