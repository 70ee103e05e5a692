/*
 * Models the report contact choices email, phone and none, each tagged with a type string; Phone's
 * number can only be changed through setPhoneNumber.
 */
package com.selmenia.alifbeekids.datamodule.common

sealed class ReportContact constructor(val type: String) {

    class Email : ReportContact(type = "email") {
        var email: String = ""
    }

    class Phone : ReportContact(type = "phone") {
        var phone: String = ""
            private set

        fun setPhoneNumber(phone: String) {
            this.phone = phone
        }
    }

    data object NoReceive : ReportContact(type = "no_receive")

    companion object {
        /**
         * Matches case-insensitively and returns null for null or unknown types; each call creates
         * a new Phone or Email, while NoReceive is a single shared object.
         */
        fun createReportContact(type: String?): ReportContact? {
            return when {
                type.equals("phone", ignoreCase = true) -> Phone()
                type.equals("email", ignoreCase = true) -> Email()
                type.equals("no_receive", ignoreCase = true) -> NoReceive
                else -> null
            }
        }
    }
}
