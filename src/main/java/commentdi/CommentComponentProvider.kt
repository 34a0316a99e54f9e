package commentdi

import app.di3.AppComponent

/**
 * Written (it stands nowhere): the comment screens' component over the app's component; the
 * fragments hand it to their view models' creators ([kind] 0: the guest's).
 */
class CommentComponentProvider(val appComponent: AppComponent, val kind: Int)
