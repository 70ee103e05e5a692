/*
 * Holds the state for browsing the syllabus: categories, then the collections of a chosen
 * category, then the activities of a chosen collection or a child's favourites, each published as
 * LiveData. Fetches run in coroutines on mApiDispatcher and report through handleCall, while the
 * selected category and collection ids act as a cache key so that repeated requests for the same
 * id reuse the loaded list. Finishing an activity goes through updateSyllabus, which marks it
 * finished in the loaded lists, and submitProgress, which sends progress and then fires analytics
 * events that climb from activity to collection, category and path. Game downloads, favourites and
 * the children list follow the same fetch-and-publish pattern.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.ActivityType
import com.selmenia.alifbeekids.datalayer.models.common.BaseObserveModel
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.SyllabusNewModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.ActivityModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.SubmitAnswerModel
import com.selmenia.alifbeekids.datalayer.modules.Children
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.room.checkCatFinish
import com.selmenia.alifbeekids.datalayer.room.checkPathFinish
import com.selmenia.alifbeekids.datalayer.room.getCatByCatId
import com.selmenia.alifbeekids.datalayer.room.getCollByCollActId
import com.selmenia.alifbeekids.datalayer.room.getNotFinishedActs
import com.selmenia.alifbeekids.datalayer.room.entity.CategoryEntity
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.ui.common.viewmodel.BaseViewModel
import com.selmenia.alifbeekids.utils.sendActivityCanceled
import com.selmenia.alifbeekids.utils.sendActivityCompleted
import com.selmenia.alifbeekids.utils.sendActivityStart
import com.selmenia.alifbeekids.utils.sendCategoryComplete
import com.selmenia.alifbeekids.utils.sendCollectionComplete
import com.selmenia.alifbeekids.utils.sendPathComplete
import com.selmenia.alifbeekids.utils.sendSelectCategory
import com.selmenia.alifbeekids.utils.sendSelectCollection
import com.selmenia.alifbeekids.utils.sendSelectPath
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyllabusViewModel : BaseViewModel() {
    private val _categories = MutableLiveData<BaseObserveModel<List<CategoryEntity>>>()
    val categories: LiveData<BaseObserveModel<List<CategoryEntity>>> get() = _categories
    /**
     * Records which kind of categories were last requested; setFavActivity uses it as the default
     * free flag for a favourite.
     */
    private var isCatTypeFree = true
    fun getIsCatType(): Boolean = isCatTypeFree
    var selectedCatIndex = 0
    /**
     * Only updated when getCollection actually starts a fetch, so it stays at the type of the
     * category whose collections are loaded.
     */
    private var selectedCatType = 1
    val catType: Int get() = selectedCatType
    private val _collection = MutableLiveData<BaseObserveModel<List<CollectionEntity>>>()
    val collection: LiveData<BaseObserveModel<List<CollectionEntity>>> get() = _collection
    /**
     * -1 means no collection is selected; getFavActivities sets it so that the next getCollActs
     * for any real collection refetches instead of reusing the favourites held in _activities.
     */
    private var selectedCollId: Long = -1
    private var selectedCatId: Long = 0

    /**
     * Internal rather than private, so code elsewhere in the module can write to it; it holds
     * either a collection's activities or the favourites, depending on the last fetch.
     */
    internal val _activities = MutableLiveData<BaseObserveModel<List<CollectionActivityEntity>>>()
    val activities: LiveData<BaseObserveModel<List<CollectionActivityEntity>>> get() = _activities

    val collId: Long get() = selectedCollId

    var selectedFavFilteredType: String = ActivityType.GAME.nameValue
        private set
    private val _filteredFavActivities =
        MutableLiveData<List<CollectionActivityEntity>>()
    val filteredFavActivities: LiveData<List<CollectionActivityEntity>> get() = _filteredFavActivities

    private val _isInserted = MutableLiveData<Boolean?>()
    val isInserted: LiveData<Boolean?> get() = _isInserted
    private val _gameUrl = MutableLiveData<BaseObserveModel<ActivityModel.UrlBody>>()
    val gameUrl: LiveData<BaseObserveModel<ActivityModel.UrlBody>> get() = _gameUrl
    private val _syllabus = MutableLiveData<BaseObserveModel<SyllabusNewModel.Response>>()
    val syllabus: LiveData<BaseObserveModel<SyllabusNewModel.Response>> get() = _syllabus
    /**
     * Set by updateSyllabus to whether the activity was already finished before this run, and
     * passed by sendProgress to the elapsed-time update.
     */
    internal var isActivityFinishedBefore = false
    private val _failedCollAct = MutableLiveData<BaseObserveModel<CollectionActivityEntity?>>()
    val failedCollAct: LiveData<BaseObserveModel<CollectionActivityEntity?>> get() = _failedCollAct

    /**
     * Stores the free flag before fetching, so later favourite calls default to the same mode as
     * the categories on screen.
     */
    fun getCategories(isFree: Boolean) {
        isCatTypeFree = isFree
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_categories, false) { fetchCategories(isFree) }
        }
    }

    fun resetCategories() {
        _categories.value = BaseObserveModel()
    }

    /**
     * Skips the request when collections are already loaded for the same category: calling twice
     * with catId 5 fetches once, while switching to catId 6 fetches again and also updates the
     * stored category type.
     */
    fun getCollection(catId: Long, catType: Int) {
        if (_collection.value == null || selectedCatId != catId) {
            selectedCatId = catId
            selectedCatType = catType
            CoroutineScope(mApiDispatcher).launch {
                handleCall(_collection, false) { fetchCollection(catId) }
            }
        }
    }

    /**
     * Clears the list only when a different category is about to be opened, so returning to the
     * same category keeps its cached collections for getCollection to reuse.
     */
    fun resetCollection(catId: Long) {
        if (selectedCatId != catId) {
            _collection.value = BaseObserveModel()
        }
    }

    /**
     * Uses the same caching rule as getCollection, keyed on selectedCollId; childId is not part of
     * the key, so a different child asking for the same collection id gets the cached list.
     */
    fun getCollActs(collectionId: Long, childId: Long) {
        if (_activities.value == null || collectionId != selectedCollId) {
            selectedCollId = collectionId
            CoroutineScope(mApiDispatcher).launch {
                handleCall(_activities, false) {
                    fetchCollActs(collectionId, childId)
                }
            }
        }
    }

    /**
     * Mirrors resetCollection: the list is cleared only when the collection differs from the
     * cached one.
     */
    fun resetActs(collectionId: Long) {
        if (collectionId != selectedCollId) {
            _activities.value = BaseObserveModel()
        }
    }

    /**
     * Marks an activity as a favourite on the server; a favMode of "Free" forces the free flag on
     * whatever the current category type is, and a positive favCollActId replaces activity.id as
     * the id sent.
     */
    fun setFavActivity(activity: CollectionActivityEntity, childId: Long,favMode:String?=null,favCollActId:Long?=null) {
        CoroutineScope(mApiDispatcher).launch {
            var isFree=isCatTypeFree
            if(favMode!=null && favMode=="Free") {
                isFree = true
            }
            var collId=activity.id
            if (favCollActId != null && favCollActId > 0) {
                collId=favCollActId
            }

            val ids = withContext(mApiDispatcher) {
                setFavoriteToServer(activity, childId,isFree,collId)
            }
            // A null or empty result leaves both the cached list and _isInserted unchanged. On
            // success the matching items are flipped in place without posting a new list, so
            // observers learn of the change only through _isInserted.
            if (!ids.isNullOrEmpty()) {
                _activities.value?.body?.forEach {
                    if (it.id == activity.id) {
                        it.isFavorite = true
                    }
                }
                _isInserted.postValue(true)
            }
        }
    }

    /**
     * Unlike setFavActivity, this does not inspect the server result: the cached item loses its
     * favourite flag and false is posted whatever removeFavoriteFromServer returns.
     */
    fun removeFavActivity(activity: CollectionActivityEntity, childId: Long) {
        CoroutineScope(mApiDispatcher).launch {
            withContext(mApiDispatcher) {
                removeFavoriteFromServer(activity, childId)
            }
            _activities.value?.body?.forEach {
                if (it.id == activity.id) {
                    it.isFavorite = false
                }
            }
            _isInserted.postValue(false)

        }
    }

    /**
     * Setting null lets an observer tell that the last insert or removal result has been consumed.
     */
    fun resetIsFavInserted() {
        _isInserted.value = null
    }

    /**
     * Loads favourites into the same _activities LiveData used for collection activities;
     * resetting selectedCollId to -1 makes the next getCollActs call fetch rather than reuse this
     * list.
     */
    fun getFavActivities(childId: Long) {
        selectedCollId = -1
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_activities, false) {
                fetchFavActivities(childId)
            }
        }
    }

    /**
     * Filters the already loaded _activities by type string instead of fetching, so it needs
     * getFavActivities to have delivered first; a null body posts nothing, while no matches posts
     * an empty list.
     */
    fun getFilteredFavActs(type: String) {
        selectedFavFilteredType = type
        _activities.value?.body?.filter { it.type == type }?.let {
            _filteredFavActivities.postValue(it)
        }
    }

    fun resetSelectedFavFilteredType() {
        selectedFavFilteredType = ActivityType.GAME.nameValue
    }

    fun checkGameDownload(token: String, actId: Long, actVersion: Int) {
        CoroutineScope(mApiDispatcher).launch {
            val savedActivityEntity = withContext(mApiDispatcher) {
                getSavedActivity(actId)
            }
            // Reuses a stored download only when its version equals actVersion; for example, a
            // saved version 3 with a requested version 4 falls through to fetching a fresh game
            // URL.
            if (savedActivityEntity != null && savedActivityEntity.actVersion == actVersion) {
                // Code 1 marks "already downloaded" for DownloadFragment; no message, and the shared
                // error stays as it is.
                _gameUrl.postValue(BaseObserveModel(null, ErrorModel(0, 1, null)))
            } else {
                handleCall(_gameUrl, false) {
                    fetchGameUrl(token, actId)
                }
            }
        }
    }

    /**
     * Saves the downloaded game without a result; no LiveData reports whether it succeeded.
     */
    fun insertDownloadedAct(savedActivityEntity: SavedActivityEntity) {
        CoroutineScope(mApiDispatcher).launch {
            withContext(mApiDispatcher) {
                saveDownloadedAct(savedActivityEntity)
            }
        }
    }

    fun resetGameUrl() {
        _gameUrl.value = BaseObserveModel()
    }

    /**
     * isFromFavorite is passed through unchanged to the analytics events.
     */
    fun submitProgress(token: String, request: SubmitAnswerModel.Request, isFromFavorite: Int) {
        CoroutineScope(mApiDispatcher).launch {
            sendProgress(request, isFromFavorite,token)
        }
    }

    /**
     * Runs in viewModelScope, so these steps are cancelled when the ViewModel is cleared. The
     * local elapsed time is updated first; the return inside the first withContext only leaves
     * that block, so a null token skips sendProgressWithToken while sendProgressRequest and the
     * analytics still run.
     */
    private fun sendProgress(requestBody: SubmitAnswerModel.Request, isFromFavorites: Int, userToken: String?) {
        viewModelScope.launch {
            Children.updateSelectedChildElapsedTime(requestBody.childId, requestBody.elapsedTime, isActivityFinishedBefore)
            withContext(mApiDispatcher) {
                if (userToken == null) return@withContext
                sendProgressWithToken(userToken, requestBody)
            }
            withContext(mApiDispatcher) {
                sendProgressRequest(requestBody)
            }
            onSubmitFirebaseEvent(
                requestBody.collectionActivityId,
                isFromFavorites,
                requestBody.elapsedTime
            )
        }
    }


    /**
     * Sends the activity-completed event, then climbs the hierarchy and stops at the first level
     * that is not yet complete: collection complete only when no unfinished activities remain,
     * category complete only if checkCatFinish agrees, and path complete only if checkPathFinish
     * agrees for the category's mode. A null from either lookup also ends the chain quietly.
     */
    private suspend fun onSubmitFirebaseEvent(
        collectionActivityId: Long,
        isFromFavorite: Int,
        elapsedTime: Int
    ) {
        withContext(mApiDispatcher) {
            sendFirebaseEventActivityCompleted(collectionActivityId, isFromFavorite, elapsedTime)
            val notFinishedActivity = getNotFinishedActs(collectionActivityId)
            // A null result is treated like an empty one, so the chain continues to the collection
            // event.
            notFinishedActivity?.let {
                if (notFinishedActivity.isNotEmpty()) {
                    return@withContext
                }
            }
            val collectionInfo = getCollByCollActId(collectionActivityId) ?: return@withContext
            val categoryData = getCatByCatId(collectionInfo.categoryId) ?: return@withContext
            sendFirebaseEventCollectionComplete(
                categoryData.mode,
                categoryData.id,
                categoryData.title,
                collectionInfo.id,
                collectionInfo.title
            )
            val isCategoryFinished = checkCatFinish(categoryData.id)
            if (!isCategoryFinished) {
                return@withContext
            }
            sendFirebaseEventCategoryComplete(
                categoryData.mode,
                categoryData.id,
                categoryData.title
            )
            val isPathFinished =
                checkPathFinish(categoryData.mode)
            if (!isPathFinished) {
                return@withContext
            }
            sendFirebaseEventPathComplete(categoryData.mode)

        }
    }


    /**
     * Returns the activity after the one with the given activityId in the loaded list. If actId is
     * not found, indexOfFirst gives -1, so nextIndex is 0 and the first item is returned; for the
     * last of 4 items, nextIndex is 4 and the result is null.
     */
    fun getNextActivity(actId: Long): CollectionActivityEntity? {
        val body = _activities.value?.body ?: return null
        val nextIndex = body.indexOfFirst { it.activityId == actId } + 1
        val size = activities.value?.body?.size ?: return null
        return if (nextIndex < size) {
            activities.value?.body?.get(nextIndex)
        } else {
            null
        }
    }

    /**
     * Applies a finished activity to the cached lists in place, without posting new values.
     */
    fun updateSyllabus(collActId: Long) {
        CoroutineScope(mApiDispatcher).launch {
            var currentCollId = 0L
            _activities.value?.body?.firstOrNull { it.id == collActId }?.let { find ->
                isActivityFinishedBefore = find.finished
                find.finished = true
                // currentCollId stays 0 for an activity that was already finished, so the
                // collection count below is bumped only on the first finish.
                if (!isActivityFinishedBefore) currentCollId = find.collectionId
            }
            // For example, a collection with 4 of 5 finished goes to 5, and a further call leaves
            // it at 5.
            _collection.value?.body?.firstOrNull { it.id == currentCollId }
                ?.let { collectionEntity ->
                    // The finished count must not exceed the total number of activities
                    if (collectionEntity.finishedActivities + 1 > collectionEntity.allActivities) return@let
                    collectionEntity.finishedActivities = collectionEntity.finishedActivities + 1
                }
        }

    }


    /**
     * The result is only published to syllabus; writing it to the database is a separate step
     * through asyncSetDBSyllabus.
     */
    fun getSyllabus(token: String, childId: Long) {
        CoroutineScope(mApiDispatcher).launch {
            handleCall(_syllabus, false) {
                fetchSyllabus(token, childId)
            }
        }
    }

    /**
     * Suspends the caller until setDBSyllabus returns on mApiDispatcher.
     */
    suspend fun asyncSetDBSyllabus(syllabus: SyllabusNewModel.Response) {
        withContext(mApiDispatcher) {
            setDBSyllabus(syllabus)
        }
    }

    /**
     * With both ids at 0, the next getCollection or getCollActs call refetches unless its id is 0
     * and data is still loaded.
     */
    fun resetSelectedIds() {
        selectedCatId = 0L
        selectedCollId = 0L
    }

    fun deleteGames(gameId: Long, collActId: Long) {
        // Delete the saved game, then publish the affected collection activity or an error
        CoroutineScope(mApiDispatcher).launch {
            withContext(mApiDispatcher) {
                deleteGame(gameId, collActId)
            }
            // The lookup runs only after deleteGame has returned, so it sees the state the
            // deletion left.
            val activityInfo = withContext(mApiDispatcher) { getFailedActivity(collActId) }
            if (activityInfo != null) {
                _failedCollAct.postValue(BaseObserveModel(activityInfo, null))
            } else {
                _failedCollAct.postValue(
                    BaseObserveModel(
                        null,
                        ErrorModel(
                            R.string.internal_server_error,
                            2,
                            null
                        )
                    )
                )
            }
        }
    }

    /**
     * Replacing the result with an empty model keeps an already handled deletion from being
     * delivered again to a new observer.
     */
    fun resetFailedGame() {
        _failedCollAct.value = BaseObserveModel()
    }

    //Events
    fun sendFirebaseEventSelectPath(isFreeMode: Boolean) {
        // Forwards directly; unlike the other event wrappers this one is not suspend, so it can be
        // called outside a coroutine.
        sendSelectPath(isFreeMode)
    }

    suspend fun sendFirebaseEventSelectCategory(catId: Long) {
        sendSelectCategory(catId)
    }

    suspend fun sendFirebaseEventSelectCollection(colId: Long) {
        sendSelectCollection(colId)
    }

    suspend fun sendFirebaseEventActivityStart(actId: Long, isFromFavorite: Int) {
        sendActivityStart(actId, isFromFavorite)
    }

    suspend fun sendFirebaseEventActivityCanceled(actId: Long, isFromFavorite: Int) {
        sendActivityCanceled(actId, isFromFavorite)
    }

    private suspend fun sendFirebaseEventActivityCompleted(
        activityId: Long,
        isFromFavorite: Int,
        elapsedTime: Int
    ) {
        sendActivityCompleted(activityId, isFromFavorite, elapsedTime)
    }

    private fun sendFirebaseEventCollectionComplete(
        pathName: String,
        categoryId: Long,
        categoryName: String,
        collectionId: Long,
        collectionName: String
    ) {
        sendCollectionComplete(
            pathName,
            categoryId,
            categoryName,
            collectionId,
            collectionName
        )
    }

    private fun sendFirebaseEventCategoryComplete(
        pathName: String,
        categoryId: Long,
        categoryName: String
    ) {
        sendCategoryComplete(pathName, categoryId, categoryName)
    }

    private fun sendFirebaseEventPathComplete(pathName: String) {
        sendPathComplete(pathName)
    }


    //Children
    private val _childrenModel = MutableLiveData<BaseObserveModel<List<ChildModel.Response>>>()
    val childrenModel: LiveData<BaseObserveModel<List<ChildModel.Response>>> get() = _childrenModel

    /**
     * Serves the shared Children.instance list when it has entries, using setValue, which LiveData
     * allows only on the main thread; a null or empty list triggers a network fetch instead.
     */
    fun getChildren(token: String) {
        val localList = Children.instance
        if (!localList.isNullOrEmpty()) {
            _childrenModel.value = BaseObserveModel(localList)
        } else {
            fetchChildren(token)
        }
    }

    /**
     * The fetched body is also stored in Children.instance, so later getChildren calls skip the
     * network; a null body leaves the cache untouched.
     */
    private fun fetchChildren(token: String) {
        CoroutineScope(mApiDispatcher).launch {
            val result =
                handleCall(_childrenModel, true) {
                    fetchChildrenData(token)
                }
            result.body?.let {
                Children.instance = it
            }
        }
    }


}
