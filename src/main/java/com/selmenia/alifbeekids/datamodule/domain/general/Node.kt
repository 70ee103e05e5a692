package com.selmenia.alifbeekids.datamodule.domain.general

// NODE POINT
data class Node(
    val title: String,
    val description: String,
    val icon: String,
    val url: String,
    val appLink: String,
    val backgroundColor: String,
    val slug: String
)
