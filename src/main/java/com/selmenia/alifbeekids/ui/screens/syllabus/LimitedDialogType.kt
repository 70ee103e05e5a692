/*
 * Lists the kinds of limited dialog, including a none value.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus

enum class LimitedDialogType {
    Premium, Time, Non
}
