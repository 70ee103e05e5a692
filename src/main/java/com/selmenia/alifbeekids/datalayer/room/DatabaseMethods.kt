/*
 * Top-level suspend helpers over the Room DAOs held by MyApp.database, each returning null or
 * doing nothing while that database is null. Several reads load rows from more than one DAO on
 * Dispatchers.IO, then, before returning, set favorite flags, favorite details and the downloaded
 * version on the collection activity entities. handleDBSyllabus turns a syllabus response into
 * rows, computing finished and total activity counts for each collection, and replaces the stored
 * categories, collections and collection activities. The finish checks compare those stored
 * counts.
 */
package com.selmenia.alifbeekids.datalayer.room

import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.models.syllabus.SyllabusNewModel
import com.selmenia.alifbeekids.datalayer.room.entity.CategoryEntity
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity
import com.selmenia.alifbeekids.datalayer.room.entity.FavoriteActEntity
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each getter reads MyApp.database again on every access, so a DAO becomes available once the
 * database is set, with no caching here.
 */
val actDao get() = MyApp.database?.activityDao()
val catDao get() = MyApp.database?.categoryDao()
val collDao get() = MyApp.database?.collectionDao()
val collActDao get() = MyApp.database?.collectionActivityDao()
val favActDao get() = MyApp.database?.favoriteActsDao()

suspend fun getAllActivities() = actDao?.getAll()

suspend fun getActById(actId: Long) = actDao?.findById(actId)

suspend fun insertActivities(vararg savedActivities: SavedActivityEntity) {
    actDao?.insertAll(*savedActivities)
}

suspend fun insertCategories(vararg categories: CategoryEntity) {
    catDao?.insertCategories(*categories)
}

suspend fun insertCollections(vararg collections: CollectionEntity) {
    collDao?.insertCollections(*collections)
}

/**
 * Runs the collection stats update before the collection activity update for the same collId.
 */
suspend fun updateCollectionDoneActs(collId: Long) {
    collDao?.updateCollStats(collId)
    collActDao?.updateCollActFinished(collId)
}

suspend fun insertCollectionActivities(vararg collectionActs: CollectionActivityEntity) {
    collActDao?.insertCollectionActivities(*collectionActs)
}

suspend fun deleteActById(actId: Long) {
    actDao?.deleteById(actId)
}

/**
 * isFree selects the free category list; false selects the academic one.
 */
suspend fun getAllCategoriesByType(isFree: Boolean) = if (isFree) catDao?.getAllFree() else catDao?.getAllAcademic()

suspend fun getCollectionByCatId(catId: Long) = collDao?.getCollByCatId(catId)

suspend fun deleteAllCats() {
    catDao?.deleteAll()
}

suspend fun deleteAllColl() {
    collDao?.deleteAll()
}

suspend fun deleteAllCollActs() {
    collActDao?.deleteAll()
}

/**
 * The three reads run one after another, and the merge below changes the returned entities in
 * place.
 */
suspend fun getCollActsByCollId(collectionId: Long, childId: Long): List<CollectionActivityEntity>? {
    val collList = withContext(Dispatchers.IO) {
        collActDao?.getActsByCollId(collectionId)
    }
    val childFav = withContext(Dispatchers.IO) {
        favActDao?.getChildFavActs(childId)
    }
    val downloadedActs = withContext(Dispatchers.IO) {
        actDao?.getDownloadedActsByCollId(collectionId)
    }
    collList?.forEach { entity ->
        if (childFav?.any { it.activityId == entity.activityId } == true) {
            entity.isFavorite = true
        }
        // Only the first downloaded activity with a matching id supplies oldVersion; entities with
        // no downloaded match keep their loaded value.
        downloadedActs?.firstOrNull { it.id == entity.activityId }?.apply {
            entity.oldVersion = actVersion
        }
    }

    return collList
}

suspend fun getCollActsMusic(childId: Long): List<CollectionActivityEntity>? {
    val list = withContext(Dispatchers.IO) {
        collActDao?.getMusicActs()
    }
    val childFav = withContext(Dispatchers.IO) {
        favActDao?.getChildFavActs(childId)
    }
    // Loops over favorites rather than list entries, so when the list holds two entries with the
    // same activityId only the first is flagged.
    childFav?.forEach { entity ->
        list?.firstOrNull { it.activityId == entity.activityId }?.apply {
            isFavorite = true
        }
    }

    return list
}

/**
 * The stored mode is the literal "Free" or "Academic"; the result is the DAO's return value, or
 * null without a database.
 */
suspend fun insertFavAct(activityEntity: CollectionActivityEntity, childId: Long, isCatTypeFree: Boolean, collActId: Long) = favActDao?.insertFavorite(
    FavoriteActEntity(
        activityId = activityEntity.activityId,
        childId = childId,
        mode = if (isCatTypeFree) "Free" else "Academic",
        collActId = collActId
    )
)

suspend fun deleteFavAct(activityEntity: CollectionActivityEntity, childId: Long) {
    favActDao?.deleteField(activityEntity.activityId, childId)
}

/**
 * Unlike getCollActsByCollId, every returned entity is marked favorite, and downloaded versions
 * come from all stored activities, not only one collection.
 */
suspend fun getFavActs(childId: Long): List<CollectionActivityEntity>? {
    val childFav = withContext(Dispatchers.IO) {
        favActDao?.getChildFavActs(childId)
    }
    val collList = withContext(Dispatchers.IO) {
        collActDao?.getFavActsByChildId(childId)
    }
    val downloadedActs = withContext(Dispatchers.IO) {
        actDao?.getAll()
    }
    collList?.forEach { entity ->
        downloadedActs?.firstOrNull { it.id == entity.activityId }?.apply {
            entity.oldVersion = actVersion
        }
        entity.isFavorite = true
        childFav?.firstOrNull { it.activityId == entity.activityId }?.apply {
            entity.favMode = mode
            entity.favCollActId = collActId
            // favOrder takes the favorite row id, so sorting descending puts favorites with higher
            // ids first, e.g. ids 3 and 7 return 7 then 3.
            entity.favOrder = id
        }
    }

    return collList?.sortedByDescending { it.favOrder }
}

suspend fun getCollAct(collActId: Long) = collActDao?.getCollActById(collActId)

suspend fun getNotFinishedActs(collActId: Long) = collActDao?.getNotFinishedActs(collActId)

suspend fun getCollByCollActId(collActId: Long) = collDao?.getCollByCollActId(collActId)

suspend fun getCatByCatId(catId: Long) = catDao?.getCatById(catId)

suspend fun getCollByCollId(collId: Long) = collDao?.getCollByCollId(collId)

/**
 * A null list gives false; an empty list gives true because 0 equals size 0. With 3 collections of
 * which 2 have equal counts, 2 != 3 and the result is false.
 */
suspend fun checkCatFinish(catId: Long): Boolean {
    var finishedCount = 0
    val list = collDao?.getCollsByCatId(catId)
    list?.forEach { collectionEntity ->
        if (collectionEntity.allActivities == collectionEntity.finishedActivities) {
            finishedCount++
        }
    }
    return list != null && finishedCount == list.size
}

/**
 * Same counting as checkCatFinish, over the collections the DAO returns for the given mode.
 */
suspend fun checkPathFinish(mode: String): Boolean {
    var finishedCount = 0
    val list = collDao?.getCollsByCatMode(mode)
    list?.forEach { collectionEntity ->
        if (collectionEntity.allActivities == collectionEntity.finishedActivities) {
            finishedCount++
        }
    }
    return list != null && finishedCount == list.size
}

suspend fun handleDBSyllabus(data: SyllabusNewModel.Response) {
    val collections = ArrayList<CollectionEntity>()
    val activities = ArrayList<CollectionActivityEntity>()

    // Activities are not deduplicated here, and a null or empty streamUrl is stored as "".
    data.activities.forEach {
        activities.add(
            CollectionActivityEntity(
                it.id,
                it.order,
                it.collectionId,
                it.activityId,
                it.type,
                it.fileName,
                it.version,
                it.iconUrl,
                if (it.streamUrl.isNullOrEmpty()) "" else it.streamUrl,
                it.finished,
                it.unlocked
            )
        )
    }

    data.collections.forEach { collectionBody ->
        // Count each activity id only once per collection
        val allActs = data.activities.distinctBy { it.id }.filter { it.collectionId == collectionBody.id }
        var finishedCount = 0
        allActs.forEach {
            if (it.finished) finishedCount++
        }
        // Collections with no activities are skipped. For example, 5 activities with 2 finished
        // give finishedActivities 2 and allActivities 5.
        if (allActs.isNotEmpty()) collections.add(
            CollectionEntity(
                id = collectionBody.id,
                order = collectionBody.order,
                slug = collectionBody.slug,
                title = collectionBody.title,
                icon = collectionBody.icon,
                categoryId = collectionBody.categoryId,
                finishedActivities = finishedCount.toLong(),
                allActivities = allActs.size.toLong()
            )
        )
    }

    // Deletion starts only after both lists are built, so a failure while building leaves the old
    // rows; categories are then inserted before collections and collection activities.
    deleteAllCats()
    deleteAllColl()
    deleteAllCollActs()

    insertCategories(*data.categories.toTypedArray())
    insertCollections(*collections.toTypedArray())
    insertCollectionActivities(*activities.toTypedArray())
}
