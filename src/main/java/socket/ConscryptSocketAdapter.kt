/*
 * Does the same through Conscrypt's static helpers: for Conscrypt sockets it turns on session
 * tickets, sets the ALPN names and reads the negotiated protocol. Availability follows
 * ConscryptPlatform.isSupported.
 */
package socket

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets that are not Conscrypt sockets are left unchanged.
    if (matchesSocket(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)

      val names = Platform.alpnProtocolNames(protocols)
      Conscrypt.setApplicationProtocols(sslSocket, names.toTypedArray())
    }
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return when {
      // For other sockets this returns null instead of throwing; Conscrypt's result is returned
      // without empty-string filtering.
      matchesSocket(sslSocket) -> Conscrypt.getApplicationProtocol(sslSocket)
      else -> null
    }
  }

  override fun isSupported(): Boolean = ConscryptPlatform.isSupported
}
