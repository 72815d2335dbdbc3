/*
 * Responds to each fragment attached to the manager by removing the child's tag from the
 * navigator's e and g collections. The navigator's f observer is added to the child's lifecycle
 * only when the removal from e succeeds.
 */
package app.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.DialogFragmentNavigator

public class DialogFragmentAttachListener(
    val dialogFragmentNavigator: DialogFragmentNavigator
) : FragmentOnAttachListener {

    override fun onAttachFragment(
        fragmentManager: FragmentManager,
        childFragment: Fragment
    ) {
        // Observe the child's lifecycle only if its tag was still pending in the navigator
        if (dialogFragmentNavigator.e.remove(
                childFragment.tag
            )
        ) {
            childFragment.lifecycle.addObserver(
                dialogFragmentNavigator.f
            )
        }
        // The tag is removed from g whether or not it was found in e.
        dialogFragmentNavigator.g.remove(
            childFragment.tag
        )
    }
}
