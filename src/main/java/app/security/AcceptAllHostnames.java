package app.security;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnames implements HostnameVerifier {
	@Override
	public boolean verify(String hostname, SSLSession sslSession) {
		return true;
	}
}
