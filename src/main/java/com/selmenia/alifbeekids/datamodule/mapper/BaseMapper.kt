package com.selmenia.alifbeekids.datamodule.mapper

import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.dto.common.BaseResDto

/**
 * Maps a body through toDomain and carries an error over field by field.
 */
inline fun <T, R> BaseResDto<T>.toBaseDomain(toDomain: (T) -> R): BaseRes<R> = when (this) {
    is BaseResDto.Body -> BaseRes.Body(toDomain(body))
    is BaseResDto.Error -> BaseRes.Error(apiName, errorKey, code, exception, timeInMillis)
}
