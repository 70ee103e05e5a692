/*
 * View layouts for the parent area, each with a string value.
 */
package com.selmenia.alifbeekids.datamodule.common

enum class ParentAreaViewTypes(val value: String) {
    Premium(value = "premium"),
    Single(value = "single"),
    Multi(value = "multi")
}
