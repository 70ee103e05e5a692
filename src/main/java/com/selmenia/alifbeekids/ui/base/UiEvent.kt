/*
 * Marker interface bounding BaseViewModel's Event type parameter; it declares no members.
 */
package com.selmenia.alifbeekids.ui.base

interface UiEvent
