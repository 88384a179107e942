package binding

/** The bindings the mapper creates for these fragment layouts, under the names their fragments use. */
typealias FragmentAppliedPendingJobsBinding = app.databinding.AppliedJobsBinding

typealias FragmentJobsForYouBinding = app.databinding.FragmentJobsForYouBinding

typealias FragmentNetworkJobsBinding = app.databinding.TrackJobsBinding
