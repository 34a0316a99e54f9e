package mapper

/**
 * The reject reasons' mapper that the request detail's view model is given (HostingDetailViewModel):
 * its callers call none of its members; the view model maps the reasons to rows itself.
 */
class RejectionReasonMapper
