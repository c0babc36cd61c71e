/*
 * Sends a JSON string with HTTP POST and returns the response body as one string. For HTTPS URLs,
 * the connection is given a socket factory built on TrustAllCertificates and the
 * PlatformHostnameVerifier. Both are set before getOutputStream opens the connection, which is
 * when they must already be in place.
 */
package app.security;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class JsonHttpClient {

	private static final TrustManager[] trustManagers = new TrustManager[]{new TrustAllCertificates()};
	private static final HostnameVerifier hostnameVerifier = new PlatformHostnameVerifier();

	/**
	 * Builds an SSLContext from the shared trust managers and installs its factory on this
	 * connection, returning the previous one. If setup throws, the error is printed and the
	 * connection keeps its old factory.
	 */
	private static SSLSocketFactory installTrustAllSocketFactory(HttpsURLConnection connection) {
		final SSLSocketFactory oldFactory = connection.getSSLSocketFactory();
		try {
			final SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, trustManagers, new SecureRandom());
			connection.setSSLSocketFactory(sslContext.getSocketFactory());
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return oldFactory;
	}
	
	public String postJson(String urlStr, String data) throws IOException {
        // 发送和接收 JSON
        URL url = new URL(urlStr);
		// With setDoOutput(true) below, HttpURLConnection sends the request as a POST.
		HttpURLConnection connection =  (HttpURLConnection) url.openConnection();
		if (connection instanceof HttpsURLConnection) {
			installTrustAllSocketFactory((HttpsURLConnection) connection);
			((HttpsURLConnection) connection).setHostnameVerifier(hostnameVerifier);
		}
		
		connection.addRequestProperty("encoding", "UTF-8");
		connection.addRequestProperty("Content-Type", "application/json");
		connection.setDoInput(true);
		connection.setDoOutput(true);

		OutputStream os = connection.getOutputStream();
		// No charset is given, so the body is encoded with the platform default charset, while the
		// response is read as UTF-8.
		OutputStreamWriter osw = new OutputStreamWriter(os);
		BufferedWriter bufferWriter = new BufferedWriter(osw);
		
		// With null data nothing is written, but the request still goes out with an empty body
		// when the response is read.
		if (data != null) {
			bufferWriter.write(data);
			bufferWriter.flush();
		}
		
		// For error status codes HttpURLConnection throws here, so the caller receives an
		// IOException instead of an error body.
		InputStream inputStream =  connection.getInputStream();
		InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
		BufferedReader br = new BufferedReader(isr);
		String line = null;
		StringBuilder builder = new StringBuilder();
		// readLine drops line breaks, so a multi-line response comes back joined without
		// separators.
		while ((line = br.readLine()) != null) {
			builder.append(line); 
		}
		// These closes run only when no exception was thrown earlier in the method.
		br.close();
		isr.close();
		inputStream.close();
		
		bufferWriter.close();
		osw.close();
		os.close();
		return builder.toString();
    }
}
