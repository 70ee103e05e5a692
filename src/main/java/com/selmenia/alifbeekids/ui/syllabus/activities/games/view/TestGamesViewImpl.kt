/*
 * Builds the activity-list screen from an inflated layout and sends user actions to a single
 * listener. The owner sets the list once with setActsList, then replaces its order with
 * sortActsList. Sort-header taps only report which header was tapped; the owner then calls
 * setSelectedSort to recolour the headers. The view keeps the music-muted flag and the gender
 * selection itself, and its owner reads the gender back with getSelectedGender. Adapter callbacks
 * for item and thumbnail taps are forwarded to the same listener.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.ActivityModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.syllabus.activities.games.adapter.ActListAdapter

class TestGamesViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    isMusicMuted: Boolean,
    gender: String
) : BaseObservableMVCView<TestGamesView.OnBtnClickedListener>(), TestGamesView, ActListAdapter.ActListListener {

    private lateinit var backBtn:RelativeLayout

    /**
     * Starts from the constructor argument and is flipped on each music-icon tap, so it always
     * matches the icon shown.
     */
    private var musicMuted: Boolean
    private lateinit var musicToggleImage: ImageView

    private lateinit var maleRB: RadioButton
    private lateinit var femaleRB: RadioButton
    private lateinit var genderRadioGroup: RadioGroup

    private lateinit var rvActs: RecyclerView
    /**
     * Kept as a field so that sortActsList can scroll back to the top.
     */
    private lateinit var rvActsLayoutManager: RecyclerView.LayoutManager
    /**
     * Stays null until setActsList runs; sortActsList depends on it.
     */
    private var actsAdapter: ActListAdapter? = null


    private lateinit var tvName:TextView
    private lateinit var tvMapTitle: TextView
    private lateinit var tvCategoryTitle: TextView
    private lateinit var tvDateTitle: TextView
    private lateinit var tvThumb: TextView

    init {

        // The layout is not attached to parent here. It becomes rootView before the lookups below.
        val root = inflater.inflate(R.layout.activity_test_game, parent, false)
        rootView = root

        backBtn = findViewById(R.id.back_button)
        backBtn.setOnClickListener(this)

        musicToggleImage = findViewById(R.id.music_image)
        musicToggleImage.setOnClickListener(this)
        musicMuted = isMusicMuted
        if (musicMuted)  musicToggleImage.setImageResource(R.drawable.ic_music_off)
        else  musicToggleImage.setImageResource(R.drawable.ic_music_on)

        femaleRB = findViewById(R.id.female_radio_button)
        maleRB = findViewById(R.id.male_radio_button)
        genderRadioGroup = findViewById(R.id.gender_radio_group)
        // Only the exact string "f" selects female; any other value, including an empty string,
        // selects male. The check happens before the listener is set, so this first selection does
        // not fire onGenderClicked.
        if (gender == "f")  genderRadioGroup.check(R.id.female_radio_button)
        else  genderRadioGroup.check(R.id.male_radio_button)
        // Any checked id other than the two buttons, such as -1 when the selection is cleared,
        // falls back to Male.
        genderRadioGroup.setOnCheckedChangeListener { _, inId ->
            var gender = GenderEnum.Male
            when(inId){
                R.id.male_radio_button -> gender = GenderEnum.Male
                R.id.female_radio_button -> gender = GenderEnum.Female
            }
            getListener()?.onGenderClicked(gender)
        }

        rvActs = findViewById(R.id.rvActs)
        rvActsLayoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        rvActs.layoutManager = rvActsLayoutManager

        tvName = findViewById(R.id.tvName)
        tvName.setOnClickListener(this)

        tvMapTitle = findViewById(R.id.tvMapTitle)
        tvMapTitle.setOnClickListener(this)

        tvCategoryTitle = findViewById(R.id.tvCategoryTitle)
        tvCategoryTitle.setOnClickListener(this)

        tvDateTitle = findViewById(R.id.tvDateTitle)
        tvDateTitle.setOnClickListener(this)

        tvThumb= findViewById(R.id.tvThumb)
        tvThumb.setOnClickListener(this)
    }


    /**
     * Uses the same mapping as the change listener. If no button is checked (id -1), it returns
     * Male.
     */
    override fun getSelectedGender(): GenderEnum {
        var gender = GenderEnum.Male
        when(genderRadioGroup.checkedRadioButtonId){
            R.id.male_radio_button -> gender = GenderEnum.Male
            R.id.female_radio_button -> gender = GenderEnum.Female
        }
        return gender
    }


    /**
     * The chosen header turns green for ascending (isDesc false) or red for descending, and the
     * other four reset to alice blue. For example, sortBy 2 with isDesc true makes the category
     * header red and the rest blue. A sortBy outside 0 to 4, or a null isDesc, changes nothing.
     */
    override fun setSelectedSort(sortBy: Int, isDesc: Boolean?) {
        when (sortBy) {
            0 -> {  // name
                if (isDesc != null) {
                    tvName.setBackgroundResource(
                        if (!isDesc) R.drawable.green_background_with_corner
                        else R.drawable.red_background_with_corner
                    )

                    tvMapTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvCategoryTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvDateTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvThumb.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                }
            }
            1 -> {  // map title
                if (isDesc != null) {
                    tvMapTitle.setBackgroundResource(
                        if (!isDesc) R.drawable.green_background_with_corner
                        else R.drawable.red_background_with_corner
                    )

                    tvName.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvCategoryTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvDateTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvThumb.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                }
            }
            2 -> {  //category
                if (isDesc != null) {
                    tvCategoryTitle.setBackgroundResource(
                        if (!isDesc) R.drawable.green_background_with_corner
                        else R.drawable.red_background_with_corner
                    )

                    tvName.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvMapTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvDateTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvThumb.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                }
            }
            3 -> {  //date
                if (isDesc != null) {
                    tvDateTitle.setBackgroundResource(
                        if (!isDesc) R.drawable.green_background_with_corner
                        else R.drawable.red_background_with_corner
                    )

                    tvName.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvMapTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvCategoryTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvThumb.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                }
            }
            4 -> {  //thumb
                if (isDesc != null) {
                    tvThumb.setBackgroundResource(
                        if (!isDesc) R.drawable.green_background_with_corner
                        else R.drawable.red_background_with_corner
                    )

                    tvName.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvMapTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvCategoryTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                    tvDateTitle.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
                }
            }
        }
    }


    /**
     * Requires context to be an Activity; the cast fails otherwise. The work is posted to the UI
     * thread, so callers may call this from a background thread.
     */
    override fun setActsList(acts: List<ActivityModel.Response>) {
        (context as Activity).runOnUiThread(Runnable {
            // Each call builds a new adapter and drops the old one, together with its data.
            actsAdapter = ActListAdapter(acts,this,context)
            if (actsAdapter != null) {
                rvActs.adapter = actsAdapter
                rvActs.setHasFixedSize(true)
            }
        })
    }

    /**
     * Reorders the existing adapter in place instead of rebuilding it. If setActsList has not run
     * yet, actsAdapter is null and only the scroll happens.
     */
    override fun sortActsList(acts: List<ActivityModel.Response>) {
            (context as Activity).runOnUiThread(Runnable {
                // Scrolls to the top first so that the newly ordered list is shown from its first
                // item.
                rvActsLayoutManager.scrollToPosition(0)
                actsAdapter?.apply {
                    setNewDataList(acts)
                    // Refreshes every row, because the whole list order may have changed.
                    notifyDataSetChanged()
                }
            })
    }

    /**
     * Sends each tap to the listener by view id. A null view or an unknown id matches no branch
     * and is ignored.
     */
    override fun onClick(v: View?) {

        when(v?.id){
            R.id.back_button -> getListener()?.onBackClicked()

            R.id.tvName -> getListener()?.onSortByNameClicked()
            R.id.tvMapTitle -> getListener()?.onSortByMapLessonClicked()
            R.id.tvCategoryTitle -> getListener()?.onSortByCategoryClicked()
            R.id.tvDateTitle -> getListener()?.onSortByDateClicked()
            R.id.tvThumb -> getListener()?.onSortByThumbClicked()

            // The flag and icon flip locally before the listener is told. The listener gets no
            // argument, so it learns only that a toggle happened, not the new state.
            R.id.music_image -> {
                if (musicMuted) {
                    musicMuted = false
                    musicToggleImage.setImageResource(R.drawable.ic_music_on)
                }
                else{
                    musicMuted = true
                    musicToggleImage.setImageResource(R.drawable.ic_music_off)
                }
                getListener()?.onToggleMusicClicked()
            }

        }

    }

    /**
     * Adapter callback, passed through unchanged to the screen listener.
     */
    override fun onActClicked(activity: ActivityModel.Response) {
        getListener()?.onActClicked(activity)
    }

    override fun onActThumbClicked(response: ActivityModel.Response) {
        val actThumb = response.iconPath
        // A thumbnail with a null iconPath is ignored, so no image dialog is requested.
        if (actThumb != null)
            getListener()?.onToggleImageDialog(actThumb)
    }

}
