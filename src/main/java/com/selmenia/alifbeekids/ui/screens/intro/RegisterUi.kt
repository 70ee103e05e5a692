/*
 * Bundles email, password, music preference and child details collected for registration.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import com.selmenia.alifbeekids.datamodule.domain.child.ChildRequest

data class RegisterUi(
    val email: String,
    val pwd: String,
    val withMusic: Boolean,
    val child: ChildRequest,
)
