/*
 * Declares the user and child account operations a repository must provide, each a suspend
 * function that returns its result inside BaseRes. Callers must run them from a coroutine. Every
 * method except initialParams takes a token string, and most also take one request object whose
 * type pairs with the response type.
 */
package com.selmenia.alifbeekids.datamodule.reopository

import com.selmenia.alifbeekids.datamodule.domain.child.ChildAddResponse
import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.datamodule.domain.child.DeleteChildRequest
import com.selmenia.alifbeekids.datamodule.domain.child.DeleteChildResponse
import com.selmenia.alifbeekids.datamodule.domain.child.UpdateChildResponse
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.general.InitialParamsRes
import com.selmenia.alifbeekids.datamodule.domain.user.BatchDataReq
import com.selmenia.alifbeekids.datamodule.domain.user.BatchDataRes
import com.selmenia.alifbeekids.datamodule.domain.user.CustomizeSyllabusReq
import com.selmenia.alifbeekids.datamodule.domain.user.CustomizeSyllabusRes
import com.selmenia.alifbeekids.datamodule.domain.user.ReportOptionReq
import com.selmenia.alifbeekids.datamodule.domain.user.ReportOptionRes
import com.selmenia.alifbeekids.datamodule.domain.user.ResendVerifyCodeReq
import com.selmenia.alifbeekids.datamodule.domain.user.ResendVerifyCodeRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserMetaRes
import com.selmenia.alifbeekids.datamodule.domain.user.UserProfileReq
import com.selmenia.alifbeekids.datamodule.domain.user.UserProfileRes
import com.selmenia.alifbeekids.datamodule.domain.user.VerifyPhoneReq
import com.selmenia.alifbeekids.datamodule.domain.user.VerifyPhoneRes

/**
 * It has no default bodies, so any implementation must supply all thirteen methods.
 */
interface UserRepo {

    /**
     * This is the only method with no parameters, so it needs no token.
     */
    suspend fun initialParams(): BaseRes<InitialParamsRes>
    /**
     * Besides the token, it takes a versionName string, the only version parameter in this
     * interface.
     */
    suspend fun userMeta(token: String, versionName: String): BaseRes<UserMetaRes>
    suspend fun updateUserProfile(token: String, request: UserProfileReq): BaseRes<UserProfileRes>

    /**
     * It returns a list inside BaseRes, while the other child methods return a single result.
     */
    suspend fun children(token: String): BaseRes<List<ChildResponse>>
    /**
     * addChild and updateChild share ChildEditAddRequest but return different response types.
     */
    suspend fun addChild(token: String, request: ChildEditAddRequest): BaseRes<ChildAddResponse>
    suspend fun updateChild(
        token: String, request: ChildEditAddRequest
    ): BaseRes<UpdateChildResponse>

    suspend fun deleteChild(
        token: String, request: DeleteChildRequest
    ): BaseRes<DeleteChildResponse>

    suspend fun resendVerifyCode(
        token: String, request: ResendVerifyCodeReq
    ): BaseRes<ResendVerifyCodeRes>

    suspend fun verifyPhoneNumber(token: String, request: VerifyPhoneReq): BaseRes<VerifyPhoneRes>
    suspend fun submitReportOption(token: String, request: ReportOptionReq): BaseRes<ReportOptionRes>

    suspend fun updateChildSyllabus(
        token: String, request: CustomizeSyllabusReq
    ): BaseRes<CustomizeSyllabusRes>

    suspend fun userBatchData(token: String, request: BatchDataReq): BaseRes<BatchDataRes>
    /**
     * It identifies the child by a raw childId instead of a request object.
     */
    suspend fun childReport(token: String, childId: Long): BaseRes<ChildReport>
}
