package com.selmenia.alifbeekids.ui.common

/**
 * This class represent the size of the available screen width used to decide the layout of the view
 */
enum class ScreenSizeType {
    /**
     * Only two sizes exist, so a when over this needs just these cases.
     */
    Normal,
    Large,
}
