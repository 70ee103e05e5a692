/*
 * Splash screen that plays an intro video while it loads startup data from the API and then opens
 * either the intro screen or the syllabus screen. onCreate starts three things: a storage
 * permission check, the initial-params fetch and the login check. For a logged-in user, the login
 * check starts the payment, user-meta and children fetches, plus a batch upload if one has not
 * been sent. Each coroutine stores its result in a nullable field or a flag and then calls
 * checkUpdateDialogStatus. goToNextActivity navigates only once every field the route needs is
 * set, and a failed fetch shows a bottom dialog whose buttons retry the same call.
 */
package com.selmenia.alifbeekids.ui.main

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import com.selmenia.alifbeekids.BuildConfig
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.batchdata.BatchDataModel
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.AnimType
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.models.general.InitialParamsModel
import com.selmenia.alifbeekids.datalayer.models.payment.PaymentStatusModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.SyllabusNewModel
import com.selmenia.alifbeekids.datalayer.models.user.UserMetaModel
import com.selmenia.alifbeekids.datalayer.models.user.UserProfileModel
import com.selmenia.alifbeekids.datalayer.modules.Children
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.room.handleDBSyllabus
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.datalayer.services.webserver.GameWebServer
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.main.mcv.SplashMVCView
import com.selmenia.alifbeekids.ui.main.mcv.SplashMVCViewImpl
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.buildUserBatchData
import com.selmenia.alifbeekids.utils.deleteUserData
import com.selmenia.alifbeekids.utils.isBatchDataSent
import com.selmenia.alifbeekids.utils.saveInitialData
import com.selmenia.alifbeekids.utils.savePaymentStatusData
import com.selmenia.alifbeekids.utils.saveUserMetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.IOException

class SplashActivity : BaseActivity(), SplashMVCView.AnimationListener {

    private lateinit var mMvcView: SplashMVCView
    /**
     * Stays null until checkUserLogged runs, and goToNextActivity treats null as not ready for
     * either route.
     */
    private var loggedIn: Boolean? = null
    private var childInfo: ChildModel.Response? = null
    private var syllabus: SyllabusNewModel.Response? = null
    private var paymentStatus: PaymentStatusModel.Response? = null
    private var userMeta: UserMetaModel.Response? = null
    private var initialParams: InitialParamsModel.Response? = null
    var selectedChildId: Long = 0
    /**
     * Starts true, so when an optional update dialog is shown, navigation waits until one of its
     * buttons sets this to false.
     */
    private var isDialogShowing: Boolean = true
    private var animationEnded = false
    private var langChecked = false
    private var forceUpdate = false
    /**
     * Stays null until checkAppVersion runs, so checkUpdateDialogStatus cannot navigate before the
     * initial params have arrived and the versions have been compared.
     */
    private var showDialog: Boolean? = null
    private var batchDataSent = false
    private var batchData: BatchDataModel.Response? = null
    var userToken = ""
    private var isOnBoardingSeen = false
    /**
     * Makes sure the screen name is reported only on the first onResume of this activity.
     */
    private var firstOpen = true
    private var isResumed = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.killMediaPlayer()
        stopPlayingMusic(true)
        mMvcView = SplashMVCViewImpl(LayoutInflater.from(this), null)
        mMvcView.setListener(this)
        setContentView(mMvcView.rootView)
        isOnBoardingSeen = SharedPref.getValue("ON_BOARDING_SEEN", false)
        // The fetches started here run at the same time and may finish in any order, which is why
        // every completion re-runs the same navigation check instead of chaining.
        checkPermissions()
        fetchInitialParams()
        checkUserLogged()
    }

    private var permissionGranted = false
    private var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    private fun checkPermissions() {
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            // Request code 311 comes back in onRequestPermissionsResult, which passes it on to
            // EasyPermissions.
            EasyPermissions.requestPermissions(this, "Storage Permissions", 311, *permissions)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // Set after any permission result arrives, whatever grantResults holds, and it is the only
        // gate for pausing and resuming the video.
        permissionGranted = true
    }

    override fun onPause() {
        super.onPause()
        // isResumed is cleared here so that the next onResume knows the video was paused and
        // resumes it.
        if (permissionGranted) {
            isResumed = false
            mMvcView.pauseVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isResumed && permissionGranted) {
            isResumed = true
            mMvcView.resumeVideo()
        }
        if (firstOpen) {
            firstOpen = false
            sendFirebaseScreenNames("splashScreen")
        }
        try {
            if (externalCacheDir != null) {
                // An existing server is started again if it was never started or is no longer
                // alive; with no instance yet, one is created that serves files from an
                // "activities" folder under the external cache directory.
                GameWebServer.GameWebServerManager.getInstance()?.let {
                    if (!it.wasStarted() || !it.isAlive) {
                        it.start()
                    }
                } ?: GameWebServer.GameWebServerManager.initialize(externalCacheDir!!.absolutePath + File.separator + "activities")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * animationEnded is one of the navigation gates, so the screen never leaves before the video
     * finishes, even when all data has arrived.
     */
    override fun onVideoEnd() {
        startPlayingMusic(true)
        animationEnded = true
        checkUpdateDialogStatus()
    }

    private fun checkUserLogged() {
        loggedIn = SharedPref.getValue("LOGGED_IN", false)
        var userId: Long = 0
        try {
            // A USER_ID stored as an Int is rewritten as a Long
            val userIdInt: Int = SharedPref.getValue("USER_ID", 0)
            // Zero is treated as no stored id, so nothing is rewritten and userId stays 0.
            if (userIdInt != 0) {
                userId = userIdInt.toLong()
                SharedPref.setValue("USER_ID", userId)
            }
        } catch (e: Exception) {
            // Reached when reading the value as an Int fails, in which case the stored value is
            // read as a Long.
            userId = SharedPref.getValue("USER_ID", 0L)
        }
        MyApp.setFirebaseUserId(userId)
        // A logged-out user needs only the initial params and the end of the video before going to
        // the intro screen.
        if (!loggedIn!!) {
            checkUpdateDialogStatus()
        } else {
            val token = SharedPref.getValue("TOKEN", "")
            // A logged-in flag without a token clears the stored user data, and the user is then
            // routed as logged out.
            if (token.isNullOrEmpty()) {
                deleteUserData()
                loggedIn = false
                checkUpdateDialogStatus()
            } else {
                userToken = token
                batchDataSent = SharedPref.getValue("BATCH_DATA_SENT", false)
                // batchDataSent is a navigation gate, so when it is already true from preferences,
                // no upload is made and the gate is open.
                if (!batchDataSent) {
                    setBatchData()
                }
                fetchPaymentStatus()
                fetchUserMeta()
                fetchChildInfo()
            }
        }
    }

    fun setBatchData() {
        CoroutineScope(mApiDispatcher).launch {
            batchData = withContext(mApiDispatcher) {
                val networkRequest = this@SplashActivity.buildUserBatchData()
                mApiService.setUserBatchData(userToken, networkRequest)
            }
            // A null response leaves batchDataSent false, and either dialog button repeats the
            // upload.
            if (batchData != null) {
                batchDataSent = true
                isBatchDataSent()
                checkUpdateDialogStatus()
            } else {
                ErrorObject.showBottomDialog(
                    this@SplashActivity,
                    submitFunction = { setBatchData() },
                    closeFunction = { setBatchData() },
                )
            }
        }
    }

    private fun checkUpdateDialogStatus() {
        // Example: showDialog false with no forced update navigates at once, while showDialog true
        // waits for isDialogShowing to turn false. forceUpdate true blocks both branches, so the
        // app never leaves this screen after a forced-update dialog.
        if (showDialog != null && showDialog == false && !forceUpdate) {
            goToNextActivity()
        } else if (showDialog != null && showDialog == true && !forceUpdate && !isDialogShowing) {
            goToNextActivity()
        }
    }

    private fun goToNextActivity() {
        // The syllabus route needs all nine conditions below. A null field or a false flag just
        // returns, and a later completion calls this again.
        if (initialParams != null && animationEnded && loggedIn != null && loggedIn == false) {
            Utils.goToActivity(this, IntroActivity::class.java, true, animType = AnimType.Slide)
        } else if (initialParams != null &&
            animationEnded &&
            loggedIn != null &&
            loggedIn == true &&
            paymentStatus != null &&
            userMeta != null &&
            childInfo != null &&
            syllabus != null &&
            batchDataSent &&
            langChecked
        ) {
            Utils.goToActivity(this, SyllabusActivity::class.java, true, animType = AnimType.Slide)
        }
    }

    private fun checkAppVersion() {
        // Versions are compared as converted ints. Below minVersion gives the forced dialog, from
        // minVersion up to but not including appVersion gives the optional dialog, and anything
        // else shows no dialog.
        val userVersion = Utils.convertVersionToInt(BuildConfig.VERSION_NAME)
        val minVersion = Utils.convertVersionToInt(initialParams!!.androidPlatform.minVersion)
        val appVersion = Utils.convertVersionToInt(initialParams!!.androidPlatform.appVersion)
        showDialog = false
        // ErrorObject.instance is set before each dialog is shown, and checking it here keeps a
        // second update dialog from opening over one that is already up.
        if (userVersion < minVersion && ErrorObject.instance == null) {
            showDialog = true
            forceUpdate = true
            ErrorObject.instance = ErrorModel(
                R.string.visit_to_update,
                1,
                null,
            )
            ErrorObject.showBottomDialog(
                this,
                submitFunction = {
                    isDialogShowing = false
                    if (initialParams?.androidPlatform?.updateStoreUrl.isNullOrEmpty()) {
                        finish()
                    } else {
                        runOnUiThread { Utils.openLink(this, initialParams?.androidPlatform?.updateStoreUrl) }
                    }
                },
                closeFunction = {
                    isDialogShowing = false
                    if (initialParams?.androidPlatform?.updateStoreUrl.isNullOrEmpty()) {
                        finish()
                    } else {
                        runOnUiThread { Utils.openLink(this, initialParams?.androidPlatform?.updateStoreUrl) }
                    }
                },
                image = R.drawable.dialog_grand_m,
                title = R.string.update_required,
                submitBtnText = R.string.ok,
            )
        }
        // The check on showDialog being false skips the optional dialog whenever the forced one
        // was just shown.
        if (userVersion < appVersion && showDialog == false && ErrorObject.instance == null) {
            showDialog = true
            ErrorObject.instance = ErrorModel(
                R.string.new_version_available_to_update,
                1,
                null,
            )
            ErrorObject.showBottomDialog(
                this,
                submitFunction = {
                    runOnUiThread { Utils.openLink(this, initialParams?.androidPlatform?.updateStoreUrl) }
                    isDialogShowing = false
                    checkUpdateDialogStatus()
                },
                closeFunction = {
                    isDialogShowing = false
                    checkUpdateDialogStatus()
                },
                image = R.drawable.dialog_grand_m,
                title = R.string.new_version_available,
                submitBtnText = R.string.update,
                showCancelBtn = true,
                cancelBtnText = R.string.later,
                cancelFunction = {
                    isDialogShowing = false
                    checkUpdateDialogStatus()
                },
            )
        }
        // Neither dialog was shown, so the navigation check runs now, because the version step no
        // longer blocks it.
        if (showDialog == false) {
            showDialog = false
            checkUpdateDialogStatus()
        }
    }

    fun fetchInitialParams() {
        CoroutineScope(mApiDispatcher).launch {
            initialParams = withContext(mApiDispatcher) {
                mApiService.getInitialParams()
            }
            if (initialParams != null) {
                saveInitialData(initialParams!!)
                // checkAppVersion reads initialParams with !!, so it is called only after a
                // non-null response has been stored.
                checkAppVersion()
            } else {
                ErrorObject.showBottomDialog(
                    this@SplashActivity,
                    submitFunction = { fetchInitialParams() },
                    closeFunction = { fetchInitialParams() },
                )
            }
        }
    }

    fun fetchPaymentStatus() {
        CoroutineScope(mApiDispatcher).launch {
            paymentStatus = withContext(mApiDispatcher) {
                mApiService.getPaymentStatus(userToken)
            }
            if (paymentStatus != null) {
                // The status is saved before the check, and the check navigates only if every
                // other gate is already open.
                savePaymentStatusData(paymentStatus!!)
                checkUpdateDialogStatus()
            } else {
                ErrorObject.showBottomDialog(
                    this@SplashActivity,
                    submitFunction = { fetchPaymentStatus() },
                    closeFunction = { fetchPaymentStatus() },
                )
            }
        }
    }

    fun fetchUserMeta() {
        CoroutineScope(mApiDispatcher).launch {
            userMeta = withContext(mApiDispatcher) {
                mApiService.getUserMeta(userToken)
            }
            if (userMeta != null) {
                saveUserMetaData(userMeta!!)
                MyApp.setFirebaseUserEvent(
                    "ChildrenNumber",
                    userMeta!!.childrenCount.toString(),
                )
                MyApp.setFirebaseUserEvent(
                    "ActivitiesCompleted",
                    userMeta!!.totalDoneActivities.toString(),
                )
                // When the server has no language for the user, the current app locale is sent
                // through updateUserProfile, and langChecked becomes true only after that
                // succeeds.
                if (userMeta?.language == null) {
                    updateUserProfile()
                } else {
                    MyApp.setFirebaseUserEvent(
                        "Language",
                        userMeta!!.language.toString(),
                    )
                    langChecked = true
                    checkUpdateDialogStatus()
                }
            } else {
                ErrorObject.showBottomDialog(
                    this@SplashActivity,
                    submitFunction = { fetchUserMeta() },
                    closeFunction = { fetchUserMeta() },
                )
            }
        }
    }

    fun updateUserProfile() {
        CoroutineScope(mApiDispatcher).launch {
            val userProfile = withContext(mApiDispatcher) {
                val request = UserProfileModel.Request(
                    MyApp.locale.value,
                )
                mApiService.updateUserProfile(userToken, request)
            }
            // A null profile response leaves langChecked false, so the syllabus route stays closed
            // until a retry succeeds.
            if (userProfile != null) {
                langChecked = true
                checkUpdateDialogStatus()
            } else {
                ErrorObject.showBottomDialog(
                    this@SplashActivity,
                    submitFunction = { updateUserProfile() },
                    closeFunction = { updateUserProfile() },
                )
            }
        }
    }

    fun fetchChildInfo() {
        CoroutineScope(mApiDispatcher).launch {
            val children = withContext(mApiDispatcher) {
                mApiService.getChildren(userToken)
            }
            if (children != null) {
                selectedChildId = SharedPref.getValue("SELECTED_CHILD_ID", 0L)
                // A stored id of 0 means no child was chosen yet, so the first child is chosen and
                // saved. With an empty list the id stays 0 and childInfo stays null, which blocks
                // the syllabus route.
                if (selectedChildId == 0L && children.isNotEmpty()) {
                    selectedChildId = children[0].childId
                    SharedPref.setValue("SELECTED_CHILD_GENDER", children[0].gender.stringValue)
                    SharedPref.setValue("SELECTED_CHILD_ID", selectedChildId)
                }
                Children.instance = children
                // A saved id that matches no returned child also leaves childInfo null.
                childInfo = children.firstOrNull { it.childId == selectedChildId }
                SharedPref.setValue("SYLLABUS_CHILD_GENDER", childInfo?.gender?.stringValue)
                checkUpdateDialogStatus()
                // The syllabus is fetched only after the child id is settled, because the request
                // uses selectedChildId.
                fetchSyllabus()
            } else {
                ErrorObject.showBottomDialog(
                    this@SplashActivity,
                    submitFunction = { fetchChildInfo() },
                    closeFunction = { fetchChildInfo() },
                )
            }
        }
    }

    fun fetchSyllabus() {
        // The child id used for this syllabus request is saved before the request starts.
        SharedPref.setValue("SYLLABUS_CHILD_ID", selectedChildId)
        CoroutineScope(mApiDispatcher).launch {
            syllabus = withContext(mApiDispatcher) {
                mApiService.getSyllabusV3(userToken, selectedChildId)
            }
            if (syllabus == null) {
                ErrorObject.showBottomDialog(
                    this@SplashActivity,
                    submitFunction = { fetchSyllabus() },
                    closeFunction = { fetchSyllabus() },
                )
            } else {
                syllabus?.let {
                    withContext(mApiDispatcher) {
                        // The navigation check runs only after this database step has finished.
                        handleDBSyllabus(it)
                    }
                }
                checkUpdateDialogStatus()
            }
        }
    }
}
