/*
 * X509TrustManager whose client and server checks return without throwing for any chain and which
 * lists no accepted issuers; JsonHttpClient installs it in the SSLContext for its HTTPS
 * connections.
 */
package app.security;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllCertificates implements X509TrustManager {
	@Override
	public void checkClientTrusted(X509Certificate[] certificates, String authType) {
		//do nothing
	}

	@Override
	public void checkServerTrusted(X509Certificate[] certificates, String authType) {
		//do nothing
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}
}
