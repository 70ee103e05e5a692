/*
 * Ordered registration steps. prevType and nextType look up the neighbouring screenIndex, so
 * stepping back from Music gives Music and stepping forward from Register gives Register.
 */
package com.selmenia.alifbeekids.ui.screens.intro

enum class RegisterSectionType(
    val screenIndex: Int,
) {
    Music(0),
    ChildGender(1),
    ChildName(2),
    ChildDate(3),
    ChildLimit(4),
    Register(5),
    ;

    fun prevType(): RegisterSectionType =
        entries.find { it.screenIndex == this.screenIndex - 1 } ?: Music

    fun nextType(): RegisterSectionType =
        entries.find { it.screenIndex == this.screenIndex + 1 } ?: Register
}
