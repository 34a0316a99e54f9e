package scoring

import app.di3.AppComponent
import ir.cyvimex.score.ScoreDiagramViewModel
import ir.cyvimex.score.ScoreService
import javax.inject.Provider

/**
 * Written (it stands nowhere): the score screens' view model of the room that [roomId] gives,
 * over the app's API (the component that [dependencies] holds).
 */
class ScoreDiagramViewModelDelegateFactory(
    private val dependencies: provider.SwitchingProvider,
    private val roomId: Provider<Long>,
) : Provider<ScoreDiagramViewModel> {
    override fun get(): ScoreDiagramViewModel {
        val component: AppComponent = dependencies.container
        return ScoreDiagramViewModel(component.getRetrofit().create(ScoreService::class.java), roomId.get())
    }
}
