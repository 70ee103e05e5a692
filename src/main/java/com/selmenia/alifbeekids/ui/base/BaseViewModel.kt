/*
 * Base for screen view models built on events, state and effects. setEvent emits each event on a
 * shared flow, and a coroutine started in init collects it and hands it to the subclass's
 * handleEvent. State sits in a StateFlow that setState replaces through a reducer. One-shot
 * effects go through a channel exposed as a flow. The analytics helpers report the screen under
 * the concrete subclass's simple class name.
 */
package com.selmenia.alifbeekids.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selmenia.alifbeekids.utils.setScreenClassAndScreenNameAnalyticsBundle
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event : UiEvent, State : UiState, Effect : UiEffect>(
    private val analyticsUtils: AnalyticsUtils,
    initialState: State
) : ViewModel() {

    private val initialStateDelegate = lazy { initialState }

    private val _uiState = MutableStateFlow(initialStateDelegate.value)
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event = _event.asSharedFlow()

    /**
     * The channel has the default rendezvous capacity, so each send suspends until a collector
     * receives the effect. receiveAsFlow hands each effect to only one collector.
     */
    private val _effect = Channel<Effect>()
    val effect = _effect.receiveAsFlow()

    init {
        subscribeEvents()
    }

    private fun subscribeEvents() {
        viewModelScope.launch {
            event.collect {
                handleEvent(it)
            }
        }
    }

    abstract fun handleEvent(event: Event)

    fun setEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun setState(reduce: State.() -> State) {
        // The reducer receives the current state, and its result becomes the new value.
        val newState = uiState.value.reduce()
        _uiState.value = newState
    }

    fun setEffect(builder: () -> Effect) {
        // The builder runs at once on the caller's thread. Only the send is deferred to a
        // coroutine.
        val effectValue = builder()
        viewModelScope.launch {
            _effect.send(effectValue)
        }
    }

    fun sendFirebaseScreenNames(screenName: String) {
        analyticsUtils.sendFirebaseScreenName(
            setScreenClassAndScreenNameAnalyticsBundle(this::class.java.simpleName, screenName)
        )
    }

    fun sendCatFirebaseScreen(screenName: String, categorySlug: String) {
        analyticsUtils.sendCategoryScreenView(
            this::class.java.simpleName,
            screenName,
            categorySlug
        )
    }
}
