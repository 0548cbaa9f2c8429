/*
 * Does the same for Bouncy Castle JSSE sockets: ALPN names go into the socket's parameters and the
 * negotiated protocol is read back. Availability follows BouncyCastlePlatform.isSupported.
 */
package socket

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets of any other kind are left unchanged.
    if (matchesSocket(sslSocket)) {
      val bcSocket = sslSocket as BCSSLSocket
      // The parameters are read, changed and set back, because the change takes effect only once
      // they are set.
      val params = bcSocket.parameters
      val protocolNames = Platform.alpnProtocolNames(protocols)
      // set up ALPN.
      params.applicationProtocols = protocolNames.toTypedArray()
      bcSocket.parameters = params
    }
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // The cast is unconditional, so callers must pass a socket that matchesSocket accepts. An
    // empty result becomes null.
    return (sslSocket as BCSSLSocket).applicationProtocol?.takeIf { it.isNotEmpty() }
  }

  override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported
}
