/*
 * Wraps the same fifteen captured values as the sibling Lambda26 class into a Function2 of
 * Composer and Int, but routes each call to editChildScreenLambda31Body instead.
 */
package com.selmenia.alifbeekids.ui.screens.settings.editChild

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse

/**
 * Holds its inputs as private vals set once in the constructor, so every invocation forwards
 * identical arguments; changing what is drawn requires building another instance.
 */
internal class EditChildScreenLambda31(private val paddingValues: PaddingValues,
                                       private val flag1: Boolean,
                                       private val child: ChildResponse,
                                       private val int1: Int,
                                       private val int2: Int,
                                       private val onChange: (String) -> Unit,
                                       private val flag2: Boolean,
                                       private val onClick1: () -> Unit,
                                       private val onClick2: () -> Unit,
                                       private val flag3: Boolean,
                                       private val onClick3: () -> Unit,
                                       private val onClick4: () -> Unit,
                                       private val int3: Int,
                                       private val int4: Int,
                                       private val int5: Int) : Function2<Composer, Int, Unit> {
    /**
     * Argument order mirrors the constructor, with composer and changed appended last; reordering
     * either side without the other would silently swap same-typed values such as the three flags
     * or five ints.
     */
    override fun invoke(composer: Composer, changed: Int) =
        editChildScreenLambda31Body(paddingValues, flag1, child, int1, int2, onChange, flag2,
            onClick1, onClick2, flag3, onClick3, onClick4, int3, int4, int5, composer, changed)
}
