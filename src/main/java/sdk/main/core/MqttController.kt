/*
 * Singleton that holds the SDK's MQTT client and also observes the app lifecycle. Callers set the
 * user id and device id, which are combined with the SDK's project id into a topic of the form
 * IN_APP/<project>/<ref>, or null when either part is missing. Every listener event copies the
 * client's current state into connectionState. The init block passes the topic source and its view
 * model to a FactoryProvider.
 */
package sdk.main.core

import B.c_2

import Dg.F1_2

import Gi.D_2
import Gi.E_2

import Ji.I_2
import Ji.X_2
import Ji.d0_2

import Li.r_2

import ab.m_2

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver

import common.Logger
import common.MqttConfig
import common.MqttStatus
import common.SdkCore

import connection.ConnectionState

import event.MqttEvent
import event.MqttEventListener

import mqtt.MqttClient

import state.DepositViewModel
import state.FactoryProvider

internal object MqttController : DefaultLifecycleObserver, D_2 by E_2.a(Kh.f_2.a_2.a(r_2.a, m_2.q())) {

    // region MQTTClient Ref
    internal lateinit var mqttClient: MqttClient
    internal var application: Application? = null

    // region Connection
    private var mqttConfig: MqttConfig? = null
    private val connected = d0_2.a(false)
    private val userId = d0_2.a<String?>(null)
    private val deviceId = d0_2.a<String?>(null)
    private val connectionState = d0_2.a(ConnectionState.INITIALISED)
    private val mqttListener = object : MqttEventListener {
        override fun onEvent(mqttEvent: MqttEvent) {
            if (SdkCore.Holder.instance?.debugConfig != null) Logger.log("[MQTT_CONTROLLER] Connection: Received event: $mqttEvent")
            // The state is read from mqttClient rather than from the event, so an event that
            // arrives before mqttClient is assigned throws UninitializedPropertyAccessException.
            connectionState.value = mqttClient.currentState()
            // A failure only prints its stack trace, because the state was already refreshed
            // above.
            if (mqttEvent is MqttEvent.Failure) mqttEvent.error.printStackTrace()
        }
    }

    @JvmStatic
    fun setDeviceId(id: String?) {
        if (SdkCore.Holder.instance?.debugConfig != null) Logger.log("[MQTT_CONTROLLER] Connection: updatedDeviceId: $id")
        deviceId.value = id
    }

    @JvmStatic
    fun setUserId(id: String?) {
        if (SdkCore.Holder.instance?.debugConfig != null) Logger.log("[MQTT_CONTROLLER] Connection: updatedUserId: $id")
        userId.value = id
    }

    // endregion

    var started = false

    // region Status
    private val mqttStatus = DepositViewModel(MqttStatus(0))
    // endregion - Status

    // The topic is rebuilt from the user id (or the device id when there is no user) and the project id
    private val topicFlow = F1_2.W(
        F1_2.v(
            I_2(
                userId,
                deviceId
            ) { user, device, _ ->
                val userRef = if (user != null) "U$user"
                else if (device != null) "A$device" else null
                val sdk = SdkCore.Holder.instance
                val projectId = sdk?.config?.projectId?.let { c_2.d(it) }
                if (sdk?.debugConfig != null) Logger.log("[MQTT_CONTROLLER] Connection: TOPIC: IN_APP/$projectId/$userRef")
                // The user id takes priority over the device id: user "42" gives U42, and device
                // "d1" alone gives Ad1. With project id p, the topic becomes IN_APP/p/U42.
                if (projectId != null && userRef != null) "IN_APP/$projectId/$userRef" else null
            },
            100L
        ),
        this,
        X_2.a_2.a,
        null
    )
    /**
     * This is seeded once from topicFlow when the object is created, and it is declared before
     * init so that it is already set when init runs.
     */
    private val topicViewModel = DepositViewModel(topicFlow.x.value)

    init {
        u5.a_2.i0(this, null, null, FactoryProvider(topicFlow, topicViewModel, null), 3)
    }
    // endregion
}
