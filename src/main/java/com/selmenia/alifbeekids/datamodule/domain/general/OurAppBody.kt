/*
 * Holds one app entry's icon, title, description and Android link as strings.
 */
package com.selmenia.alifbeekids.datamodule.domain.general

data class OurAppBody(
    val icon: String,
    val title: String,
    val description: String,
    val androidLink: String
)
