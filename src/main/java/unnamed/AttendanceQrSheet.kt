/*
 * Shows a bottom sheet that inflates the attendance layout and, once its view exists, passes the
 * QR image view and the attendance QR link of the shared registeredEvents to loadDefaultImage.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenor.brigade.data.models.RegisteredEvents
import com.beltenor.winnre.larsentoubro.R

class AttendanceQrSheet :  BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.btm_mark_attendance,container,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When registeredEvents is null nothing is loaded, so callers set it before the sheet's
        // view is created.
        registeredEvents?.let {

            loadDefaultImage(requireView().findViewById(R.id.iv_qr),it.attendanceQrLink)
        }
    }
    companion object {
        /**
         * Declared on the companion, so one value is shared by every instance and stays set after
         * the sheet closes.
         */
        var registeredEvents:RegisteredEvents?=null
    }
}
