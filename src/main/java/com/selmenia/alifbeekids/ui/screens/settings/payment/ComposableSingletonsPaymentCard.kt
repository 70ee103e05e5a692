package com.selmenia.alifbeekids.ui.screens.settings.payment

import androidx.compose.runtime.Composable
import com.selmenia.alifbeekids.datamodule.common.BillingPeriodType
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum

internal object ComposableSingletonsPaymentCardKt {

    /**
     * A lambda implementation to compose the "PaymentCard" Composable Function
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        PaymentCard(
            localeEnumList = LocaleEnum.Tr,
            idPairWeekOrNull = 2 to BillingPeriodType.Month,
            idPairTypeName = 10.11,
            idPairWeekCount = "$",
            price = 12.13,
            discount = false,
            yearlyDiscountedPriceOrNull = 0.0,
            isSelected = false,
            onClick = {  }
        )
    }


    /**
     * A lambda implementation to compose the "PaymentCard" Composable Function
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        PaymentCard(
            localeEnumList = LocaleEnum.Tr,
            idPairWeekOrNull = 1 to BillingPeriodType.Week,
            idPairTypeName = 10.11,
            idPairWeekCount = "$",
            price = 12.13,
            discount = false,
            yearlyDiscountedPriceOrNull = 50.0,
            isSelected = false,
            onClick = {  }
        )
    }


    /**
     * A lambda implementation to compose the "PaymentCardShimmer" Composable Function
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        PaymentCardShimmer()
    }
}


/**
 * Name: PaymentCardKt
 * Composable Functions Count: 2
 * Composable Functions: PaymentCard, PaymentCardShimmer
 * */
