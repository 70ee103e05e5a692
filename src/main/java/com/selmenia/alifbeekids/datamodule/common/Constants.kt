/*
 * Holds app-wide constant values such as the platform and database names.
 */
package com.selmenia.alifbeekids.datamodule.common

object Constants {
    const val PLATFORM = "android"

    const val DATABASE_NAME = "alifbee-kids"

    const val MIN_CHILD_YEAR = 2010

    const val DEFAULT_TRIAL_PERIOD = 7
}
