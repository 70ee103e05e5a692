package com.selmenia.alifbeekids.ui.screens.intro

// Duration used for content animations.
private const val CONTENT_ANIMATION_DURATION = 300
