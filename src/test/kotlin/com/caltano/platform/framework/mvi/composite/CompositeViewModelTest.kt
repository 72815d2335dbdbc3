/*
 * Checks that CompositeViewModel passes a refresh on to its children and gathers their load state
 * into its own. ChildModel always loads successfully and counts the loads that are reloads;
 * ParentModel holds one child given at construction and reports through refreshable whether
 * children added later should be refreshed too. Every model in a test shares a dispatcher that
 * runs at most one task at a time, and fixed delays give the children's work time to finish before
 * the assertions.
 */
package com.caltano.platform.framework.mvi.composite

import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CompositeViewModelTest {

    /**
     * Child serves as both model state and view state; its view load state is computed from its
     * common state each time it is read.
     */
    private data class Child(override val commonState: CommonState = CommonState()) : StateCommon, ViewStateCommon<Child> {
        override val commonViewState get() = CommonViewState(dataLoadState = commonState.dataLoadState)
        override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
    }

    /**
     * childrenViewState holds the view state gathered from the children, and copyCommon replaces
     * it together with commonState.
     */
    private data class Parent(
        override val commonState: CommonState = CommonState(),
        override val childrenViewState: CommonViewState = CommonViewState(),
    ) : CompositeStateCommon {
        override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): Any = copy(common, childrenViewState)
    }

    /**
     * A JDK dynamic proxy for interface T whose every method returns null; it works only for
     * interfaces, and a method with a primitive return type would throw when called.
     */
    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Every model in the test shares these dependencies, including one ViewModelProvider and one
     * tracker.
     */
    private val dependencies = ViewModelDependencies(
        stub(), stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )

    /**
     * Wraps a fixed initial state, so each model gets its own factory.
     */
    private fun factory(state: ModelState) = object : ModelStateFactory {
        override fun initialModelState() = state
    }

    private inner class ChildModel(dispatcher: CoroutineDispatcher) :
        BaseSwiftlyMviModel<Child, Any?, Intent, Child, ExternalEvent>(dispatcher, factory(Child()), dependencies) {
        /**
         * Counts only loads with reload set, so a first load that is not a reload adds nothing.
         */
        var reloads = 0
        override suspend fun loadData(reload: Boolean): Outcome<*, *> = Outcome.Success(Unit).also { if (reload) reloads++ }
        override suspend fun handleIntent(state: Child, intent: Intent) = Unit
        override fun mapViewState(currentState: Child) = currentState
    }

    private inner class ParentModel(dispatcher: CoroutineDispatcher, child: ChildModel, val refreshable: Boolean) :
        CompositeViewModel<Parent, Arguments?, Intent, Parent, ExternalEvent>(listOf(child), dispatcher, dependencies, factory(Parent())) {
        /**
         * Read by the base class on each access, so it reflects the value the test built the
         * parent with.
         */
        override val dynamicChildViewModelsRefreshable get() = refreshable
        override fun handleChildExternalEvent(externalEvent: ExternalEvent) = Unit
        override suspend fun handleIntent(state: Parent, intent: Intent) = Unit
        override fun mapViewState(currentState: Parent) = currentState
    }

    @Test
    fun refreshReachesDynamicChildrenOnlyWhenTheyAreRefreshable() = runBlocking {
        // Each pass builds fresh models and a fresh dispatcher, so counts from the false pass
        // cannot carry into the true pass.
        for (refreshable in listOf(false, true)) {
            val dispatcher = Dispatchers.Default.limitedParallelism(1)
            val static = ChildModel(dispatcher)
            val dynamic = ChildModel(dispatcher)
            val parent = ParentModel(dispatcher, static, refreshable)
            // Attached but never activated, so the reload counts come from the refresh alone.
            parent.onAttached(null)
            // The dynamic child is added after attaching; the static one came in through the
            // constructor.
            parent.addDynamicChildViewModel(dynamic, null)

            parent.onIntent(CommonIntent.OnRefresh)
            // The pause gives the refresh time to reach both children on the shared dispatcher.
            delay(300)

            assertEquals(1, static.reloads)
            // With refreshable false the dynamic child is skipped and stays at 0; with true it
            // reloads once, like the static child.
            assertEquals(if (refreshable) 1 else 0, dynamic.reloads)
        }
    }

    @Test
    fun childrenLoadStateReachesTheParent() = runBlocking {
        val dispatcher = Dispatchers.Default.limitedParallelism(1)
        val parent = ParentModel(dispatcher, ChildModel(dispatcher), false)
        parent.onAttached(null)
        delay(100)
        // After attaching but before activation, the gathered children load state is still
        // Initialized.
        assertEquals(LoadState.Initialized, parent.getModelState().childrenViewState.dataLoadState)

        parent.onActive()
        delay(300)

        // Activation lets the child load, and its Loaded state is what the parent records as its
        // children's load state.
        assertEquals(LoadState.Loaded, parent.getModelState().childrenViewState.dataLoadState)
    }
}
