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
import com.selmenia.alifbeekids.datamodule.mapper.getChildrenDomainList
import com.selmenia.alifbeekids.datamodule.mapper.toBaseDomain
import com.selmenia.alifbeekids.datamodule.mapper.toDomain
import com.selmenia.alifbeekids.datamodule.mapper.toDto
import com.selmenia.alifbeekids.datamodule.retrofit.ApiService
import com.selmenia.alifbeekids.datamodule.retrofit.ApiUtils
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient
import com.selmenia.alifbeekids.datamodule.dto.user.ReportOptNoReceiveType

import javax.inject.Inject

/**
 * Built through its javax.inject constructor, so the RetrofitClient instance is chosen by whatever
 * dependency graph provides it.
 */
class UserRepoImpl @Inject constructor(
    private val retrofitClient: RetrofitClient
) : UserRepo {
    /**
     * A getter rather than a stored value: each access reads retrofitClient.apiService again, so
     * this class never keeps its own copy of the service.
     */
    private val apiService: ApiService get() = retrofitClient.apiService

    override suspend fun initialParams(): BaseRes<InitialParamsRes> {
        // The only call here without a token; the string passed to handleRes is an endpoint label
        // kept alongside the call, and the lambda performs the request.
        val res = ApiUtils.handleRes("api/v2/general/initial") { apiService.initialParameters() }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun addChild(
        token: String,
        request: ChildEditAddRequest
    ): BaseRes<ChildAddResponse> {
        // The token parameter must be the raw value, because "Token " is prepended here; passing
        // an already prefixed token would send "Token Token ...".
        val res = ApiUtils.handleRes("api/v3/users/add_child") {
            apiService.addChild(
                token = "Token $token",
                request = request.toDto()
            )
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun updateChild(
        token: String,
        request: ChildEditAddRequest
    ): BaseRes<UpdateChildResponse> {
        // Same flow as addChild, but it calls apiService.editChild while the label names
        // update_child, so searching by either name finds only one side.
        val res = ApiUtils.handleRes("api/v3/users/update_child") {
            apiService.editChild(
                token = "Token $token",
                request = request.toDto()
            )
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun deleteChild(
        token: String,
        request: DeleteChildRequest
    ): BaseRes<DeleteChildResponse> {
        // The DeleteChildRequest is converted to its DTO before sending; the result maps to
        // DeleteChildResponse.
        val res = ApiUtils.handleRes("api/v3/users/delete_child") {
            apiService.deleteChild(
                token = "Token $token",
                request = request.toDto()
            )
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun children(token: String): BaseRes<List<ChildResponse>> {
        val res = ApiUtils.handleRes("api/v4/users/get_parent_children") { apiService.children(token = "Token $token") }
        // The lambda parameter res shadows the outer res and is the payload, not the wrapper; a
        // null result from getChildrenDomainList becomes an empty list, so callers never get a
        // null list here.
        val domain = res.toBaseDomain { res ->
            getChildrenDomainList(res) ?: emptyList()
        }
        return domain
    }

    override suspend fun userMeta(token: String, versionName: String): BaseRes<UserMetaRes> {
        val res = ApiUtils.handleRes("api/v2/users/get_user_meta") {
            // versionName is sent unchanged as appVersion, alongside the prefixed token.
            apiService.userMeta(
                token = "Token $token",
                appVersion = versionName
            )
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun userBatchData(
        token: String,
        request: BatchDataReq
    ): BaseRes<BatchDataRes> {
        val res = ApiUtils.handleRes("api/v2/users/batch_data") {
            // The domain name userBatchData maps to apiService.setBatchData, so the request DTO
            // carries the batch being submitted.
            apiService.setBatchData(
                token = "Token $token",
                request = request.toDto()
            )
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun updateUserProfile(
        token: String,
        request: UserProfileReq
    ): BaseRes<UserProfileRes> {
        val res = ApiUtils.handleRes("api/v2/users/update_user_profile") {
            // This service call names its body parameter requestBody, unlike the child calls,
            // which use request.
            apiService.updateUserProfile(
                token = "Token $token",
                requestBody = request.toDto()
            )
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun updateChildSyllabus(
        token: String,
        request: CustomizeSyllabusReq
    ): BaseRes<CustomizeSyllabusRes> {
        val res = ApiUtils.handleRes("api/v2/users/update_child_syllabus") {
            // The domain name updateChildSyllabus maps to apiService.customizeSyllabus.
            apiService.customizeSyllabus(
                token = "Token $token",
                requestBody = request.toDto()
            )
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun submitReportOption(
        token: String,
        request: ReportOptionReq
    ): BaseRes<ReportOptionRes> {
        val res = ApiUtils.handleRes("api/v2/users/report_contact_option") {
            // All three subtypes hit the same endpoint. The smart cast in each branch selects the
            // matching toDto overload, except for NoReceive, which sends the
            // ReportOptNoReceiveType object directly and has no conversion. Since the when is the
            // lambda's result, it must cover every subtype, so adding a new ReportOptionReq
            // subtype requires a new branch here.
            when (request) {
                is ReportOptionReq.PhoneType -> apiService.submitReportContactOption(
                    token = "Token $token",
                    requestBody = request.toDto()
                )

                is ReportOptionReq.EmailType -> apiService.submitReportContactOption(
                    token = "Token $token",
                    requestBody = request.toDto()
                )

                is ReportOptionReq.NoReceive -> apiService.submitReportContactOption(
                    token = "Token $token",
                    requestBody = ReportOptNoReceiveType
                )
            }
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun verifyPhoneNumber(
        token: String,
        request: VerifyPhoneReq
    ): BaseRes<VerifyPhoneRes> {
        // The phone verification request is converted with toDto and the response mapped to
        // VerifyPhoneRes.
        val res = ApiUtils.handleRes("api/v2/users/verify_phone"){
            apiService.submitVerifyPhone(
                token = "Token $token",
                requestBody = request.toDto()
            )
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun resendVerifyCode(
        token: String,
        request: ResendVerifyCodeReq
    ): BaseRes<ResendVerifyCodeRes> {
        val res = ApiUtils.handleRes("api/v2/users/resend_verification_code"){
            apiService.submitResendVerifyCode(
                token = "Token $token",
                requestBody = request.toDto()
            )
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }

    override suspend fun childReport(token: String, childId: Long): BaseRes<ChildReport> {
        // childId is passed straight through as a Long with no request body, and the payload is
        // mapped to the ChildReport domain model.
        val res = ApiUtils.handleRes("api/v2/users/get_child_report"){
            apiService.getChildReport(
                token = "Token $token",
                childId = childId
            )
        }
        val domain = res.toBaseDomain { it.toDomain() }
        return domain
    }
}
