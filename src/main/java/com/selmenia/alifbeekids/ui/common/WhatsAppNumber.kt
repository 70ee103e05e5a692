/*
 * Bundles a phone number's text forms with a validity flag.
 */
package com.selmenia.alifbeekids.ui.common

data class WhatsAppNumber(
    val formattedValue: String = "",
    val unformattedValue: String = "",
    val phoneWithOutCode: String = "",
    val isValidNumber: Boolean = false
){
    /**
     * Ignores phoneWithOutCode and isValidNumber; both text forms must be blank.
     */
    fun isBlank(): Boolean{
        return formattedValue.isBlank() && unformattedValue.isBlank()
    }
}
