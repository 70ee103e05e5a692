/*
 * Lists seven fixed hint kinds as plain constants without data.
 */
package com.selmenia.alifbeekids.ui.common

enum class HintType {
    Activities, Academic, Podcast, OurServices, ChildrenProgress, Children, AccountButtons
}
