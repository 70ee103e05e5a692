package com.selmenia.alifbeekids.datamodule.dto.general
