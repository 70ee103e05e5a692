package com.selmenia.alifbeekids.datamodule.domain.general
