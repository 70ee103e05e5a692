/*
 * Lists the report delivery choices, including not yet chosen and declined.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings

enum class ReportType{
    NotSelected, WhatsApp, Email, DoNotWant
}
