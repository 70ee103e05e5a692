/*
 * Gives navigation code a ready NavDirections value for the action to the syllabus fragment,
 * carrying no arguments.
 */
package com.selmenia.alifbeekids

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SyllabusNavGraphXmlDirections private constructor() {

    companion object {

        fun actionVoidToSyllabusFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_void_to_syllabusFragment)
    }
}
