/*
 * Shows ActivityModel.Response rows in a RecyclerView, each inflated from list_item_activity_test
 * and filled in by the holder's bind. Tapping a row sends the activity to
 * ActListListener.onActClicked, and tapping its thumb button sends it to onActThumbClicked.
 * Missing order values and a missing icon path show "-" on a yellowDark background, and a missing
 * collection name becomes "UNLISTED". setNewDataList swaps in a new list.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.ActivityModel
import java.text.SimpleDateFormat
import java.util.Locale

class ActListAdapter(
    private var activities: List<ActivityModel.Response>,
    private val actListListener: ActListListener,
    private val context: Context
) : RecyclerView.Adapter<ActListAdapter.ActListAdapterHolder>() {

    /**
     * Looks up each child view once per holder. Every findViewById result is asserted non-null, so
     * a layout that lacks any of these ids throws when the holder is created.
     */
    class ActListAdapterHolder(v: View) : RecyclerView.ViewHolder(v) {
        internal var clItem: ConstraintLayout
        private var tvActId: TextView
        private var actName: TextView
        private var actDate: TextView
        private var tvMapOrder: TextView
        private var tvLessonOrder: TextView
        private var tvActOrder: TextView
        private var tvCategory: TextView
        internal var tvThumbBtn: TextView

        init {
            clItem = v.findViewById(R.id.constraintLayout7)!!
            tvActId = v.findViewById(R.id.textView20)!!
            actName = v.findViewById(R.id.textView19)!!
            actDate = v.findViewById(R.id.textView18)!!
            tvMapOrder = v.findViewById(R.id.tvMapOrder)!!
            tvLessonOrder = v.findViewById(R.id.tvLessonOrder)!!
            tvActOrder = v.findViewById(R.id.tvActOrder)!!
            tvCategory = v.findViewById(R.id.tvCategory)!!
            tvThumbBtn = v.findViewById(R.id.tvThumbBtn)!!
        }

        fun bind(context: Context, pos: Int, activity: ActivityModel.Response) {
            // The date text is set only when updatedAt is non-null; otherwise this block is
            // skipped and the view is not changed.
            activity.updatedAt?.apply {
                // Falls back to the raw value when it can't be parsed
                var updatedAt = this
                // A value matching yyyy-MM-dd'T'hh:mm:ss is rewritten as date, hour:minute and an
                // AM/PM marker, dropping the seconds. A value the first pattern rejects makes
                // parse throw; the exception is caught and updatedAt keeps the raw string.
                try {
                    updatedAt =
                        SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault()).parse(this)
                            ?.let {
                                SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault()).format(it)
                            }.toString()
                } catch (e: Exception) {}
                this@ActListAdapterHolder.actDate.text = updatedAt
            }
            tvActId.text = activity.activityId.toString()
            actName.text = activity.fileName

            // All three order fields follow the same rule: a non-null value is shown on a
            // transparent background, and null shows "-" on yellowDark.
            if (activity.categoryOrder != null) {
                tvMapOrder.text = activity.categoryOrder.toString()
                tvMapOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            } else {
                tvMapOrder.text = "-"
                tvMapOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.yellowDark))
            }

            if (activity.collectionOrder != null) {
                tvLessonOrder.text = activity.collectionOrder.toString()
                tvLessonOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            } else {
                tvLessonOrder.text = "-"
                tvLessonOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.yellowDark))
            }

            if (activity.activityOrder != null) {
                tvActOrder.text = activity.activityOrder.toString()
                tvActOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            } else {
                tvActOrder.text = "-"
                tvActOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.yellowDark))
            }

            // collectionName is the text shown in the category column.
            if (activity.collectionName != null) {
                tvCategory.text = activity.collectionName.toString()
            } else {
                tvCategory.text = "UNLISTED"
            }

            // activity thumb btn
            if (activity.iconPath != null) {
                // A non-null iconPath labels the button "Thumb."; the click listener from
                // onBindViewHolder stays attached in both branches.
                tvThumbBtn.setText("Thumb.")
                tvThumbBtn.setBackgroundResource(R.drawable.alice_blue_background_with_corner)
            } else {
                // with image not available...
                tvThumbBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.yellowDark))
                tvThumbBtn.setText("-")
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActListAdapterHolder {
        return ActListAdapterHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_activity_test, parent, false))
    }

    override fun onBindViewHolder(holder: ActListAdapterHolder, position: Int) {

        // Listeners are set on every bind, so a recycled holder reports the activity at the
        // position it is being bound to.
        holder.clItem.setOnClickListener {
            actListListener.onActClicked(activities[position])
        }
        holder.tvThumbBtn.setOnClickListener {
            actListListener.onActThumbClicked(activities[position])
        }

        // The position is passed to bind, but bind only uses the activity and the context.
        holder.bind(context, position, activities[position])
    }

    /**
     * Only replaces the list reference; this method issues no change notification.
     */
    fun setNewDataList(activities: List<ActivityModel.Response>) {
        this.activities = activities
    }

    /**
     * The row count follows whichever list was set last.
     */
    override fun getItemCount() = activities.size

    /**
     * Receives row taps and thumb-button taps, each with the tapped activity.
     */
    interface ActListListener {
        fun onActClicked(activity: ActivityModel.Response)
        fun onActThumbClicked(response: ActivityModel.Response)
    }

}
