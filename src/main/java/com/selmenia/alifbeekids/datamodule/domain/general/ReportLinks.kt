package com.selmenia.alifbeekids.datamodule.domain.general

// REPORT POINT ROOT NODE
data class ReportLinks(
    val childStats: String
)
