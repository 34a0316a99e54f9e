package talroria

import app.model.distance.DraleRo

internal class DistancePreviewLambda(
    private val presenter: TalroRiaViewModel,
    private val facility: DraleRo,
) : (DraleRo.DistanceTime) -> Unit {
    /**
     * Binds one facility; the chosen time becomes its start distance.
     */
    override fun invoke(time: DraleRo.DistanceTime) {
        presenter.setStartDistance(facility, time);
    }
}
