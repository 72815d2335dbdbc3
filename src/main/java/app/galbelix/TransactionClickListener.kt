/*
 * A click listener that passes the view holder's b to the adapter's a as a Long when b is
 * non-null; a null b makes the click do nothing.
 */
package app.galbelix

import android.view.View
import io.weltatix.android.okhttp.internal.ui.transaction.TransactionAdapter

class TransactionClickListener(
    val viewHolder: TransactionAdapter.TransactionViewHolder,
    val adapter: TransactionAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewHolder.b?.let {
            adapter.a(it.toLong())
        }
    }
}
