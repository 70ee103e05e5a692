/*
 * Declares the suspend contract for a syllabus store: setSyllabus takes a whole SyllabusRes, and
 * the other calls read categories, subcategories and activities by id or in full, save and delete
 * activities, and update subcategory and category state. Activities written through
 * insertActivities are read back through getDownloadedActById or getAllActivities and removed
 * through deleteActById. All methods suspend, so callers need a coroutine.
 */
package com.selmenia.alifbeekids.datamodule.reopository

import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CategoryContent
import com.selmenia.alifbeekids.datamodule.domain.syllabus.CustomizeCategoryType
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SavedAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCat
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCatAct
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SubCategory
import com.selmenia.alifbeekids.datamodule.domain.syllabus.SyllabusRes
import com.selmenia.alifbeekids.datamodule.domain.user.CustomizedCategory

interface DatabaseRepo {

    suspend fun setSyllabus(syllabusRes: SyllabusRes)
    /**
     * This lookup and the single lookups below return null when nothing matches.
     */
    suspend fun getCatByCatId(catId: Long): Category?
    suspend fun getSubCatWithActs(catId: Long, childId: Long): List<SubCategory>
    /**
     * Each lookup takes a different key: this one and getSubCatAct take a subCatActId, while
     * getSubCatActByActivityId takes an activity id, so the ids are not interchangeable.
     */
    suspend fun getSubCatBySubCatActId(subCatActId: Long): SubCat?
    suspend fun getSubCatAct(subCatActId: Long): SubCatAct?
    suspend fun getSubCatActByActivityId(activityId: Long): SubCatAct?
    suspend fun getDownloadedActById(actId: Long): SavedAct?
    suspend fun getAllActivities(): List<SavedAct>
    /**
     * Takes an Array while the reads return List, so convert with toTypedArray when passing
     * a read result back.
     */
    suspend fun insertActivities(savedActs: Array<SavedAct>)
    suspend fun updateSubCatDoneActs(subCatActId: Long)
    suspend fun deleteActById(actId: Long)
    suspend fun updateActiveCategories(curriculum: List<CustomizedCategory>)
    suspend fun getAllCategories(): List<CustomizeCategoryType>
    suspend fun getDynamicContentNew(): List<CategoryContent>

}
