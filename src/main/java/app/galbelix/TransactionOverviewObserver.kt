/*
 * Fills a transaction overview screen from a pair made of a possibly null transaction and a flag
 * that is passed to the URL formatter. Each binding text is set from the matching transaction
 * property, and a null transaction leaves those texts null. The SSL row is hidden, or shown with
 * one of two string resources, and the TLS version and cipher suite rows are made visible only
 * when those values exist.
 */
package app.galbelix

import android.view.View
import androidx.lifecycle.Observer
import io.weltatix.android.okhttp.internal.data.entity.HttpTransaction
import io.weltatix.android.okhttp.internal.ui.transaction.TransactionOverviewFragment

class TransactionOverviewObserver(
    val fragment: TransactionOverviewFragment
) : Observer<Pair<HttpTransaction?, Boolean>> {
    override fun onChanged(value: Pair<HttpTransaction?, Boolean>) {
        val transaction = value.first
        val showImmediately = value.second
        with(fragment) {
            overviewBinding.apply {
                r.text = transaction?.getFormattedUrl(showImmediately)
                e.text = transaction?.method
                f.text = transaction?.protocol
                // Here toString runs after the safe call, so a null transaction or status gives
                // the text "null" instead of an empty view.
                n.text = transaction?.status.toString()
                i.text = transaction?.responseSummaryText

                val showSsl = transaction?.isSsl
                if (showSsl == null) {
                    l.visibility = View.GONE
                } else if (showSsl == true) {
                    l.visibility = View.VISIBLE
                    m.setText(2131953147)
                } else {
                    l.visibility = View.VISIBLE
                    m.setText(2131953111)
                }

                // These rows are only ever made visible here, so a later transaction without the
                // value keeps the earlier visibility and text.
                transaction?.responseTlsVersion?.let {
                    p.text = it
                    o.visibility = View.VISIBLE
                }
                transaction?.responseCipherSuite?.let {
                    c.text = it
                    b.visibility = View.VISIBLE
                }

                h.text = transaction?.requestDateString
                k.text = transaction?.responseDateString
                d.text = transaction?.durationString
                g.text = transaction?.requestSizeString
                j.text = transaction?.responseSizeString
                q.text = transaction?.totalSizeString
            }
        }
    }
}
