/*
 * Reads the stored categories that match a boolean type flag from the database; the result may be
 * null.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.CategoryEntity
import com.selmenia.alifbeekids.datalayer.room.getAllCategoriesByType

suspend fun SyllabusViewModel.fetchCategories(type: Boolean): List<CategoryEntity>?{
    return getAllCategoriesByType(type)
}
