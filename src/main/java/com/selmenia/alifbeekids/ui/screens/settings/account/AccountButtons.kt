/*
 * Names the account screen's actions that click callbacks receive, such as AddChild from the
 * children list and SignOut.
 */
package com.selmenia.alifbeekids.ui.screens.settings.account

enum class AccountButtons {
    Payment,
    Child,
    AddChild,
    Worksheets,
    Curriculum,
    Report,
    Music,
    ManageDownloads,
    Language,
    Password,
    Share,
    Coupon,
    Subscription,
    Help,
    Rate,
    MoreByAlifBee,
    SignOut,
    Profile,
    Test,
    Pearson,
    Podcast
}
