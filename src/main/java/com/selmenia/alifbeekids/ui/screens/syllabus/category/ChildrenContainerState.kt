/*
 * Names two display modes for a children container: a card, or full content.
 */
package com.selmenia.alifbeekids.ui.screens.syllabus.category

enum class ChildrenContainerState {
    Card,
    FullContent
}
