/*
 * Three request variants: an email string, a phone string, or a data-free singleton, so a `when`
 * over them can be exhaustive.
 */
package com.selmenia.alifbeekids.datamodule.domain.user

sealed class ReportOptionReq {
    data class EmailType(val email: String) : ReportOptionReq()
    data class PhoneType(val phone: String) : ReportOptionReq()
    data object NoReceive : ReportOptionReq()
}
