package com.selmenia.alifbeekids.datamodel;

public final class R {
    private R() {}  // prevents instantiation
}
