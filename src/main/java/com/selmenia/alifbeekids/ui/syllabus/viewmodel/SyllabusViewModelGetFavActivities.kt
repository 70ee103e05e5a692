/*
 * Suspending SyllabusViewModel extension that passes childId to getFavActs and returns its
 * nullable CollectionActivityEntity list unchanged.
 */
package com.selmenia.alifbeekids.ui.syllabus.viewmodel

import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.room.getFavActs

suspend fun SyllabusViewModel.fetchFavActivities(childId: Long): List<CollectionActivityEntity>? = getFavActs(childId)
