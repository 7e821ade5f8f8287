/*
 * JUnit rule for tests and the start: one ApiServer (the stand-in for the app's API) per test, started
 * before it on 127.0.0.1:443 and shut down after it, so servers never overlap on the port.
 */
package stubs.server

import org.junit.rules.ExternalResource

class ApiServerRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer().start()
    }

    override fun after() = server.shutdown()

    /** Another phone that talks to this server through its HTTP API. */
    fun phone(msisdn: String) = Phone(server, msisdn)
}
