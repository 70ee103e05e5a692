/*
 * Hosts the syllabus navigation graph and decides what the back key and a return to the screen do.
 * Each resume that follows a pause checks the shared MyApp.resetSyllabusNav flag. When the flag is
 * set, it clears it, resets the selected ids in the view model and navigates the nav host to the
 * syllabus fragment. Back presses go through onBackClicked. When the nav host's child back stack
 * is empty, finishing needs two presses within two seconds; otherwise the press is passed to the
 * dispatcher or turned into navigateUp.
 */
package com.selmenia.alifbeekids.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.ActivitySyllabusBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.syllabus.viewmodel.SyllabusViewModel

class SyllabusActivity: BaseActivity() {
    private var doubleBackToExitPressedOnce = false
    /**
     * Starts true so the onResume that follows onCreate skips the reset check; onPause sets it
     * false, so only a later resume runs it.
     */
    private var isResumed = true
    private val mViewModel: SyllabusViewModel by viewModels()
    private lateinit var binding: ActivitySyllabusBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyllabusBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        onBackClicked()
    }

    override fun onResume() {
        super.onResume()
        if (!isResumed) {
            isResumed = true
            if (MyApp.resetSyllabusNav) {
                // The flag is cleared before navigating, so the next resume does not run the reset
                // again.
                MyApp.resetSyllabusNav = false
                mViewModel.resetSelectedIds()
                val mNavHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_syllabus) as NavHostFragment
                val mNavController = mNavHostFragment.navController
                mNavController.navigate(R.id.action_void_to_syllabusFragment)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    fun onBackClicked() {
        val mNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_syllabus) as NavHostFragment
        val mNavController = mNavHostFragment.navController
        // An empty child back stack means the nav host is at its start destination, so there is
        // nothing to pop and the press counts toward exiting.
        if (mNavHostFragment.childFragmentManager.backStackEntryCount == 0) {
            if (doubleBackToExitPressedOnce) {
                finish()
                return
            }
            this.doubleBackToExitPressedOnce = true
            Toast.makeText(this, getString(R.string.click_back_exit), Toast.LENGTH_SHORT).show()

            // Example: a press at 0 ms shows the toast and arms the flag, and a second press
            // before 2000 ms finishes the activity. After 2000 ms the flag is cleared and the next
            // press counts as a first press again.
            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)
        } else if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            mNavController.navigateUp()
        }
    }
}
