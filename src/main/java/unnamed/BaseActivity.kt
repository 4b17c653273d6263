package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base of the screens that have no bottom bar: a plain AppCompatActivity. */
open class BaseActivity : AppCompatActivity()
