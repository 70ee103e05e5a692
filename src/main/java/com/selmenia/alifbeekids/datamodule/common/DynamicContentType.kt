/*
 * Kinds of dynamic content, with None used when no kind matches.
 */
package com.selmenia.alifbeekids.datamodule.common

enum class DynamicContentType(val value: String) {
    Activities(value = "activities"),
    Categories(value = "categories"),
    None(value = "none")
}
