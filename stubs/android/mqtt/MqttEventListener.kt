// Stand-in for the bundled push SDK's `mqtt.MqttEventListener`, which no registry serves here: it
// gives the deadline until which the MQTT connection may wait.
package mqtt

import kotlin.time.TimeMark

fun interface MqttEventListener {
    fun deadline(): TimeMark
}
