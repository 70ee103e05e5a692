/*
 * Contract for an in-memory list of child profiles: replacing, adding, editing and removing
 * entries, tracking elapsed time and checking a daily limit. It also holds the previous activity
 * id and picks the next selected child after a deletion.
 */
package com.selmenia.alifbeekids.utils.children

import com.selmenia.alifbeekids.datamodule.domain.child.ChildEditAddRequest
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

interface ChildrenHelper {
    var previousActivityId: Long
    fun getChildren(): ArrayList<ChildResponse>
    fun setChildrenList(data: List<ChildResponse>)
    fun updateSelectedChildElapsedTime(childId: Long, elapsedTime: Int)
    fun addNewChild(newChild: ChildEditAddRequest)
    fun deleteChild(childId: Long)
    fun updateChild(child: ChildResponse)
    fun isChildTimeLimitEnded(selectedChildId: Long): Boolean
    fun updateSelectedChildIdAfterDeleteChild(childId: Long, selectedChildId: Long): Result<ChildResponse?>
}
