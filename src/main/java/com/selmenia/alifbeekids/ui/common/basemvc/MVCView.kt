/*
 * Contract for a view wrapper that exposes the root View it draws into.
 */
package com.selmenia.alifbeekids.ui.common.basemvc

import android.view.View

interface MVCView {

    val rootView: View

}
