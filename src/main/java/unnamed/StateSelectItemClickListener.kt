/*
 * Handles a tap on a state dropdown row in DocumentTypeFragment, reading the tapped state name and
 * scanning the fragment's stateList for a matching stateName.
 */
package unnamed

import android.view.View
import android.widget.AdapterView

class StateSelectItemClickListener(val fragment: DocumentTypeFragment): AdapterView.OnItemClickListener {

    override fun onItemClick(adapter: AdapterView<*>, v: View?, pos: Int, lng: Long) {
        val stateList = fragment.stateList
        val state = adapter.getItemAtPosition(pos) as String
        for (iter in stateList){
            if (iter.stateName == state){
                break
            }
        }
        // The field is cleared only while it still shows the literal "Select State" placeholder;
        // any other text is left unchanged.
        if (fragment.binding.etState.text.toString()=="Select State"){
            fragment.binding.etState.setText("")
        }
    }
}
