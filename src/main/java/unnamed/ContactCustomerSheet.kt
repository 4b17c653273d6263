/*
 * Shows a bottom sheet of contact actions for one phone number and one email address, both held in
 * companion fields that must be set before the sheet's view is created. Tapping the phone icon
 * opens the dialer, the WhatsApp icon opens a send link for the number, and the mail icon opens an
 * email-client chooser. Each group of fields is shown only when its value is non-empty, and the
 * click handlers read the companion fields again at tap time.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenor.winnre.larsentoubro.R

class ContactCustomerSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.btm_contact_customer, container, false)
    }

    /**
     * BottomSheetDialogFragment calls this when it creates its dialog, so the sheet is built with
     * this theme.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.phoneIcon).setOnClickListener {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user
            // still places the call.
            val callIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:" + contactPhone)
            }
            startActivity(callIntent)
        }
        view.findViewById<ImageView>(R.id.whatsAppIcon).setOnClickListener {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // link, and the catch turns that into a short toast.
            try {
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    val url = "https://api.whatsapp.com/send?phone=$contactPhone"
                    data = Uri.parse(url)
                    startActivity(this)
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "WhatsApp not installed on your device!", Toast.LENGTH_SHORT).show()
            }
        }
        view.findViewById<ImageView>(R.id.mailIcon).setOnClickListener {
            // The message/rfc822 type limits the chooser to apps that handle email, and the
            // address goes in as an array because EXTRA_EMAIL expects one.
            val mailIntent = Intent(Intent.ACTION_SEND)
            mailIntent.type = "message/rfc822"
            mailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(contactMail))
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Broker Subject")
            mailIntent.putExtra(Intent.EXTRA_TEXT, "Broker Message")
            startActivity(Intent.createChooser(mailIntent, "Choose Email Client..."))
        }
        // Both checks toggle view7, and the mail check runs second, so its visibility ends up
        // following contactMail alone; for example, a phone number with no mail leaves it GONE.
        if (!contactPhone.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.phone).text = contactPhone
            requireView().findViewById<TextView>(R.id.phone).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.phoneIcon).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.phoneHeader).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.view7).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.whatsAppIcon).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.phone).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.phoneIcon).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.phoneHeader).visibility = View.GONE
            requireView().findViewById<View>(R.id.view7).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.whatsAppIcon).visibility = View.GONE
        }
        if (!contactMail.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.mail).text = contactMail
            requireView().findViewById<TextView>(R.id.mailHeader).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.mail).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.mailIcon).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.view7).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.mailHeader).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.mail).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.mailIcon).visibility = View.GONE
            requireView().findViewById<View>(R.id.view7).visibility = View.GONE
        }

    }
    /**
     * These values are shared by every instance, so the next sheet shows whatever the last caller
     * set here.
     */
    companion object {
        var contactPhone: String? = null
        var contactMail: String? = null
    }

}
