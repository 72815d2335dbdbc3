package com.caltano.platform.feature.core.products.model

/** A search facet either lists values to pick (VALUE_FILTER) or is one on/off switch (FLAG). */
enum class FacetType {
    VALUE_FILTER,
    FLAG,
}
