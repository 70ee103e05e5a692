/*
 * Tests and parses dynamic content types; stringToContentType checks "activities" and then
 * "categories" case-insensitively, returning None for null or anything else, so "Categories" gives
 * Categories.
 */
package com.selmenia.alifbeekids.datamodule.common

fun DynamicContentType.isCategories() = this == DynamicContentType.Categories

fun DynamicContentType.isActivities() = this == DynamicContentType.Activities

fun String?.stringToContentType(): DynamicContentType = when {
    this.equals(DynamicContentType.Activities.value, ignoreCase = true) -> DynamicContentType.Activities
    this.equals(DynamicContentType.Categories.value, ignoreCase = true) -> DynamicContentType.Categories
    else -> DynamicContentType.None
}
