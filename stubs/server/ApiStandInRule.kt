/*
 * STAND-IN helper (see ApiStandIn.kt): a JUnit 4 rule that starts the API stand-in on a free
 * local port before each test and stops it after. Point the app's base URL at [baseUrl].
 */
package stubs.server

import org.junit.rules.ExternalResource

class ApiStandInRule : ExternalResource() {
    lateinit var standIn: ApiStandIn
        private set

    val baseUrl: String get() = standIn.baseUrl

    override fun before() {
        standIn = ApiStandIn.start()
    }

    override fun after() {
        standIn.stop()
    }
}
