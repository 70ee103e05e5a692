/*
 * Describes one parent-area section from JSON: an item type, a title and its list of NodeDto
 * entries.
 */
package com.selmenia.alifbeekids.datamodule.dto.general

import com.google.gson.annotations.SerializedName

data class ParentAreaDto(
    @SerializedName("item_type")
    val itemType: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("nodes")
    val nodes: List<NodeDto>? = null,
)
