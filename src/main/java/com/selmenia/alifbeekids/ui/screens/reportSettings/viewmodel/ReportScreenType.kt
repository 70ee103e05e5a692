/*
 * The two report-settings screens: choosing the report type and entering a verification code.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel

enum class ReportScreenType {
    SetReportType,
    VerificationCode,
}
