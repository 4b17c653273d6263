package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.beltenor.winnre.larsentoubro.R

/** Tells the user there is no internet connection; OK (ActionClickListener9 6) closes it. */
class NetworkPrompt(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_network_prompt)
        findViewById<View>(R.id.networkPromptOkBtn).setOnClickListener(ActionClickListener9(this, 6))
    }
}
