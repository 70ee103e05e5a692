/*
 * Checks that the app's real Hilt graph can build every view model it declares. It walks the
 * generated components by hand: singleton, then activity-retained, then activity, then view-model.
 * Each call to viewModels() builds a new view-model component. The first build only seeds the lock
 * view model's childrenHelper with child 7, which matches the handle's childId. The second build's
 * map is then checked key by key.
 */
package com.selmenia.alifbeekids

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.selmenia.alifbeekids.datamodule.common.GenderEnum
import com.selmenia.alifbeekids.datamodule.domain.child.ChildResponse
import com.selmenia.alifbeekids.ui.route.NavAfterLock
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockViewModel
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class HiltGraphTest {

    @Test
    fun componentGivesEveryViewModelItLists() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        val retained = (app.generatedComponent() as MyApp_HiltComponents.SingletonC)
            .retainedComponentBuilder().build() as MyApp_HiltComponents.ActivityRetainedC
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val activityC = retained.activityComponentBuilder().activity(activity).build()
            as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
        // The two route-reading view models find their arguments in the handle, as the NavHost
        // puts them there; EditChildViewModel needs a cached child.
        fun viewModels() = (activityC.viewModelComponentBuilder
            .savedStateHandle(SavedStateHandle(mapOf("childId" to 7L, "navAfterLock" to NavAfterLock.Home)))
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as MyApp_HiltComponents.ViewModelC)
            .hiltViewModelMap
        val lockKey = ParentLockViewModel::class.java.name
        (viewModels().getValue(lockKey).get() as ParentLockViewModel).childrenHelper
            .setChildrenList(listOf(ChildResponse(7L, "Sara", GenderEnum.Female, Pair(2020, 1), 0, 0L, 0L)))

        val map = viewModels()
        // 22 is the number of keys the activity component declares. The map must offer exactly
        // those keys, and calling every provider shows each one builds an instance of the class
        // its key names.
        assertEquals(22, activityC.viewModelKeys.size)
        assertEquals(activityC.viewModelKeys, map.keys)
        map.forEach { (key, provider) -> assertEquals(key, provider.get().javaClass.name) }
    }
}
