/*
 * Holds the list of paired packages together with one PackagesDesc for the whole set.
 */
package com.selmenia.alifbeekids.utils.payment

import com.selmenia.alifbeekids.datamodule.domain.payment.PackagesDesc

data class FinalPaymentPackages(
    val finalPackages: List<FinalPackage>,
    val packagesDescription: PackagesDesc
)
