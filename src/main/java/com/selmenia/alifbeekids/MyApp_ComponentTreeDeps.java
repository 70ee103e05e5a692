/*
 * A public final class with no members; nothing in it runs or holds state.
 */
package com.selmenia.alifbeekids;

public final class MyApp_ComponentTreeDeps {
}
