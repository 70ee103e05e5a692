/*
 * Lists test games fetched from the API, lets the user reorder or filter them, and opens a chosen
 * game once its assets are stored locally at the matching version. onCreate builds the view and
 * calls fetchActivities, which fills activityList and categoriesList. Each sort handler sorts a
 * copy of activityList and passes it to mView.sortActsList, then calls setSelectedSort so that
 * only the chosen sort keeps a direction flag. Tapping a game goes through goToGame: a missing or
 * outdated local record leads to fetchActivityData, then downloadGame, which saves a
 * SavedActivityEntity and opens GamesActivity. Music is stopped before the game opens and
 * restarted in onResume.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.ActivityModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.modules.ProgressLoaderDialog
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.datalayer.room.getActById
import com.selmenia.alifbeekids.datalayer.room.insertActivities
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.syllabus.activities.games.fragment.CategoryFilterFragment
import com.selmenia.alifbeekids.ui.syllabus.activities.games.fragment.PopUpDialog
import com.selmenia.alifbeekids.ui.syllabus.activities.games.fragment.ThumbFragment
import com.selmenia.alifbeekids.ui.syllabus.activities.games.view.TestGamesView
import com.selmenia.alifbeekids.ui.syllabus.activities.games.view.TestGamesViewImpl
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.downloadNewMissingGame
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestGamesActivity : BaseActivity(), TestGamesView.OnBtnClickedListener {


    private lateinit var mView: TestGamesView
    private var activityList: List<ActivityModel.Response>? = null
    /**
     * Direction flags for the five sorts: null means that sort is not active. A null flag takes
     * the else branch, so the first tap on a sort always uses that branch's order.
     */
    private var sortByNameDESC: Boolean? = null
    private var sortByMapLessonDESC: Boolean? = null
    private var sortByCategoryDESC: Boolean? = null
    private var sortByDateDESC: Boolean? = null
    /**
     * The null/true state (else branch) sorts by isNullOrBlank, and false comes before true, so
     * games with an icon come first. The false state sorts by the negation, so games without an
     * icon come first.
     */
    private var sortByThumbAvailable: Boolean? = null
    /**
     * Set in onCreate and read with !! in downloadGame, so downloads need external cache storage
     * to be available.
     */
    private var externalDir: File? = null
    /**
     * Set by goToGameActivity so that onResume restarts the music once after returning from a
     * game.
     */
    private var musicPaused: Boolean = false
    /**
     * Distinct collectionName values, which may include null, built in postFetchActivities and
     * given to the category filter dialog.
     */
    private var categoriesList: List<String?> = emptyList()
    /**
     * Holds the popup currently shown by onSortByCategoryClicked or onToggleImageDialog, and is
     * cleared when its close button is used.
     */
    var imageDialog: PopUpDialog? = null
    /**
     * Read from SharedPref, default "m", when the activity object is created, and passed to the
     * view in onCreate.
     */
    private var gender = SharedPref.getValue("SELECTED_CHILD_GENDER", "m")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mView = TestGamesViewImpl(
            LayoutInflater.from(this), null,
            MyApp.isMusicMuted(), gender
        )
        mView.setListener(this)
        externalDir = externalCacheDir
        setContentView(mView.rootView)

        // Called after setContentView because postFetchActivities writes into mView.
        fetchActivities()
    }


    /**-------------------------------------     LifeCycle Methods   ---------------------------------------------------**/
    override fun onResume() {
        super.onResume()
        // Hides a loader that onActClicked may have left showing before the game opened.
        ProgressLoaderDialog.hideLoaderSpecific()
        if (musicPaused) {
            musicPaused = false
            startPlayingMusic(true)
        }
    }


    /**-------------------------------------     Implementing Listener of All possible Views   ---------------------------------------------------**/

    override fun onBackClicked() {
        // Returns without navigating when clickDelayed() yields null.
        clickDelayed() ?: return
        super.onBackPressed()
    }

    override fun onActClicked(activity: ActivityModel.Response) {
        // Hidden again in goToGame when the game is already stored, or in the download and error
        // callbacks otherwise.
        ProgressLoaderDialog.showLoaderSpecific(this)
        goToGame(activity)
    }

    override fun onToggleMusicClicked() {
        MyApp.playAudioFromResources(this, R.raw.pop_forward)
        val musicMuted = MyApp.isMusicMuted()
        // Sends the new state (!musicMuted) together with the old one.
        sendFirebaseEventSoundSettingChange("testingScreen", !musicMuted, musicMuted)
        if (musicMuted) startPlayingMusic(isMuted = false)
        else stopPlayingMusic(isMuted = true)
    }

    override fun onGenderClicked(checkedId: GenderEnum) {
        // Only stores the value; the gender passed to the view in onCreate is not changed here.
        SharedPref.setValue("SELECTED_CHILD_GENDER", checkedId.stringValue)
    }

    override fun onSortByNameClicked() {
        val aL = activityList ?: return
        if (sortByNameDESC == false) {
            sortByNameDESC = true
            // With descending order over nullsFirst, null names end up last. For example, ["b",
            // null, "A"] becomes "b", "A", null, and the ascending branch gives "A", "b", null.
            mView.sortActsList(aL.sortedWith(compareByDescending(nullsFirst(String.CASE_INSENSITIVE_ORDER)) {
                it.fileName
            }))
        } else {
            sortByNameDESC = false
            mView.sortActsList(aL.sortedWith(compareBy(nullsLast(String.CASE_INSENSITIVE_ORDER)) {
                it.fileName
            }))
        }
        setSelectedSort(0)
    }

    override fun onSortByDateClicked() {
        val aL = activityList ?: return
        if (sortByDateDESC == false) {
            sortByDateDESC = true
            // updatedAt is compared by its natural order. The first tap takes the else branch and
            // lists the largest values first.
            mView.sortActsList(aL.sortedWith(compareBy {
                it.updatedAt
            }))
        } else {
            sortByDateDESC = false
            mView.sortActsList(aL.sortedWith(compareByDescending {
                it.updatedAt
            }))
        }
        setSelectedSort(3)
    }


    override fun onSortByMapLessonClicked() {
        val aL = activityList ?: return
        if (sortByMapLessonDESC == false) {
            sortByMapLessonDESC = true
            // compareBy with several selectors puts null before any value, so reversing the
            // ascending order puts nulls last. This matches the explicit nullsLast in the other
            // branch.
            mView.sortActsList(
                aL
                    .sortedWith(
                        compareBy(
                            { it.categoryOrder },
                            { it.collectionOrder },
                            { it.activityOrder })
                    ).reversed()
            )
        } else {
            sortByMapLessonDESC = false
            mView.sortActsList(
                aL
                    .sortedWith(
                        compareBy(nullsLast()) { it: ActivityModel.Response -> it.categoryOrder }
                            .thenBy(nullsLast()) { it.collectionOrder }
                            .thenBy(nullsLast()) { it.activityOrder }
                    )
            )
        }
        setSelectedSort(1)
    }

    override fun onSortByCategoryClicked() {
        val aL = activityList ?: return
        val dialog = PopUpDialog()
        imageDialog = dialog
        dialog.setContentFragment(
            CategoryFilterFragment.build(
                categoriesList,
                object : CategoryFilterFragment.CategoryFragmentListener {
                    override fun onCatClicked(text: CharSequence) {
                        // Filters the full activityList rather than the list on screen, so any
                        // earlier sort order is dropped. "UNLISTED" selects the games whose
                        // collectionName is null.
                        val filteredList: MutableList<ActivityModel.Response> = mutableListOf()
                        for (i in aL) {
                            if (text == "UNLISTED") {
                                if (i.collectionName == null) filteredList.add(i)
                            } else {
                                if (i.collectionName == text) filteredList.add(i)
                            }
                        }
                        mView.sortActsList(filteredList)
                        // The category filter has no toggle; the flag is always false while it is
                        // active.
                        sortByCategoryDESC = false
                        setSelectedSort(2)
                        dialog.dismiss()
                    }

                })
        )
        dialog.setListener(object : PopUpDialog.PopUpDialogListener {
            override fun onCloseClicked() {
                dialog.dismiss()
                imageDialog = null
            }
        })
        dialog.isCancelable = true
        // Both popups use the same fragment tag.
        dialog.show(supportFragmentManager, "thumb_dialog")
    }

    override fun onToggleImageDialog(imagePath: String) {
        val dialog = PopUpDialog()
        imageDialog = dialog
        dialog.setContentFragment(ThumbFragment.build(imagePath))
        dialog.setListener(object : PopUpDialog.PopUpDialogListener {
            override fun onCloseClicked() {
                dialog.dismiss()
                imageDialog = null
            }
        })
        dialog.isCancelable = true
        dialog.show(supportFragmentManager, "thumb_dialog")
    }

    override fun onSortByThumbClicked() {
        val aL = activityList ?: return
        if (sortByThumbAvailable == false) {
            sortByThumbAvailable = true
            mView.sortActsList(
                aL
                    .sortedWith(
                        compareBy {
                            !it.iconPath.isNullOrBlank()
                        })
            )
        } else {
            sortByThumbAvailable = false
            mView.sortActsList(aL.sortedWith(compareBy { it.iconPath.isNullOrBlank() }))
        }
        setSelectedSort(4)
    }


    /**--------------------------------------     Utility Methods   ---------------------------------------------------**/
    private fun setSelectedSort(sortBy: Int) {
        // Each branch sends the active flag to the view and nulls the other four. The next tap on
        // a different sort therefore starts from its first-tap branch.
        when (sortBy) {
            0 -> {
                mView.setSelectedSort(0, sortByNameDESC)
                sortByMapLessonDESC = null
                sortByCategoryDESC = null
                sortByDateDESC = null
                sortByThumbAvailable = null
            }
            1 -> {
                mView.setSelectedSort(1, sortByMapLessonDESC)
                sortByNameDESC = null
                sortByCategoryDESC = null
                sortByDateDESC = null
                sortByThumbAvailable = null
            }
            2 -> {
                mView.setSelectedSort(2, sortByCategoryDESC)
                sortByNameDESC = null
                sortByMapLessonDESC = null
                sortByDateDESC = null
                sortByThumbAvailable = null
            }
            3 -> {
                mView.setSelectedSort(3, sortByDateDESC)
                sortByNameDESC = null
                sortByMapLessonDESC = null
                sortByCategoryDESC = null
                sortByThumbAvailable = null
            }
            4 -> {
                mView.setSelectedSort(4, sortByThumbAvailable)
                sortByNameDESC = null
                sortByMapLessonDESC = null
                sortByCategoryDESC = null
                sortByDateDESC = null
            }
        }
    }

    private fun postFetchActivities(activityList: List<ActivityModel.Response>) {
        this@TestGamesActivity.activityList = activityList
        // toSet keeps the first-seen order and removes duplicates, so games in ["A", null, "A"]
        // give ["A", null].
        categoriesList = activityList.map { it.collectionName }.toSet().toList()
        mView.setActsList(activityList)
    }

    /**
     * goes to game activity with activity with path
     */
    private fun goToGameActivity(userActivity: ActivityModel.Response) {
        // Set before stopping so that onResume knows to restart the music.
        musicPaused = true
        stopPlayingMusic(onDemand = true)

        // Key sent to GamesActivity; for example, activityId 42 with assetsVer 3 gives "42_3".
        val d = userActivity.activityId.toString() + "_" + userActivity.assetsVer
        val intent = GamesActivity.getTestGameIntent(this, d)
        Utils.goToActivityWithIntent(this, intent)
    }

    private fun goToGame(userActivity: ActivityModel.Response) {
        CoroutineScope(mApiDispatcher).launch {
            // Looks up the locally saved record off the main thread. Its actVersion must equal the
            // server's assetsVer for the stored copy to be used.
            val getActById = withContext(mApiDispatcher) { getActById(userActivity.activityId) }
            if (getActById == null || getActById.actVersion != userActivity.assetsVer) {
                //missing or outdated
                fetchActivityData(userActivity.activityId)
            } else {
                // The loader is hidden on Main; in the download branch it stays visible until a
                // download callback or the error dialog hides it.
                withContext(Dispatchers.Main) {
                    ProgressLoaderDialog.hideLoaderSpecific()
                }
                goToGameActivity(
                    userActivity
                )
            }
        }
    }

    private fun downloadGame(activity: ActivityModel.Response, activityUrlBody: ActivityModel.UrlBody) {
        // externalDir!! throws if externalCacheDir was null in onCreate. The first and last
        // callbacks do nothing. The second receives the stored path, records it, and opens the
        // game. The third and fourth both hide the loader and show the retry alert.
        downloadNewMissingGame(
            externalDir!!,
            activity.activityId,
            activity.assetsVer,
            activity.fileName,
            activityUrlBody.activityUrl,
            {

            },
            { path ->
                ProgressLoaderDialog.hideLoaderSpecific()
                // Saves the version and path so that the next goToGame finds a matching record and
                // skips the download.
                insertDownloadedActs(
                    SavedActivityEntity(
                        activity.activityId,
                        activity.assetsVer,
                        activity.iconPath,
                        path
                    )
                )
                goToGameActivity(activity)
            },
            {
                ProgressLoaderDialog.hideLoaderSpecific()
                showAlert(activity)
            },
            {
                ProgressLoaderDialog.hideLoaderSpecific()
                showAlert(activity)
            },
            {
            }
        )
    }


    private fun showAlert(activity: ActivityModel.Response) {
        // Posted to the UI thread because it is called from download callbacks. Any exception
        // while building or showing the dialog is ignored.
        runOnUiThread {
            try {
                val builder = AlertDialog.Builder(this)
                with(builder)
                {
                    setTitle(this@TestGamesActivity.title)
                    setMessage("Error downloading " + "Game")
                    setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        // OK retries the whole chain: fetching the URL, downloading, and opening
                        // the game.
                        fetchActivityData(activity.activityId)
                    }
                    val alertDialog: AlertDialog = create()
                    alertDialog.show()
                }
            } catch (_: Exception) {

            }
        }
    }

    private fun setActsListViews(activities: List<ActivityModel.Response>) {
        // Posts to the UI thread so that it can be called from a coroutine.
        runOnUiThread {
            mView.sortActsList(activities)
        }
    }

    private fun insertDownloadedActs(entityToInsert: SavedActivityEntity) {
        CoroutineScope(mApiDispatcher).launch {
            withContext(mApiDispatcher) {
                // Spreads a one-element array into insertActivities' vararg parameter.
                insertActivities(*arrayOf(entityToInsert))
            }
        }
    }


    /**-------------------------------------     Network Calls  ------------------------------------------**/

    fun fetchActivities() {
        // The loader is hidden once the request finishes, whatever the result. A null result shows
        // a bottom dialog whose first action retries and whose second does nothing.
        ProgressLoaderDialog.showLoaderSpecific(this)
        val token = Utils.getUserToken(this)
        CoroutineScope(mApiDispatcher).launch {
            val activities = withContext(mApiDispatcher) {
                mApiService.getActivitiesTest(token)
            }
            ProgressLoaderDialog.hideLoaderSpecific()
            if (activities != null)
                postFetchActivities(activities)
            else ErrorObject.showBottomDialog(
                this@TestGamesActivity,
                {
                    fetchActivities()
                },
                {

                }
            )
        }
    }


    /**
     * Needs activityList to contain activityId; if the list is null or the id is absent, no
     * download starts.
     */
    fun fetchActivityData(activityId: Long) {
        val token = Utils.getUserToken(this)
        CoroutineScope(mApiDispatcher).launch {
            val body = withContext(mApiDispatcher) {
                mApiService.getActivityUrl(token, activityId)
            }
            if (body != null) {
                activityList?.find { it.activityId == activityId }?.let {
                    downloadGame(it, body)
                }
            } else {
                // The first action retries this call with the same id; the second hides the loader
                // shown by onActClicked.
                ErrorObject.showBottomDialog(
                    this@TestGamesActivity,
                    {
                        fetchActivityData(activityId)
                    },
                    {
                        ProgressLoaderDialog.hideLoaderSpecific()
                    }
                )
            }
        }
    }


}
