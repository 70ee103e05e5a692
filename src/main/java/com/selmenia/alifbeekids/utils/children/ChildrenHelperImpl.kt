/*
 * Keeps child profiles in one mutable list that every method reads or changes in place, finding
 * children by childId with the first match winning. getChildren hands out that same list, so
 * callers see later changes and can alter it themselves. Time accounting adds to both the total
 * and the daily counters. The limit check compares only the daily counter against timeLimit
 * through Utils.
 */
package com.selmenia.alifbeekids.utils.children

import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.utils.Utils
import javax.inject.Inject

class ChildrenHelperImpl @Inject constructor() : ChildrenHelper {

    override var previousActivityId: Long = 0
    private var children: ArrayList<ChildResponse> = ArrayList()

    override fun getChildren(): ArrayList<ChildResponse> {
        return children
    }

    /**
     * Clears and refills rather than reassigning, so a list reference already returned by
     * getChildren stays current.
     */
    override fun setChildrenList(data: List<ChildResponse>) {
        children.clear()
        children.addAll(data)
    }

    override fun updateSelectedChildElapsedTime(childId: Long, elapsedTime: Int) {
        children.firstOrNull { it.childId == childId }?.let {
            it.totalElapsedTime += elapsedTime
            it.dailyElapsedTime += elapsedTime
        }
    }

    /**
     * The new entry takes id, name, gender, birth date and time limit from the request and sets
     * the two remaining fields to zero; no duplicate-id check is made.
     */
    override fun addNewChild(newChild: ChildEditAddRequest) {
        children.add(
            ChildResponse(
                newChild.id,
                newChild.name,
                newChild.gender,
                newChild.birthDate,
                0,
                newChild.timeLimit,
                0L
            )
        )
    }

    override fun deleteChild(childId: Long) {
        children.firstOrNull { it.childId == childId }?.let {
            children.remove(it)
        }
    }

    override fun updateChild(child: ChildResponse) {
        children.firstOrNull { it.childId == child.childId }?.let {
            it.name = child.name
            it.gender = child.gender
            it.birthDate = child.birthDate
            it.timeLimit = child.timeLimit
        }
    }

    /**
     * An unknown id also returns false, as does a negative limit.
     */
    override fun isChildTimeLimitEnded(selectedChildId: Long): Boolean {
        children.firstOrNull { selectedChildId == it.childId }?.let {
            if (it.timeLimit > 0) { // skip check if limit is 0
                return Utils.getDailyRemainingTimeInSec(
                    it.timeLimit,
                    it.dailyElapsedTime
                ) <= 0 //has reached limit
            }
        }
        return false
    }

    /**
     * Only the current list is read. When the deleted child was the selected one, the first
     * remaining child is suggested, so deleteChild must run first, or the deleted child itself may
     * be returned.
     */
    override fun updateSelectedChildIdAfterDeleteChild(
        childId: Long,
        selectedChildId: Long
    ): Result<ChildResponse?> {
        if (selectedChildId == childId) {
            children.firstOrNull()?.let {
                return Result.success(it)
            } ?: return Result.failure(Exception("empty_list")) // no child left to select
        }
        return Result.success(null) // this child wasn't the selected child, nothing to worry about
    }
}
