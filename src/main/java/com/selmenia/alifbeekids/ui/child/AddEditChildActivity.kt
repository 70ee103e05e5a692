/*
 * Collects a child's name, gender and age group and, depending on the launch type, updates an
 * existing child, saves an extra child, or hands the form on to sign-up. onCreate reads the type
 * from the intent, builds the view with it, and fills the age-group list from a resource array. It
 * also schedules a highlight for the entry matching the view's current age group. onSubmitClicked
 * validates the name and branches on the type; the EDIT and ADD_EXTRA paths run repository calls
 * in a coroutine behind a loading dialog. Back navigation either leaves the screen or triggers the
 * button of the flipper page being shown.
 */
package com.selmenia.alifbeekids.ui.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.auth.SignUpActivity
import com.selmenia.alifbeekids.ui.main.MainActivity
import com.selmenia.alifbeekids.ui.user.SettingsActivity
import core.app.modules.datalayer.dialogs.ErrorDialogs
import core.app.modules.datalayer.local.prefs.AppPreferences
import core.app.modules.datalayer.models.common.AddEditChildType
import core.app.modules.datalayer.models.common.DialogData
import core.app.modules.datalayer.models.common.Gender
import core.app.modules.datalayer.models.common.Language
import core.app.modules.datalayer.models.requests.child.ChildForm
import core.app.modules.datalayer.models.requests.child.ChildRequest
import core.app.modules.ui.childsetup.DialogCloseListener
import core.app.modules.ui.childsetup.DialogType
import core.app.modules.ui.childsetup.views.AddEditChildListener
import core.app.modules.ui.childsetup.views.AddEditChildView
import core.app.modules.ui.childsetup.views.AgeGroupClickListener
import core.app.modules.ui.childsetup.views.GreenIndicatorTask
import core.app.modules.ui.common.base.BaseMvcActivity
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.extensions.avatarFor
import utils.extensions.createLoadingDialog
import utils.extensions.openActivity
import utils.extensions.saveChildrenCount
import utils.extensions.screenViewBundle

class AddEditChildActivity() : BaseMvcActivity(true), AddEditChildListener {

    lateinit var mMvcView : AddEditChildView
    var type = AddEditChildType.ADD_NEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent must carry a "type" extra: the cast is to a non-null type, so a
        // missing extra throws here.
        type = intent.getSerializableExtra("type") as AddEditChildType
        val inflater = LayoutInflater.from(this)
        // Built only after type is read, because the view receives it.
        mMvcView = AddEditChildView(inflater, null, intent, type)
        mMvcView.listener = this

        setContentView(mMvcView.rootView)

        val ageList = resources.obtainTypedArray(R.array.age_groups)
        val ageCount = ageList.length()
        for (i in 0 until ageCount) {
            val id = ageList.getResourceId(i, -1)
            // getResourceId gives the -1 default for entries that are not resource references, so
            // those entries get no list item.
            if (id != -1) {
                // Can safely make an item here
                val child = mMvcView.inflater.inflate(R.layout.list_item_add_child_age, mMvcView.ageGroupContainer) as TextView
                // The last array entry is labelled with the older_than string and every other
                // entry with the age string, with the entry's text substituted for "{0}" in either
                // case.
                val group = if (i == ageList.length()-1) {
                    mMvcView.context.resources.getString(R.string.older_than).replace(
                        "{0}",
                        "${ageList.getString(i)}"
                    )
                } else {
                    mMvcView.context.resources.getString(R.string.age).replace(
                        "{0}",
                        "${ageList.getString(i)}"
                    )
                }
                child.text = group
                child.setOnClickListener(AgeGroupClickListener(mMvcView, child, ageList, i))
                mMvcView.ageList.addView(child)

                // Highlight the age group that is already selected
                if (mMvcView.ageGroup.replace(" ", "") == "${ageList.getString(i)}".replace(" ", "")) {
                    // A cancelled Timer cannot be scheduled again, so a fresh one replaces it;
                    // cancelling first leaves only the last matching entry's highlight pending,
                    // run 200 ms later on a non-daemon thread.
                    mMvcView.greenIndicatorTimer.cancel()
                    mMvcView.greenIndicatorTimer = Timer("GreenIndicator", false)
                    mMvcView.greenIndicatorTimer.schedule(GreenIndicatorTask(mMvcView, child), 200L)
                }
            }
        }

        trackScreen("ageScreen")
    }

    private fun openSettings() {
        openActivity(this, SettingsActivity::class.java, true)
    }


    override fun onSubmitClicked(view: View) {

        // Submit is ignored when shouldHandleBack() returns null, the same guard onBackPressed
        // uses.
        if (shouldHandleBack() == null) return

        clearErrors()
        var isValid = true
        var focusedView: View? = null

        val nameEt = mMvcView.nameField
        val name = nameEt.text.toString()
        val age = mMvcView.ageGroup
        // Only the name is validated: empty gives missing_fields, more than 25 characters gives
        // long_name_error, and exactly 25 passes.
        if (name.isEmpty()) {
            isValid = false
            focusedView = nameEt
            nameEt.setDialogError(R.string.missing_fields)
        } else if (name.length > 25) {
            isValid = false
            focusedView = nameEt
            nameEt.setDialogError(R.string.long_name_error)
        }

        if (isValid) {
            val child = if (mMvcView.type == AddEditChildType.EDIT) {
                mMvcView.editingChild
            } else null
            // Editing needs both the view's type to be EDIT, so that editingChild is read, and a
            // non-null child; otherwise the add path below runs.
            if (type == AddEditChildType.EDIT && child != null) {
                // Keeps the existing child's id; language falls back to "en" and the classroom id
                // to 0 when they are absent from preferences.
                val editChild = ChildRequest(
                    child.id,
                    name,
                    mMvcView.gender.getStringValue(),
                    age,
                    AppPreferences.preferences.getString("LANGUAGE", "en") ?: "en",
                    avatarFor(mMvcView.gender == Gender.Female),
                    AppPreferences.preferences.getLong("CLASSROOM_ID", 0)
                )
                var loadingDialog = createLoadingDialog(this)
                // Dismissing the dialog and opening settings wait until updateChild returns inside
                // the coroutine.
                CoroutineScope(scopeContext).launch {
                    repository.updateChild(editChild)
                    loadingDialog.dismiss()
                    openSettings()
                }
            } else {
                val avatar = avatarFor(mMvcView.gender == Gender.Female)
                val form = ChildForm(avatar, age, mMvcView.gender.getStringValue(), name)

                if (type == AddEditChildType.ADD_EXTRA) {
                    // A null id marks a new child; the request otherwise mirrors the edit request.
                    val newChild = ChildRequest(
                        null,
                        form.name,
                        form.gender,
                        form.ageGroup,
                        AppPreferences.preferences.getString("LANGUAGE", "en") ?: "en",
                        form.avatar,
                        AppPreferences.preferences.getLong("CLASSROOM_ID", 0)
                    )
                    var loadingDialog = createLoadingDialog(this)
                    CoroutineScope(scopeContext).launch {
                        // The id returned by saveNewChild is passed to the success dialog.
                        val childId = repository.saveNewChild(newChild)
                        loadingDialog.dismiss()
                        incrementChildrenCount()
                        showSuccessDialog(childId, R.string.success)
                    }
                } else {
                    // Despite its name this is a Bundle of extras, which carries the form to
                    // SignUpActivity without saving anything here.
                    val intent = Bundle()
                    with(form) {
                        intent.putString("name", name)
                        intent.putSerializable("gender", gender)
                        intent.putString("ageGroup", ageGroup)
                        intent.putString("avatar", avatar)
                    }
                    openActivity(this, SignUpActivity::class.java, false, intent)
                    // Slide directions are mirrored when the app language is Arabic.
                    overridePendingTransition(
                        if (MyApp.language == Language.AR) R.anim.enter_from_left else R.anim.enter_from_right,
                        if (MyApp.language == Language.AR) R.anim.exit_to_right else R.anim.exit_to_left
                    )
                }
            }
        } else {
            // Focus moves to the field that failed validation and the keyboard opens for it.
            focusedView?.requestFocus()
            focusedView?.let {
                showKeyboard(it)
            }
        }
    }

    private fun incrementChildrenCount() {
        MyApp.logEvent("AddChild", Bundle())
        // For example, a stored count of 2 becomes 3; that value is saved and reported as the
        // ChildrenNumber user property.
        var count = AppPreferences.preferences.getInt("CHILDREN_COUNT", 0) + 1
        saveChildrenCount(count = count)
        MyApp.setUserProperty(
            "ChildrenNumber",
            count.toString()
        )
    }

    private fun showSuccessDialog(id: Int, title: Int) {
        // The data is assigned to ErrorDialogs.dialogData before show is called.
        val data = DialogData(id, 1, null)
        ErrorDialogs.dialogData = data
        ErrorDialogs.show(
            this,
            DialogCloseListener(this),
            DialogType.SUCCESS,
            title,
            R.string.success,
            R.color.green,
            R.string.ok,
            R.color.white_color
        )
    }

    override fun onBackPressed() {
        if (shouldHandleBack() == null) return
        // Page 0 leaves the screen: ADD_EXTRA and EDIT return to settings, and any other type goes
        // to the main screen.
        if (mMvcView.flipper.displayedChild == 0) {
            if (type == AddEditChildType.ADD_EXTRA || type == AddEditChildType.EDIT) {
                openActivity(this, SettingsActivity::class.java, true)
            } else {
                openActivity(this, MainActivity::class.java, true)
            }
        } else {
            // On later pages, back clicks the button that belongs to the displayed page index.
            when (mMvcView.flipper.displayedChild) {
                0 -> mMvcView.firstButton.callOnClick()
                mMvcView.secondIndex -> mMvcView.secondButton.callOnClick()
                mMvcView.thirdIndex -> mMvcView.thirdButton.callOnClick()
            }
        }
    }

    override fun trackScreen(screenName: String) {
        MyApp.logEvent("screen_view", screenViewBundle(this::class.java.simpleName, screenName))
    }

    /**
     * Reports the same value as the guard that gates submit and back.
     */
    override fun canGoBack(): Boolean? {
        return shouldHandleBack()
    }

    /**
     * The on-screen back button follows the same path as the system back.
     */
    override fun onBackClicked(view: View) {
        onBackPressed()
    }
}
