/*
 * Lists the values that a Route.ParentsArea.Lock route carries as its navAfterLock argument.
 */
package com.selmenia.alifbeekids.ui.route

enum class NavAfterLock {
    Home, Payment, AddChild, EditChild, ChangeSelectedChild, CustomizeCurriculum,
    ManageDownloads, Worksheets, MusicSetting
}
