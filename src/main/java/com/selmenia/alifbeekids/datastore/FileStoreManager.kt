/*
 * Declares how the parent-area and our-apps data are read and stored; the getters are nullable,
 * and each setter stores one value for later reads.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.datamodule.domain.general.OurApps
import com.selmenia.alifbeekids.datamodule.domain.general.ParentAreaLang

interface FileStoreManager {
    val homeParentAreaData: ParentAreaLang?
    val outAppsData: OurApps?

    fun setHomeParentAreaData(parentAreaData: ParentAreaLang)

    fun setOurAppsData(ourApps: OurApps)
}
