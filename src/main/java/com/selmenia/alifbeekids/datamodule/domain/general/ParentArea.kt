package com.selmenia.alifbeekids.datamodule.domain.general

import com.selmenia.alifbeekids.datamodule.common.ParentAreaViewTypes

// PARENT AREA ROOT NODE
data class ParentArea(
    val itemType: ParentAreaViewTypes,
    val title: String,
    val nodes: List<Node>
)
