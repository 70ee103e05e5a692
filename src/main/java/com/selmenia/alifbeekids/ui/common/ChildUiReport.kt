package com.selmenia.alifbeekids.ui.common
