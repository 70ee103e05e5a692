/*
 * Holds an empty extension registration hook and cannot be instantiated.
 */
package com.selmenia.alifbeekids;

public final class UserPreferencesOuterClass {
    private UserPreferencesOuterClass() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
