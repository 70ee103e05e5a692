/*
 * Keeps a child-registration form in Compose snapshot state: a nullable music choice and a
 * ChildRequest that the name, gender, birthDate and timeLimit proxies read and rewrite. Each edit
 * replaces the whole ChildRequest through childState, so readers of child see every change. The
 * companion Saver flattens the form into a six-item list and rebuilds it from that list.
 */
package com.selmenia.alifbeekids.ui.screens.intro

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildRequest

class RegisterChild(
    withMusic: Boolean?,
    initial: ChildRequest = ChildRequest("", GenderEnum.Non, 2010 to 1, 90)
) {
    // وضعیت تیک موسیقی
    private val withMusicState = mutableStateOf(withMusic)
    var withMusic: Boolean?
        get() = withMusicState.value
        set(value) {
            withMusicState.value = value
        }

    // وضعیت اسکلت کودک
    private val childState = mutableStateOf(initial)
    var child: ChildRequest
        get() = childState.value
        /**
         * The setter is private, so outside code changes the child only one field at a time
         * through the proxies below.
         */
        private set(value) {
            childState.value = value
        }

    // ------ پراکسی‌های راحت برای استفاده در UI ------
    var name: String
        get() = child.name
        set(value) {
            // A fresh copy is assigned because only a write to childState.value notifies state
            // readers; a change made inside the old object would not be observed.
            child = child.copy(name = value)
        }

    var gender: GenderEnum
        get() = child.gender
        set(value) {
            child = child.copy(gender = value)
        }

    var birthDate: Pair<Int, Int> // (year, month)
        get() = child.birthDate
        set(value) {
            child = child.copy(birthDate = value)
        }

    var timeLimit: Long
        get() = child.timeLimit
        set(value) {
            child = child.copy(timeLimit = value)
        }

    /**
     * save and restore share the index positions 0 to 5, with birthDate split into two Ints at 2
     * and 3. restore casts each slot back, so changing an order or a type on one side alone throws
     * a ClassCastException.
     */
    companion object {
        /**
         * Saver سفارشی: همه‌ی فیلدها + بولین تیک را به شکل امن ذخیره/بازیابی می‌کند.
         */
        val Saver: Saver<RegisterChild, *> = Saver(
            save = { rc ->
                listOf(
                    rc.name,              // 0
                    rc.gender,            // 1 (saveable enum)
                    rc.birthDate.first,   // 2 (Int)
                    rc.birthDate.second,  // 3 (Int)
                    rc.timeLimit,         // 4 (Long)
                    rc.withMusic          // 5 (Boolean?)
                )
            },
            restore = { list ->
                val rc = RegisterChild(
                    initial = ChildRequest(
                        name = list[0] as String,
                        gender = list[1] as GenderEnum,
                        birthDate = (list[2] as Int) to (list[3] as Int),
                        timeLimit = list[4] as Long,
                    ),
                    withMusic = list[5] as Boolean?,
                )
                rc
            }
        )
    }
}
