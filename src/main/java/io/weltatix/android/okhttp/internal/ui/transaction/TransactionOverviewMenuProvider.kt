/*
 * Provides the overview fragment's menu: each prepare hides the save item and binds a fresh
 * visibility observer to the view model's menuVisibility, scoped to the fragment's view lifecycle.
 */
package io.weltatix.android.okhttp.internal.ui.transaction

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import io.weltatix.android.okhttp.R
import app.galbelix.MenuItemVisibilityObserver

class TransactionOverviewMenuProvider(private val fragment: TransactionOverviewFragment) :
        MenuProvider {
    /**
     * Holds the observer from the latest prepare so the next one can detach it first, which keeps
     * observers from piling up on menuVisibility.
     */
    private var visibilityObserver: MenuItemVisibilityObserver? = null

    /**
     * Adds no items itself.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onPrepareMenu(menu: Menu) {
        val item = menu.findItem(R.id.save)
        // The item is null when the menu has no save entry, and then nothing is hidden.
        if (item != null) {
            item.isVisible = false
        }

        // Throws ClassCastException if the fragment's view model is of another type.
        val viewModel = fragment.viewModel.value as TransactionViewModel
        visibilityObserver?.let { viewModel.menuVisibility.removeObserver(it) }
        val observer = MenuItemVisibilityObserver(menu)
        visibilityObserver = observer
        viewModel.menuVisibility.observe(fragment.viewLifecycleOwner, observer)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false leaves the selection unhandled here.
        return false
    }

    override fun onMenuClosed(menu: Menu) {

    }
}
