/*
 * Holds seven hint-seen flags as immutable booleans; generated equality compares all seven.
 */
package com.selmenia.alifbeekids.datastore

data class HintData(
    val activitiesHintSeen: Boolean,
    val academicHintSeen: Boolean,
    val podcastHintSeen: Boolean,
    val ourServicesHintSeen: Boolean,
    val childrenProgressHintSeen: Boolean,
    val childrenHintSeen: Boolean,
    val accountButtonsHintSeen: Boolean,
)
