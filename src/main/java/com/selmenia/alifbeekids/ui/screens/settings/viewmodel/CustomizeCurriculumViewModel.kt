/*
 * Lets the user switch curriculum categories on and off and then saves those changes. On creation
 * it loads every category type from the database into allCategories, along with separate copies of
 * the Free and Path categories that drive the two switch lists. Each switch event updates its list
 * and records the new flag in updatedCategories, then reports whether at least one category would
 * stay active. On save, only the recorded flags that differ from allCategories are sent to the
 * server. The local database is updated only when the server reports a change, and on an error the
 * earlier flags are restored.
 */
package com.selmenia.alifbeekids.ui.screens.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.selmenia.alifbeekids.datamodule.common.CategoryTypeEnum
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.domain.syllabus.Category
import com.selmenia.alifbeekids.datamodule.domain.user.CustomizeSyllabusReq
import com.selmenia.alifbeekids.datamodule.domain.user.CustomizedCategory
import com.selmenia.alifbeekids.datamodule.reopository.DatabaseRepo
import com.selmenia.alifbeekids.datamodule.reopository.UserRepo
import com.selmenia.alifbeekids.datastore.DataStoreManager
import com.selmenia.alifbeekids.ui.base.BaseViewModel
import com.selmenia.alifbeekids.utils.analytics.AnalyticsUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

@HiltViewModel
class CustomizeCurriculumViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val databaseRepo: DatabaseRepo,
    private val dataStoreManager: DataStoreManager,
    analyticsUtils: AnalyticsUtils
) : BaseViewModel<CustomizeCurriculumContract.Event, CustomizeCurriculumContract.State, CustomizeCurriculumContract.Effect>(
    analyticsUtils,
    initialState = CustomizeCurriculumContract.State()
) {
    /**
     * Pending switches keyed by category id, holding the last flag chosen. Nothing in this class
     * clears it, so entries stay after a save or an error.
     */
    private val updatedCategories: HashMap<Long, Boolean> = hashMapOf()

    init {
        viewModelScope.launch {
            getCategories()
        }
    }


    /**
     * Counts active flags across every type in allCategories. In the save path it runs after
     * getUpdatedCats, so the count already includes the applied switches.
     */
    private fun getActiveCats(): Int {
        var activeCat = 0
        uiState.value.allCategories.forEach { cTypes ->
            activeCat += cTypes.categories.count { it.active }
        }
        return activeCat
    }

    /**
     * For each pending switch, this looks for the id in every type and keeps only real changes.
     * With {5: false} and category 5 active, it sets the flag to false and adds (5, false). If
     * category 5 is already inactive, nothing is added. It changes the category objects held in
     * allCategories.
     */
    private fun getUpdatedCats(): List<CustomizedCategory> {
        val updatedCurr = mutableListOf<CustomizedCategory>()
        updatedCategories.forEach { updated ->
            uiState.value.allCategories.forEach { cTypes ->
                val cat = cTypes.categories.find { it.id == updated.key }
                if (cat != null && cat.active != updated.value) {
                    cat.active = updated.value
                    updatedCurr.add(CustomizedCategory(updated.key, updated.value))
                }
            }
        }
        return updatedCurr
    }


    /**
     * The free and path lists get copied objects, so switching them never touches the objects in
     * allCategories.
     */
    private suspend fun getCategories() {
        val types = withContext(Dispatchers.IO) {
            databaseRepo.getAllCategories()
        }
        setState {
            copy(allCategories = types,
                freeCategories = types.find { it.type == CategoryTypeEnum.Free }?.categories?.map { it.copy() } ?: listOf(),
                pathCategories = types.find { it.type == CategoryTypeEnum.Path }?.categories?.map { it.copy() } ?: listOf(),
            )
        }
    }

    override fun handleEvent(event: CustomizeCurriculumContract.Event) {
        when (event) {
            is CustomizeCurriculumContract.Event.OnFreeCategorySwitched -> {
                // Copies the list so the objects in the previous state are not changed.
                // event.index must be within the list's range.
                val tmp = uiState.value.freeCategories.map { it.copy() }
                tmp[event.index].active = event.category.active
                setState { copy(freeCategories = tmp) }
                checkAll(event.category)
            }

            is CustomizeCurriculumContract.Event.OnPathCategorySwitched -> {
                val tmp = uiState.value.pathCategories.map { it.copy() }
                tmp[event.index].active = event.category.active
                setState { copy(pathCategories = tmp) }
                checkAll(event.category)
            }

            CustomizeCurriculumContract.Event.OnSaveClicked -> {
                submitCustomizedCurriculum()
            }

        }
    }

    /**
     * Records the switch first, because the count below reads updatedCategories ahead of each
     * category's stored flag.
     */
    private fun checkAll(category: Category) {
        updatedCategories[category.id] = category.active
        viewModelScope.launch {
            withContext(Dispatchers.Main.immediate) {
                var size = 0
                var allInactive = 0
                uiState.value.allCategories.forEach { cTypes ->
                    cTypes.categories.forEach { cat ->
                        size++
                        val tmp = updatedCategories[cat.id]
                        if (tmp != null) {
                            if (!tmp) {
                                allInactive++
                            }
                        } else {
                            if (!cat.active) {
                                allInactive++
                            }
                        }
                    }
                }
                // With three categories, two active and both switched off, allInactive is 3 and
                // size is 3, which gives false. With no categories at all, 0 >= 0 also gives
                // false.
                if (allInactive >= size) {
                    setEffect { CustomizeCurriculumContract.Effect.ValidUpdatedCatSize(false) }
                } else {
                    setEffect { CustomizeCurriculumContract.Effect.ValidUpdatedCatSize(true) }
                }
            }
        }
    }

    private fun submitCustomizedCurriculum() {
        viewModelScope.launch {
            val selectedChId = dataStoreManager.settingsData.first().selectedChildId
            val token = dataStoreManager.userData.first().token
            // This snapshot is taken before getUpdatedCats changes the flags, so the error branch
            // can put them back.
            val previousActive = uiState.value.allCategories.flatMap { it.categories }.associate { it.id to it.active }
            val customizeSyllabusReq = CustomizeSyllabusReq(selectedChId, getUpdatedCats())
            // By this point the flags in allCategories already hold the switches, even though
            // nothing is sent.
            if (customizeSyllabusReq.curriculum.isEmpty() || getActiveCats() <= 0) {
                // nothing to submit, finish without calling the server
                setEffect { CustomizeCurriculumContract.Effect.CurriculumSaved }
                return@launch
            }
            val res = withContext(coroutineContext) {
                userRepo.updateChildSyllabus(token, customizeSyllabusReq)
            }
            (res as? BaseRes.Body)?.body?.let {
                if (it.changed) {
                    setEffect { CustomizeCurriculumContract.Effect.ResetSyllabus }
                    withContext(Dispatchers.IO) {
                        databaseRepo.updateActiveCategories(customizeSyllabusReq.curriculum)
                        setEffect { CustomizeCurriculumContract.Effect.CurriculumSaved }
                    }
                } else {
                    setEffect { CustomizeCurriculumContract.Effect.CurriculumSaved }
                }
            }
            (res as? BaseRes.Error)?.let { error ->
                uiState.value.allCategories.forEach { cTypes ->
                    cTypes.categories.forEach { cat -> previousActive[cat.id]?.let { cat.active = it } }
                }
                setState {
                    copy(
                        fetchState = CustomizeCurriculumContract.FetchState.SubmitCustomizedCurriculum(
                            false,
                            error.errorKey
                        )
                    )
                }
            }
        }

    }
}
