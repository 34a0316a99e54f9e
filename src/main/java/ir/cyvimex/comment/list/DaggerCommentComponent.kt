package ir.cyvimex.comment.list

import app.di3.AppComponent

/**
 * CommentsFragment's component (no Dagger code generation in this build): it fills the fragment's
 * view-model factory and user info from the app component.
 */
class DaggerCommentComponent private constructor(private val appComponent: AppComponent) {

    fun inject(fragment: CommentsFragment) {
        fragment.viewModelFactory = CommentsViewModel.Factory(appComponent.getEventTracker(), appComponent.getNavigator())
        fragment.userInfoProvider = appComponent.getNavigator()
    }

    class Factory {
        fun create(appComponent: AppComponent): DaggerCommentComponent = DaggerCommentComponent(appComponent)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
