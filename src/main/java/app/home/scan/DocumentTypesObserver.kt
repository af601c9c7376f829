/*
 * Observes a LiveData of home tiles. Each emission replaces the adapter's whole list and redraws
 * every tile, since no diff is computed.
 */
package app.home.scan

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.calsanor.all.document.models.TypeDocument

/** Hands each new list of home tiles to the home grid. */
class DocumentTypesObserver(private val home: HomeFragment) : Observer<List<TypeDocument>> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(value: List<TypeDocument>) {
        home.adapter.types = value
        home.adapter.notifyDataSetChanged()
    }
}
