/*
 * Shows a contact menu dialog anchored to the bottom of the screen, which the user cannot cancel.
 * The window is made transparent and title-less, and connectSM and its divider are hidden unless
 * the config's contactSm is true. Each option dismisses the dialog and then reports a code through
 * contactViewModel.onAction: 1 for connectSM and 2 for callHelpLine. closeFab only dismisses.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.contact_menu_dialog.view.*

class ContactMenuDialogFragment : DialogFragment() {
    var contactViewModel: CustomerActionListener? = null
    private lateinit var rootView: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so it closes only through
        // closeFab or one of the two options.
        isCancelable = false
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.contact_menu_dialog, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.attributes = WindowManager.LayoutParams()
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)


        // The attributes are read back, changed and assigned again, because edits to the returned
        // object take effect only once they are set on the window.
        val wml = dialog?.window?.attributes
        wml?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = wml

        // The == true check makes a missing config, jsonConfig or contactSm count as false, so the
        // option is hidden by default.
        val showSmOption = ConfigLoader.getConfig(WingmanApp.ServiceLocator.getContext())?.jsonConfig?.contactSm == true
        if (!showSmOption) {
            rootView.connectSM.visibility = View.GONE
            rootView.divider.visibility = View.GONE
        }
        rootView.closeFab.setOnClickListener {
            dismiss()
        }

        rootView.connectSM.setOnClickListener {
            // The dismiss runs before the callback. If contactViewModel is null, the click only
            // closes the dialog.
            dismiss()
            contactViewModel?.onAction(0, 1, 0)
        }
        rootView.callHelpLine.setOnClickListener {
            dismiss()
            contactViewModel?.onAction(0, 2, 0)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
