/*
 * Hosts the settings navigation graph. Before the layout is inflated, the SHOW_PACKAGES extra is
 * read and passed to the view model through setGoToPayment, and the view model's loadingData
 * drives the progress dialog. Back presses either finish the activity, navigate up, or fall back
 * to the default handling, depending on the back stack.
 */
package com.selmenia.alifbeekids.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.ActivitySettingsBinding
import com.selmenia.alifbeekids.datalayer.modules.ProgressLoaderDialog
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel
import com.selmenia.alifbeekids.utils.Utils

class SettingsActivity : BaseActivity() {
    private val mViewModel by viewModels<SettingsViewModel>()
    private var binding: ActivitySettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before inflation so the view model already holds the payment flag when the layout
        // is created.
        fetchIntentParams()
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        mViewModel.loadingData.observe(this@SettingsActivity) { loading ->
            if (loading) ProgressLoaderDialog.showLoaderSpecific(this@SettingsActivity)
            else ProgressLoaderDialog.hideLoaderSpecific()
        }
    }

    private fun fetchIntentParams() {
        // A missing extra defaults to false.
        mViewModel.setGoToPayment(intent.getBooleanExtra(SHOW_PACKAGES, false))
    }
    override fun onBackPressed() = onBackClicked()


    fun onBackClicked() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController: NavController = navHostFragment.navController
        val backStackEntryCount: Int = navHostFragment.childFragmentManager.backStackEntryCount
        // Finishing is chosen when the parent login destination is on the back stack or the child
        // back stack is empty, after setting the moving-to-activity value. navigateUp runs only
        // when no enabled callbacks exist; otherwise the default back handling runs.
        when {
            Utils.isFragmentInBackStack(navController, R.id.parentLoginFragment) || backStackEntryCount == 0 -> {
                setMovingToActivityValue(true)
                finish()
            }
            !onBackPressedDispatcher.hasEnabledCallbacks() -> navController.navigateUp()
            else -> super.onBackPressed()
        }

        Log.e("backStackEntryCount", "backStackEntryCount: $backStackEntryCount")
    }

    companion object IntentHandler {
        // Method to create the Intent for this activity
        const val SHOW_PACKAGES = "SHOW_PACKAGES"
        /**
         * Builds an intent with SHOW_PACKAGES set to true, so the opened activity passes true to
         * setGoToPayment.
         */
        fun setPackagesIntent(context: Context): Intent {
            val bundle = Bundle().apply {
                putBoolean(SHOW_PACKAGES, true)
            }
            return Intent(context, SettingsActivity::class.java).putExtras(bundle)
        }
    }
}
