/*
 * Holds a country's code, phoneNoCode, name and integer flag value.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel

data class Country(
    val code: String,
    val phoneNoCode: String,
    val name: String,
    val flag: Int
)
