/*
 * A singleton with no fields; as a data object, its toString is its plain name.
 */
package com.selmenia.alifbeekids.datamodule.dto.user

data object ReportOptNoReceiveType
