package talroria

import app.model.distance.DraleRo

internal class DistanceChangeLambda(
    private val presenter: TalroRiaViewModel,
    private val facility: DraleRo,
) : (DraleRo.DistanceTime) -> Unit {
    /**
     * The chosen time sets the facility's end distance, as in the select callback.
     */
    override fun invoke(time: DraleRo.DistanceTime) {
        presenter.setEndDistance(facility, time);
    }
}
