/*
 * Runs a rating flow on a view flipper whose children are the star rating, the feedback form and
 * the success screen. A star click sets rating, redraws the stars and enables submit. The submit
 * buttons pass rating to the listener, with the typed text in the feedback case. The caller moves
 * the flipper with getFeedbackFromUser or goToRateSuccess. Every cancel button and the success
 * button map to onCancelClicked.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentRateUsBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView

class RateUsViewImpl(inflater:LayoutInflater,
                     parent: ViewGroup?):
    BaseObservableMVCView<RateUsView.OnBtnClickedListener>(), RateUsView{

    private var _binding: FragmentRateUsBinding?=null
    /**
     * Valid only between init and destroyView; after destroyView the assertion throws.
     */
    private val binding get() = _binding!!
    override fun destroyView() {
        _binding =null
    }
    /**
     * Stays 0 until a star is tapped, and submit is disabled until then, so the submit button
     * cannot report a rating of 0.
     */
    private var rating = 0
    init {

        _binding = FragmentRateUsBinding.inflate(inflater, parent, false)
        rootView = binding.root
        rating =0


        binding.incRating.btnCancel.setOnClickListener (this)
        binding.incRating.btnCancel.setOnClickListener (this)
        binding.incRating.btnSubmit.setOnClickListener (this)
        // Submit starts disabled and is enabled in setRating once a star has been picked.
        binding.incRating.btnSubmit.isEnabled = false
        binding.incRating.btnSubmit.setBtnColor(7)
        binding.incRating.ivRating1.setOnClickListener (this)
        binding.incRating.ivRating2.setOnClickListener (this)
        binding.incRating.ivRating3.setOnClickListener (this)
        binding.incRating.ivRating4.setOnClickListener (this)
        binding.incRating.ivRating5.setOnClickListener (this)

        // The feedback field stays hidden until getFeedbackFromUser shows it, and goToRateSuccess
        // hides it again.
        binding.incFeedback.etFeedback.visibility = View.GONE
        binding.incFeedback.btnSubmitFeedback.setOnClickListener(this)
        binding.incFeedback.btnCancelFeedback.setOnClickListener(this)

        binding.incRateSuccess.btnCool.setOnClickListener (this)



    }

    override fun getFeedbackFromUser() {
        // Child 1 is the feedback form; child 2 is the success screen.
        binding.viewFlipper.displayedChild = 1
        binding.incFeedback.etFeedback.visibility = View.VISIBLE
    }

    override fun goToRateSuccess() {
        binding.viewFlipper.displayedChild = 2
        binding.incFeedback.etFeedback.visibility = View.GONE
        binding.incRateSuccess.laSuccess.playAnimation()
    }

    /**
     * btnCancel, btnCancelFeedback and btnCool all close through onCancelClicked. The feedback
     * text is read at click time and may be empty.
     */
    override fun onClick(v: View?) {
        when(v?.id){

            R.id.btnCancel,
            R.id.btnCancelFeedback,
            R.id.btnCool,
                -> {
                getListener()?.onCancelClicked()
            }

            R.id.btnSubmit -> {
                getListener()?.onSubmitClicked(rating)
            }
            R.id.btnSubmitFeedback-> {
                getListener()?.onSubmitFeedbackClicked(rating, binding.incFeedback.etFeedback.text.toString())
            }

            // Each star branch leaves stars 1 to n filled: setRating fills star 1, and the branch
            // sets stars 2 to 5. For ivRating3, rating becomes 3, stars 1 to 3 are filled and
            // stars 4 and 5 are unfilled.
            R.id.ivRating1 -> {
                setRating(1)
                binding.incRating.ivRating2.setImageResource(R.drawable.ic_start_unfilled)
                binding.incRating.ivRating3.setImageResource(R.drawable.ic_start_unfilled)
                binding.incRating.ivRating4.setImageResource(R.drawable.ic_start_unfilled)
                binding.incRating.ivRating5.setImageResource(R.drawable.ic_start_unfilled)
            }
            R.id.ivRating2 -> {
                setRating(2)
                binding.incRating.ivRating2.setImageResource(R.drawable.ic_start_filled)
                binding.incRating.ivRating3.setImageResource(R.drawable.ic_start_unfilled)
                binding.incRating.ivRating4.setImageResource(R.drawable.ic_start_unfilled)
                binding.incRating.ivRating5.setImageResource(R.drawable.ic_start_unfilled)
            }
            R.id.ivRating3 -> {
                setRating(3)

                binding.incRating.ivRating2.setImageResource(R.drawable.ic_start_filled)
                binding.incRating.ivRating3.setImageResource(R.drawable.ic_start_filled)
                binding.incRating.ivRating4.setImageResource(R.drawable.ic_start_unfilled)
                binding.incRating.ivRating5.setImageResource(R.drawable.ic_start_unfilled)
            }
            R.id.ivRating4 -> {
                setRating(4)
                binding.incRating.ivRating2.setImageResource(R.drawable.ic_start_filled)
                binding.incRating.ivRating3.setImageResource(R.drawable.ic_start_filled)
                binding.incRating.ivRating4.setImageResource(R.drawable.ic_start_filled)
                binding.incRating.ivRating5.setImageResource(R.drawable.ic_start_unfilled)
            }
            R.id.ivRating5 -> {
                setRating(5)
                binding.incRating.ivRating2.setImageResource(R.drawable.ic_start_filled)
                binding.incRating.ivRating3.setImageResource(R.drawable.ic_start_filled)
                binding.incRating.ivRating4.setImageResource(R.drawable.ic_start_filled)
                binding.incRating.ivRating5.setImageResource(R.drawable.ic_start_filled)
            }
        }
    }

    /**
     * Shared by every star branch: it stores the rating, enables and recolours submit, and fills
     * the first star, which is filled at every rating.
     */
    private fun setRating(ra: Int){
        rating = ra
        binding.incRating.btnSubmit.isEnabled = true
        binding.incRating.btnSubmit.setBtnColor(3)
        binding.incRating.ivRating1.setImageResource(R.drawable.ic_start_filled)
    }
}
