/*
 * Serves the overview, request and response tabs. Fragments of destroyed pages are removed through
 * one transaction that is shared across destroyItem calls and committed in finishUpdate. Their
 * saved state is stored by page position. restoreState rebuilds the saved states and the fragment
 * slots from a Bundle.
 */
package io.weltatix.android.okhttp.internal.ui.transaction

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter
import io.weltatix.android.okhttp.R

/**
 * [PagerAdapter] for the transaction tabs that keeps the saved state of
 * removed page fragments so they can be restored later.
 */
class TransactionPagerAdapter(context: Context, val fragmentManager: FragmentManager)
    : PagerAdapter() {

    /**
     * getCount comes from this array, so there are always three pages.
     */
    val titles = arrayOf(context.getString(R.string.tab_overview),
            context.getString(R.string.tab_request),
            context.getString(R.string.tab_response))


    val behavior = 1

    /**
     * Opened lazily by destroyItem and reused until finishUpdate commits it and clears it.
     */
    var currentTransaction: FragmentTransaction? = null

    /**
     * Indexed by page position and padded with nulls on demand, so any position can be written.
     */
    val savedStates = ArrayList<Fragment.SavedState?>()
    val fragments = ArrayList<Fragment?>()
    var currentPrimaryItem: Fragment? = null
    /**
     * Set during a commit so that a nested finishUpdate skips a second commit.
     */
    var isCommitting: Boolean = false

    override fun startUpdate(pager: ViewGroup) {
        // Throws IllegalStateException when the pager has no view id.
        check(pager.id != View.NO_ID) {
            "ViewPager with adapter $this requires a view id"
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = `object` as Fragment
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        // For example, with size 1 and position 2, two nulls are added, which brings the size to 3
        // before slot 2 is written.
        while (savedStates.size <= position) {
            savedStates.add(null)
        }
        // Only an added fragment has instance state to save, so otherwise null is stored.
        savedStates[position] = if (fragment.isAdded)
            fragmentManager.saveFragmentInstanceState(fragment)
        else
            null

        while (fragments.size <= position) {
            fragments.add(null)
        }
        fragments[position] = null

        // This only queues the removal, which runs when finishUpdate commits.
        currentTransaction!!.remove(fragment)

        if (fragment == currentPrimaryItem) {
            currentPrimaryItem = null
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        currentTransaction?.let { transaction ->
            if (!isCommitting) {
                try {
                    isCommitting = true
                    // Runs synchronously and does not throw if the state has already been saved.
                    transaction.commitNowAllowingStateLoss()
                } finally {
                    isCommitting = false
                }
            }
            // Cleared even when the commit was skipped, so the next destroyItem starts a new
            // transaction.
            currentTransaction = null
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (state != null) {
            val bundle = state as Bundle?
            bundle!!.classLoader = loader
            // A missing "states" array leaves savedStates empty.
            val fss = bundle.getParcelableArray("states")
            savedStates.clear()
            fragments.clear()
            if (fss != null) {
                for (i in fss.indices) {
                    savedStates.add(fss[i] as Fragment.SavedState?)
                }
            }
            val keys = bundle.keySet()
            for (key in keys) {
                if (key.startsWith("f")) {
                    // A key such as "f2" maps to slot 2, and a key that starts with "f" but has no
                    // digits after it makes parseInt throw.
                    val index = Integer.parseInt(key.substring(1))
                    val f = fragmentManager.getFragment(bundle, key)
                    if (f != null) {
                        while (fragments.size <= index) {
                            fragments.add(null)
                        }
                        // Restored fragments start with their menu hidden.
                        f.setMenuVisibility(false)
                        fragments[index] = f
                    } else {
                        // The slot for that position stays null.
                        Log.w(TAG, "Bad fragment at key $key")
                    }
                }
            }
        }
    }

    override fun getCount(): Int = titles.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        (`object` as Fragment).view === view

    companion object {
        private val TAG = "FragmentStatePagerAdapt"
    }
}
