/*
 * Lists the seven days with Monday first, so Monday's ordinal is 0.
 */
package com.selmenia.alifbeekids.datamodule.domain.child

enum class WeekDay {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday
}
