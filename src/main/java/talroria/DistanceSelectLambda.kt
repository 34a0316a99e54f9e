package talroria

import app.model.distance.DraleRo

/**
 * Binds one facility, so a picker callback only supplies the end time.
 */
internal class DistanceSelectLambda(
    private val presenter: TalroRiaViewModel,
    private val facility: DraleRo,
) : (DraleRo.DistanceTime) -> Unit {
    override fun invoke(time: DraleRo.DistanceTime) {
        presenter.setEndDistance(facility, time)
    }
}
