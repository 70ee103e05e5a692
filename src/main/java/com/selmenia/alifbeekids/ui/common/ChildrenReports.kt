/*
 * Holds every child's report keyed by a Long id, plus one optional selected report.
 */
package com.selmenia.alifbeekids.ui.common

import com.selmenia.alifbeekids.datamodule.domain.child.ChildReport

data class ChildrenReports(
    val allReports: Map<Long, ChildReport> = emptyMap(),
    val report: ChildReport? = null
)
