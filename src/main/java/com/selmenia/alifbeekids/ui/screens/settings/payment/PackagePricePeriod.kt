/*
 * Holds the display text, numeric count and price text of one package period.
 */
package com.selmenia.alifbeekids.ui.screens.settings.payment

data class PackagePricePeriod(val periodText: String, val periodNum: Int, val periodPrice: String)
