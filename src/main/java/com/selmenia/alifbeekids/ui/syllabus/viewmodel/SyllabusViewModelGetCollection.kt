/*
 * Suspending SyllabusViewModel extension that passes catId to getCollectionByCatId and returns its
 * nullable list as is.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity
import com.selmenia.alifbeekids.datalayer.room.getCollectionByCatId

suspend fun SyllabusViewModel.fetchCollection(catId: Long): List<CollectionEntity>? = getCollectionByCatId(catId)
