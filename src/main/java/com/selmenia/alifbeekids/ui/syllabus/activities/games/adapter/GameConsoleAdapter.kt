/*
 * Shows game console messages as coloured text lines in a RecyclerView. addConsoleMessage appends
 * each message followed by a white dashed separator and then refreshes the whole list, so every
 * message adds two rows.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmenia.alifbeekids.R

class GameConsoleAdapter(var consoleErrorList: ArrayList<ConsoleErrorObj>) :
    RecyclerView.Adapter<GameConsoleAdapter.GameConsoleViewHolder>() {

    /**
     * color holds a colour resource id rather than a packed colour value, because bind resolves it
     * through ContextCompat.getColor.
     */
    data class ConsoleErrorObj(var errorText: String, var color: Int)

    fun addConsoleMessage(textLine: ConsoleErrorObj) {
        consoleErrorList.add(textLine)
        consoleErrorList.add(ConsoleErrorObj("----------------------------", R.color.white))
        /**
         * Refreshes the whole list; one call grows the item count by two, for example from 4 to 6.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameConsoleViewHolder {
        return GameConsoleViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_game_console, parent, false))
    }

    override fun onBindViewHolder(holder: GameConsoleViewHolder, position: Int) {
        holder.bind(consoleErrorList[position])
    }

    override fun getItemCount() = consoleErrorList.size

    class GameConsoleViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val tvLine: TextView = view.findViewById(R.id.tvLine)!!
        fun bind(consoleErrorObj: ConsoleErrorObj) {
            tvLine.text = consoleErrorObj.errorText
            // The colour is resolved against the row view's context each time the row is bound.
            tvLine.setTextColor(ContextCompat.getColor(view.context, consoleErrorObj.color))
        }
    }

}
