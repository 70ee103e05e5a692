package com.selmenia.alifbeekids.datamodule.reopository

import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.common.DynamicContentType
import com.selmenia.alifbeekids.datamodule.common.stringToContentType
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryContent
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CustomizeCategoryType
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCat
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SyllabusRes
import com.selmenia.alifbeekids.datamodule.domain.user.CustomizedCategory
import com.selmenia.alifbeekids.datamodule.mapper.toDomain
import com.selmenia.alifbeekids.datamodule.mapper.toDto
import com.selmenia.alifbeekids.datamodule.room.DatabaseBuilder
import com.selmenia.alifbeekids.datamodule.room.entity.CategoryEntity
import com.selmenia.alifbeekids.datamodule.room.entity.CategoryRowsEntity
import com.selmenia.alifbeekids.datamodule.room.entity.DynamicContentEntity
import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryActivityEntity
import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryEntity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Room-backed implementation of DatabaseRepo, built by injection from a DatabaseBuilder that
 * supplies the database on demand.
 */
class DatabaseRepoImpl @Inject constructor(
    private val dbBuilder: DatabaseBuilder
) : DatabaseRepo {

    /**
     * Each access reads dbBuilder.database again, and every DAO getter below goes through it,
     * so nothing is cached in this class.
     */
    private val database get() = dbBuilder.database
    private val savedActivityDao get() = database.savedActivityDao()
    private val categoryDao get() = database.categoryDao()
    private val subCategoryDao get() = database.subCategoryDao()
    private val subCategoryActivityDao get() = database.subCategoryActivityDao()
    private val dynamicContentDao get() = database.dynamicContentDao()
    private val categoryRowsDao get() = database.categoryRowsDao()

    /**
     * Builds every entity list in memory first and writes to the database only at the end. Sub
     * categories are derived before categories because each category's music flag is computed from
     * the sub categories that survived filtering.
     */
    override suspend fun setSyllabus(syllabusRes: SyllabusRes) {
        val categories = arrayListOf<CategoryEntity>()
        val subCategories = arrayListOf<SubCategoryEntity>()
        val subCategoriesActivities = arrayListOf<SubCategoryActivityEntity>()
        val dynamicContentEntities = arrayListOf<DynamicContentEntity>()
        val categoryRowsEntities = arrayListOf<CategoryRowsEntity>()

        syllabusRes.categoryRows.forEach {
            categoryRowsEntities.add(
                CategoryRowsEntity(
                    row = it.row,
                    title = it.title
                )
            )
        }

        // The activity id list is stored joined with commas, so ids 3, 7 and 12 are saved as
        // "3,7,12" and read back by getLongIds.
        syllabusRes.dynamicContent.forEach { dynamicContentItem ->
            dynamicContentEntities.add(
                DynamicContentEntity(
                    slug = dynamicContentItem.slug,
                    type = dynamicContentItem.type.value,
                    titleAr = dynamicContentItem.titleAr,
                    titleEn = dynamicContentItem.titleEn,
                    titleTr = dynamicContentItem.titleTr,
                    titleEs = dynamicContentItem.titleEs,
                    titleUz = dynamicContentItem.titleUz,
                    titleDe = dynamicContentItem.titleDe,
                    subCategoriesActivitiesIds = getStrIds(dynamicContentItem.subCategoriesActivitiesIds)
                )
            )
        }

        // Every activity in the response is inserted as given, and the size and screen mode fields
        // are flattened out of activityMeta.
        syllabusRes.activities.forEach {
            subCategoriesActivities.add(
                SubCategoryActivityEntity(
                    id = it.id,
                    order = it.order,
                    subCategoryId = it.subCategoryId,
                    activityId = it.activityId,
                    type = it.type.value,
                    fileName = it.fileName,
                    version = it.version,
                    iconUrl = it.iconUrl,
                    streamUrl = it.streamUrl,
                    finished = it.finished,
                    unlocked = it.unlocked,
                    hasMusic = it.hasMusic,
                    size = it.activityMeta.size,
                    screenMode = it.activityMeta.screenMode.value,
                    level = it.level
                )
            )
        }

        syllabusRes.subCategories.forEach { subCategoryRes ->
            val mActs = syllabusRes.activities.distinctBy { it.id }

            var allActCount = 0
            var finishedCount = 0
            var musicCount = 0
            // For example, a sub category with 4 activities, 3 of them with music and 1 finished,
            // gets allActivities 4, finishedActivities 1 and hasMusic false, because 3 is not 4.
            mActs.forEach {
                if (it.subCategoryId == subCategoryRes.id) {
                    allActCount++
                    if (it.hasMusic) musicCount++
                    if (it.finished) finishedCount++
                }
            }

            // Do not add sub category if there is no activity
            if (allActCount == 0) return@forEach

            // Arguments are positional, so their order must match the SubCategoryEntity
            // constructor; the last one is true only when all counted activities have music.
            subCategories.add(
                SubCategoryEntity(
                    subCategoryRes.id,
                    subCategoryRes.order,
                    subCategoryRes.slug,
                    subCategoryRes.title,
                    subCategoryRes.icon,
                    subCategoryRes.categoryId,
                    finishedCount.toLong(),
                    allActCount.toLong(),
                    musicCount == allActCount
                )
            )
        }

        // Counts only sub categories kept above, so a sub category dropped for having no
        // activities does not affect its category. A category with no kept sub categories gets 0
        // == 0, which is true.
        syllabusRes.categories.forEach { categoryRes ->
            var allSubCat = 0
            var musicSubCat = 0
            subCategories.forEach {
                if (it.categoryId == categoryRes.id) {
                    allSubCat++
                    if (it.hasMusic) musicSubCat++
                }
            }
            categories.add(
                CategoryEntity(
                    categoryRes.id,
                    categoryRes.order,
                    categoryRes.slug,
                    categoryRes.title,
                    categoryRes.sound,
                    categoryRes.mode,
                    musicSubCat == allSubCat, // true only when every sub category of it has music
                    "",
                    categoryRes.backgroundColor1,
                    categoryRes.backgroundColor2,
                    categoryRes.group,
                    categoryRes.active,
                    categoryRes.thumbnail,
                    categoryRes.row
                )
            )
        }

        // Each table is cleared before its insert, so rows absent from the new syllabus disappear.
        // The tables are written in sequence, one after another.
        categoryDao.deleteAll()
        categoryDao.insertCategories(*categories.toTypedArray())

        subCategoryDao.deleteAll()
        subCategoryDao.insertSubCategories(*subCategories.toTypedArray())

        subCategoryActivityDao.deleteAll()
        subCategoryActivityDao.insertActivities(*subCategoriesActivities.toTypedArray())

        dynamicContentDao.deleteAll()
        dynamicContentDao.insertActivities(*dynamicContentEntities.toTypedArray())

        categoryRowsDao.deleteAll()
        categoryRowsDao.insertRows(*categoryRowsEntities.toTypedArray())
    }

    /**
     * Returns without changes when the activity row does not exist or is already finished. This
     * stops the finished count from being bumped twice for the same activity.
     */
    override suspend fun updateSubCatDoneActs(subCatActId: Long) {
        val subCatAct = subCategoryActivityDao.getActById(subCatActId)
        if (subCatAct != null && !subCatAct.finished) {
            subCategoryActivityDao.updateActFinished(subCatActId)
            subCategoryDao.updateSubCatStats(subCatActId)
        }
    }

    override suspend fun getSubCatAct(subCatActId: Long): SubCatAct? {
        return subCategoryActivityDao.getActById(subCatActId)?.toDomain()
    }

    override suspend fun getSubCatActByActivityId(activityId: Long): SubCatAct? {
        return subCategoryActivityDao.getSubCatActByActId(activityId)?.toDomain()
    }

    /**
     * Looks up the sub category through an activity row id and returns null when the DAO finds
     * none.
     */
    override suspend fun getSubCatBySubCatActId(subCatActId: Long): SubCat? {
        return subCategoryDao.getSubCatBySubCatActId(subCatActId)?.toDomain()
    }

    override suspend fun getCatByCatId(catId: Long): Category? {
        return categoryDao.getCatById(catId)?.toDomain()
    }

    /**
     * Loads the category's sub categories and all of its activities once, then builds one
     * SubCategory per sub category with its own activities attached.
     */
    override suspend fun getSubCatWithActs(catId: Long, childId: Long): List<SubCategory> {
        val subCats = subCategoryDao.getSubCatByCatId(catId)
        val dbSubCatsActs = subCategoryActivityDao.getActsByCatId(catId)
        val mSubCat = arrayListOf<SubCategory>()

        subCats.forEach { subCat ->
            val downloadedActivities = withContext(Dispatchers.IO) {
                savedActivityDao.getSavedActsBySubCatId(subCat.id)
            }

            // The map only ever holds the current sub category's key, so it is effectively a
            // single list.
            val subCatActs = hashMapOf<Long, ArrayList<SubCatAct>>()
            subCatActs[subCat.id] = arrayListOf()

            dbSubCatsActs.forEach { subCatAct ->
                val findDownloadedAct = downloadedActivities.find { it.id == subCatAct.activityId }
                if (findDownloadedAct != null) subCatAct.oldVersion = findDownloadedAct.actVersion

                if (subCatAct.subCategoryId == subCat.id) {
                    subCatActs[subCat.id]?.add(subCatAct.toDomain())
                }
            }

            mSubCat.add(
                SubCategory(
                    id = subCat.id,
                    order = subCat.order,
                    slug = subCat.slug,
                    title = subCat.title,
                    icon = subCat.icon,
                    categoryId = subCat.categoryId,
                    finishedActivities = subCat.finishedActivities,
                    allActivities = subCat.allActivities,
                    activities = subCatActs[subCat.id] ?: listOf()
                )
            )
        }
        return mSubCat
    }

    override suspend fun getAllActivities(): List<SavedAct> {
        return savedActivityDao.getAll().map { it.toDomain() }
    }

    override suspend fun getDownloadedActById(actId: Long): SavedAct? {
        return savedActivityDao.getSavedActById(actId)?.toDomain()
    }

    /**
     * Converts each domain object to its DTO and spreads the result into the DAO's vararg insert.
     */
    override suspend fun insertActivities(savedActs: Array<SavedAct>) {
        savedActivityDao.insertAll(*savedActs.map { it.toDto() }.toTypedArray())
    }

    override suspend fun deleteActById(actId: Long) {
        savedActivityDao.deleteById(actId)
    }

    /**
     * Splits categories into Free and everything else, which is grouped under Path. Always returns
     * the two groups in that order, even when either one is empty.
     */
    override suspend fun getAllCategories(): List<CustomizeCategoryType> {
        val free = arrayListOf<Category>()
        val path = arrayListOf<Category>()

        categoryDao.getAll().forEach {
            val category = it.toDomain()
            if (category.mode == CategoryTypeEnum.Free) {
                free.add(category)
            } else {
                path.add(category)
            }
        }

        return listOf(
            CustomizeCategoryType(categories = free, type = CategoryTypeEnum.Free),
            CustomizeCategoryType(categories = path, type = CategoryTypeEnum.Path),
        )
    }

    /**
     * Uses only active categories. Output order is one entry per dynamic content row, in table
     * order, followed by one PathContent per distinct path row.
     */
    override suspend fun getDynamicContentNew(): List<CategoryContent> {
        val mContent = arrayListOf<CategoryContent>()
        var freeCats = arrayListOf<Category>()
        var pathCats = arrayListOf<Category>()
        val activityIds = arrayListOf<Long>()
        val activeCategoryIds = arrayListOf<Long>()

        categoryDao.getAllActive().forEach {
            activeCategoryIds.add(it.id)
            val category = it.toDomain()
            if (category.mode == CategoryTypeEnum.Free) {
                freeCats.add(category)
            } else {
                pathCats.add(category)
            }
        }

        val allDynamicContents = dynamicContentDao.getAll()

        // The first pass gathers the ids of every activities-type entry so they can be fetched in
        // a single query through getDynamicActsByIds.
        allDynamicContents.forEach {
            // Get dynamic activity ids if its not empty
            if (it.type == DynamicContentType.Activities.value && it.subCategoriesActivitiesIds.isNotEmpty()) {
                activityIds.addAll(getLongIds(it.subCategoriesActivitiesIds))
            }
        }

        val dynamicActivities = getDynamicActsByIds(activityIds)

        // Now add whole content with new data
        allDynamicContents.forEach { it ->
            when (it.type) {
                // Activities keep the order of ids in the stored string. Ids with no returned
                // activity are skipped, and the whole entry is left out if none resolve.
                DynamicContentType.Activities.value -> {
                    if (it.subCategoriesActivitiesIds.isNotEmpty()) {
                        var subCatsActivities = arrayListOf<SubCatAct>()
                        val ids = getLongIds(it.subCategoriesActivitiesIds)
                        ids.forEach { id ->
                            dynamicActivities.find { a -> a.id == id }?.let { entity ->
                                subCatsActivities.add(entity.toDomain())
                            }
                        }
                        if (subCatsActivities.isNotEmpty()) {
                            mContent.add(
                                CategoryContent.DynamicCategory.DynamicContent(
                                    slug = it.slug,
                                    type = it.type.stringToContentType(),
                                    titleAr = it.titleAr,
                                    titleEn = it.titleEn,
                                    titleTr = it.titleTr,
                                    titleEs = it.titleEs,
                                    titleUz = it.titleUz,
                                    titleDe = it.titleDe,
                                    subCategoriesActivities = subCatsActivities
                                )
                            )
                        }
                    }
                }

                // Each categories-type entry places the full list of free categories at its own
                // position, so two such entries would repeat the same list; types matching neither
                // branch add nothing.
                DynamicContentType.Categories.value -> {
                    if (freeCats.isNotEmpty()) {
                        mContent.add(
                            CategoryContent.DynamicCategory.FreeContent(categories = freeCats)
                        )
                    }
                }
            }
        }


        val allRows = categoryRowsDao.getAll()

        // Loop on all path and sort by row
        if (pathCats.isNotEmpty()) {
            // sortBy is stable, so categories in the same row keep the order in which getAllActive
            // returned them.
            if (pathCats.size > 1) {
                pathCats.sortBy { it.row }
            }

            // Groups consecutive categories that share a row. For rows 1, 1, 2: at index 2 the
            // change of row emits row 1 with two categories and starts row 2, and then the
            // last-index check emits row 2 with one category.
            var tempRow = pathCats.first().row
            var tempRowItems = arrayListOf<Category>()
            pathCats.forEachIndexed { i, category ->
                if (tempRow != category.row) {
                    // Close the previous row before starting a new one
                    val rowTitle = allRows.find { row -> row.row == tempRow }?.title ?: ""
                    mContent.add(
                        CategoryContent.PathContent(
                            row = tempRow,
                            title = rowTitle,
                            categories = tempRowItems
                        )
                    )
                    tempRowItems = arrayListOf()
                    tempRow = category.row
                    tempRowItems.add(category)
                } else {
                    tempRowItems.add(category)
                }
                // The last element always flushes the group still open, which is the only emit
                // when every path category sits in one row.
                if (i >= pathCats.size - 1) {
                    val rowTitle = allRows.find { row -> category.row == row.row }?.title ?: ""
                    mContent.add(
                        CategoryContent.PathContent(
                            row = tempRow,
                            title = rowTitle,
                            categories = tempRowItems
                        )
                    )
                }
            }
        }

        return mContent
    }

    /**
     * Returns the active activity rows for the given ids. It stops early when there are none,
     * which skips the saved-activity query.
     */
    private fun getDynamicActsByIds(ids: List<Long>): List<SubCategoryActivityEntity> {
        val allDysActs = subCategoryActivityDao.getAllActiveByIds(ids)

        if (allDysActs.isEmpty()) return allDysActs

        // Saved activities are fetched for the same ids and then matched on saved id against each
        // row's activityId.
        val downloadedActivities = savedActivityDao.getSavedActsBySubActIds(ids)

        // Add old version of item(if it has one)
        allDysActs.forEach { act ->
            val findDownloadedAct = downloadedActivities.find { it.id == act.activityId }
            if (findDownloadedAct != null) act.oldVersion = findDownloadedAct.actVersion
        }

        return allDysActs
    }

    private fun getLongIds(str: String): List<Long> {
        val ids = arrayListOf<Long>()
        // Empty pieces are dropped, so "" gives an empty list and "3,,7" gives [3, 7]; a
        // non-numeric piece makes toLong throw NumberFormatException.
        str.split(",").filter { a -> !a.isNullOrEmpty() }.forEach {
            ids.add(it.toLong())
        }
        return ids.toList()
    }

    private fun getStrIds(ids: List<Long>): String {
        return ids.joinToString(",")
    }

    /**
     * Changes only the active flag of categories already stored. Ids not found in the table are
     * ignored, and if an id appears twice in the curriculum the first match wins.
     */
    override suspend fun updateActiveCategories(curriculum: List<CustomizedCategory>) {
        val ids = arrayListOf<Long>() // category ids

        curriculum.forEach {
            ids.add(it.categoryId)
        }

        val cats = (categoryDao.getCatsByIds(ids)).map {
            val updatedCategory =
                curriculum.find { cat -> cat.categoryId == it.id } // get updated item
            // Keeps the stored value when no curriculum item matches this category.
            it.copy(active = updatedCategory?.active ?: it.active)
        }
        // Skips the update call when no listed category exists in the table.
        if (cats.isNotEmpty()) {
            categoryDao.updateCategories(*cats.toTypedArray())
        }
    }
}
