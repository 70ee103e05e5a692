/*
 * Shows each category as one pager page, with a title and four images. updateList replaces four
 * parallel lists (image arrays, ids, type constants and names) that are read by the same adapter
 * position. bind fills the title and images from those lists. A tap on the first image reports
 * that position's id, type and name to the optional listener.
 */
package com.selmenia.alifbeekids.ui.syllabus.adapter

import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmenia.alifbeekids.databinding.ListItemCategoryBinding
import com.bumptech.glide.Glide

class CategoryPagerAdapter(
    private val categories: ArrayList<TypedArray>,
    private val listener: CategoryListener? = null,
) : RecyclerView.Adapter<CategoryPagerAdapter.CategoryHolder>() {
    /**
     * These three lists are indexed by adapter position alongside categories. Each must be at
     * least as long as categories, or bind and the click handler throw IndexOutOfBoundsException.
     */
    private var catIds: ArrayList<Long> = ArrayList()
    private var catTypes: ArrayList<Int> = ArrayList()
    private var catNames: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding = ListItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.binding.run {
            ivCat0.setOnClickListener {
                // Scans for the entry whose index equals the bound position, so it reports the id
                // at that position. If catIds is shorter than the position, the loop ends without
                // calling the listener.
                for ((index, value) in catIds.withIndex()) {
                    if (index != position) continue
                    listener?.onCategoryClicked(position, value, catTypes[index], catNames[index])
                    break
                }
            }
        }

        // The click listener is set before bind, on every bind, so a recycled holder always
        // reports its current position.
        holder.bind(position)
    }

    /**
     * The page count comes from categories alone; the parallel lists are not checked against it.
     */
    override fun getItemCount(): Int = categories.size

    inner class CategoryHolder(val binding: ListItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pos: Int) {
            val imageUrls = categories[pos]

            binding.tvCatTitle.text = catNames[pos]

            // getResourceId returns -1 when an index is missing or is not a resource. Each
            // TypedArray is read at indexes 0 to 3, one for each image view.
            Glide.with(binding.root.context).load(imageUrls.getResourceId(0, -1)).into(binding.ivCat0)
            Glide.with(binding.root.context).load(imageUrls.getResourceId(1, -1)).into(binding.ivCat1)
            Glide.with(binding.root.context).load(imageUrls.getResourceId(2, -1)).into(binding.ivCat2)
            Glide.with(binding.root.context).load(imageUrls.getResourceId(3, -1)).into(binding.ivCat3)
        }
    }

    /**
     * Callers must pass four lists of equal length in the same order, because entries are matched
     * only by index.
     */
    fun updateList(cats: List<TypedArray>, catsIds: List<Long>, catTypes: List<Int>, catNameList: List<String> ) {
        categories.clear()
        categories.addAll(cats)

        this.catIds.clear()
        this.catIds.addAll(catsIds)

        this.catNames.clear()
        this.catNames.addAll(catNameList)

        this.catTypes.clear()
        this.catTypes.addAll(catTypes)
        // Rebinds every page, since the adapter has no per-item diff.
        notifyDataSetChanged()
    }

    interface CategoryListener {
        fun onCategoryClicked(catIndex: Int, catId: Long, typeConstant: Int?, catNames: String)
    }
}
