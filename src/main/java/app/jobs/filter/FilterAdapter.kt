package app.jobs.filter

/** The filter values' list adapter, under the name fragment_filter's binding gives it. */
typealias FilterAdapter = app.filter.adapter.FilterItemAdapter
