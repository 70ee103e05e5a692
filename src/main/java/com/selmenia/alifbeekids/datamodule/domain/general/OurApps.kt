package com.selmenia.alifbeekids.datamodule.domain.general

// Wrapper Property
data class OurApps(
    val arList: List<OurAppBody>,
    val enList: List<OurAppBody>,
    val trList: List<OurAppBody>,
    val esList: List<OurAppBody>,
    val uzList: List<OurAppBody>,
    val deList: List<OurAppBody>
)
