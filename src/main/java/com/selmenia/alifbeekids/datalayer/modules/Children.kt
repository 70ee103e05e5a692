/*
 * Holds an in-memory cache of the fetched children list and edits it in place after local actions,
 * so screens reading instance see the changes without a refetch. Every method does nothing while
 * the cache is null, and each finds a child by childId and acts on the first match only.
 */
package com.selmenia.alifbeekids.datalayer.modules

import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum

object Children {
    private var children: MutableList<ChildModel.Response>? = null

    var instance: List<ChildModel.Response>?
        get() = children
        set(data) {
            // The setter stores the given list object itself, so the add and delete methods below
            // change that same list.
            children = data as MutableList<ChildModel.Response>?
        }

    /**
     * Adds this session's time to the child's total: an elapsedTime of 30 on a child at 120 gives
     * 150. Only when isActivityFinishedBefore is false does finishedActivities also rise by one,
     * so replaying a finished activity adds time but is not counted again.
     */
    fun updateSelectedChildElapsedTime(childId: Long, elapsedTime: Int, isActivityFinishedBefore: Boolean) {
        this.children?.let {
            it.find { it.childId == childId }?.let {
                it.elapsedTime += elapsedTime
            }
            if (!isActivityFinishedBefore) {
                it.find { it.childId == childId }?.let {
                    it.finishedActivities += 1
                }
            }
        }
    }

    fun addNewChild(newChild: ChildModel.EditAddRequest) {
        // The activity total is copied from the first child; with no cached child there is none to
        // copy, so the cache is left to the next fetch. The request must carry an id, or the !!
        // throws.
        val totalActsNum = children?.firstOrNull()?.totalActivities ?: return
        val child = ChildModel.Response(
            newChild.id!!,
            newChild.name,
            if (newChild.gender == GenderEnum.Female.stringValue) GenderEnum.Female else GenderEnum.Male,
            newChild.ageGroup, 0, totalActsNum, 0
        )
        children?.let {
            it.add(child)
        }
    }

    fun deleteChild(childId: Long) {
        children?.let { listItems ->
            listItems.find { it.childId == childId }?.let {
                listItems.remove(it)
            }
        }
    }

    fun updateChild(childId: Long, name: String, gender: GenderEnum, ageGroup: String) {
        instance?.let { listItems ->
            listItems.find { it.childId == childId }?.let {
                it.name = name
                it.gender = gender
                it.ageGroup = ageGroup
            }
        }
    }
}
