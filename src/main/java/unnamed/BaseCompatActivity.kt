package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base of the player screen: a plain AppCompatActivity. */
open class BaseCompatActivity : AppCompatActivity()
