/*
 * Data holder pairing a SocialResult and provider string with the music flag and a ChildRequest,
 * compared by value.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import com.selmenia.alifbeekids.datamodule.domain.child.ChildRequest
import com.selmenia.alifbeekids.utils.social.SocialResult

data class RegisterSocialUi(
    val socialResult: SocialResult,
    val provider: String,
    val withMusic: Boolean,
    val child: ChildRequest,
)
