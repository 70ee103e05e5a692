/*
 * Marker interface bounding BaseViewModel's Effect type parameter; it declares no members.
 */
package com.selmenia.alifbeekids.ui.base

interface UiEffect
