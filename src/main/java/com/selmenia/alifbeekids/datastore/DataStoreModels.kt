/*
 * Converts protobuf locale values into the app's LocaleEnum and UrlLocale types, and turns a
 * nullable list of nullable items into a plain list.
 */
package com.selmenia.alifbeekids.datastore

import com.selmenia.alifbeekids.LocaleProto
import com.selmenia.alifbeekids.UrlLocaleProto
import com.selmenia.alifbeekids.datamodule.common.LocaleEnum

val LocaleProto?.toLocalEnum get() = when (this) {
    LocaleProto.EN -> LocaleEnum.En
    LocaleProto.AR -> LocaleEnum.Ar
    LocaleProto.TR -> LocaleEnum.Tr
    LocaleProto.ES -> LocaleEnum.Es
    LocaleProto.UZ -> LocaleEnum.Uz
    LocaleProto.DE -> LocaleEnum.De
    LocaleProto.UNRECOGNIZED, null -> LocaleEnum.UNRECOGNIZED
}

fun <I, O> mapNullInputList(input: List<I?>?, mapListItem: (I) -> O): List<O> {
    // Returns an empty list when the input is null or its first item is null; otherwise each item
    // is passed to mapListItem.
    return if (input != null && input.firstOrNull() != null) input.map { mapListItem(it!!) } else emptyList()
}

fun UrlLocaleProto.toUrlLocale() = UrlLocale(locale.toLocalEnum, url)
