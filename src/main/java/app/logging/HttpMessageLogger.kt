package app.logging

import android.util.Log

/**
 * Receives the HTTP client's log lines (the client logs them only on internal builds) and writes
 * them to the device log.
 */
class HttpMessageLogger(private val kind: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        Log.d("HttpClient", message)
    }
}
