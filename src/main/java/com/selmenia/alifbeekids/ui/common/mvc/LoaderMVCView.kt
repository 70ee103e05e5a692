/*
 * Single-method contract for views that run their loader animations.
 */
package com.selmenia.alifbeekids.ui.common.mvc

interface LoaderMVCView {
    fun animationFunctions()
}
