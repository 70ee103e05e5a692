/*
 * Lists the restore-password steps: entering the email, and the success confirmation.
 */
package com.selmenia.alifbeekids.ui.screens.intro.viewmodel

enum class RestorePasswordTypeScreen{
    EmailScreen,
    SuccessScreen
}
