package com.caltano.platform.framework.mvi

/**
 * A model state that holds the common state, so the base model can change overlays and load
 * state without knowing the rest.
 */
interface StateCommon : ModelState {
    val commonState: CommonState

    fun copyCommon(commonState: CommonState): Any
}

/**
 * The state of a model with children: it also holds the children's merged common view state.
 */
interface CompositeStateCommon : StateCommon {
    val childrenViewState: CommonViewState

    fun copyCommon(common: CommonState, childrenViewState: CommonViewState): Any

    override fun copyCommon(commonState: CommonState): Any = copyCommon(commonState, childrenViewState)
}
