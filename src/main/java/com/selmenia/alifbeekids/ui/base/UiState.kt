/*
 * Marker interface bounding BaseViewModel's State type parameter; it declares no members.
 */
package com.selmenia.alifbeekids.ui.base

interface UiState
