/*
 * Adapts Android's public SSLSockets API to OkHttp's SocketAdapter. For sockets it accepts, it
 * turns on session tickets, sets the ALPN protocol names, and later reads back the negotiated
 * protocol. It reports itself usable only on Android API 29 or later.
 */
package socket

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Configures a [SSLSocket] through the public [SSLSockets] API, available from API level 29.
 */
@SuppressLint("NewApi")
internal class AndroidSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

  @SuppressLint("NewApi")
  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)

      // getSSLParameters returns a copy, so the changed parameters must be set back on the socket.
      val sslParameters = sslSocket.sslParameters
      // Enable ALPN.
      val protocolNames = Platform.alpnProtocolNames(protocols)
      sslParameters.applicationProtocols = protocolNames.toTypedArray()
      sslSocket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // An IllegalArgumentException from the platform calls is rethrown as an IOException, so
      // callers handle it as an I/O failure.
      throw IOException("Android internal error", iae)
    }
  }

  /**
   * An empty string means no protocol was negotiated, and it is mapped to null.
   */
  @SuppressLint("NewApi")
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? = sslSocket.applicationProtocol?.takeIf { it.isNotEmpty() }

  override fun isSupported(): Boolean =
    Platform.isAndroid && Build.VERSION.SDK_INT >= 29
}
