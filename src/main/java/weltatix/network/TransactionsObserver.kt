/*
 * Keeps the network home screen in step with the transaction list: each change goes to the
 * adapter, and the tutorial group shows only while the list is empty.
 */
package weltatix.network

import android.view.View
import androidx.lifecycle.Observer
import io.weltatix.android.okhttp.internal.ui.NetworkHomeFragment

class TransactionsObserver(
    private val fragment: NetworkHomeFragment,
) : Observer<List<Any>> {
    override fun onChanged(list: List<Any>) {
        fragment.transactionsAdapter.submitList(list)
        fragment.mainBinding.tutorialGroup.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
