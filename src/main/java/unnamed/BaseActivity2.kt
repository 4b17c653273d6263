package unnamed

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's screens: an AppCompatActivity, optionally given its content layout. */
open class BaseActivity2 : AppCompatActivity {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
