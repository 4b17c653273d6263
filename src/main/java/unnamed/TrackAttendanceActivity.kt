package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The funnel summary's attendance tiles: attendance is kept as meeting check-ins, so this opens the meetings screen. */
class TrackAttendanceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent().setClassName(this, "com.beltenor.brigade.ui.meetings.MeetingsActivity"))
        finish()
    }
}
