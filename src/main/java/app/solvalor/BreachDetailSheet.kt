/*
 * Shows one breach in a bottom sheet: a title, an icon loaded with Glide, and a four-row list that
 * pairs fixed icons and labels with the breach's domain, date, description and leaked data. The
 * breach is read from the fragment arguments whenever it is needed. onCreateView creates the
 * binding, and onViewCreated fills the views and installs a show listener that enlarges the sheet
 * once the dialog is on screen.
 */
package app.solvalor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.care.master.R
import app.solvalor.BreachItemMapper.DetailListItem
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanbelix.features.solvalor.Breach
import logging.AppLog
import app.ui.binding.RecyclerListBinding

class BreachDetailSheet() : BottomSheetDialogFragment() {

    // The breach travels in the arguments, so the sheet Android builds again after a
    // configuration change or a restore shows the same breach.
    constructor(breach: Breach) : this() {
        arguments = bundleOf("breach" to breach)
    }

    /**
     * Reads the breach back from the arguments on every access; a sheet made with the no-argument
     * constructor has no arguments, so requireArguments throws here.
     */
    private val breach get() = requireArguments().getSerializable("breach") as Breach

    private var _binding: RecyclerListBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLog
            .tag("tag")
            .log("data detail: $breach")

        // The listener runs only once the dialog is shown, when the sheet container exists. It
        // sets the content to nine tenths of the screen height, e.g. 2400 px gives 2160,
        // multiplying before dividing so the integer math does not collapse 9/10 to zero.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val layoutParams = binding.root.layoutParams
                layoutParams.height = resources.displayMetrics.heightPixels * 9 / 10
                binding.root.layoutParams = layoutParams

                it.setBackgroundResource(R.drawable.row_gradient_background)
                it.clipToOutline = true
                BottomSheetBehavior.from(it).setState(3)
            }
        }


        binding.title.text = breach.name
        binding.detailList.addDelegate(createTextItemDelegate())

        binding.button.setOnClickListener {
            dismiss()
        }
        Glide.with(requireActivity())
            .load(breach.iconUrl)
            .into(binding.image)

        // The order must match the icon and label lists in buildDetailItems, which pair by index.
        // Leaks ["Email", "Password"] become "• Email\n• Password", and an empty list still yields
        // "• ".
        val details = listOf(
            breach.domain,
            breach.date,
            breach.description,
            breach.leaks.joinToString(prefix = "• ", separator = "\n• ")
        )
        binding.detailList.setItems(buildDetailItems(details, breach))
    }

    /**
     * Builds four rows by index from each icon, the label at the same index and details[index];
     * details needs at least four entries or the lookup throws, and every row carries the same
     * pwnCount.
     */
    private fun buildDetailItems(details:  List<String>, breach: Breach) =
        listOf(
            R.drawable.ic_domain,
            R.drawable.ic_domain_date,
            R.drawable.ic_domain_description,
            R.drawable.ic_domain_data
        ).mapIndexed { index, icon ->
            DetailListItem(
                breach.pwnCount,
                icon,
                getString(listOf(R.string.domain, R.string.domain_date, R.string.domain_description, R.string.domain_data)[index]),
                details[index]
            )
        }
}
