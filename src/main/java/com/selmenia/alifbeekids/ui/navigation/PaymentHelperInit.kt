/*
 * On each call, looks up an activity from the held context and passes it to the payment view
 * model's initPurchaseHelper.
 */
package com.selmenia.alifbeekids.ui.navigation

import android.content.Context
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentViewModel
import com.selmenia.alifbeekids.ui.utils.getActivity

class PaymentHelperInit(private val paymentSharedViewModel: PaymentViewModel, private val context: Context){

    fun initPurchaseHelper(){
        paymentSharedViewModel.initPurchaseHelper(context.getActivity())
    }
}
