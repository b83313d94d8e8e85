/*
 * Sends each old-service request through a fresh HttpURLConnection. The three do*Request overrides
 * only choose the method, content type and body, then funnel into request. request loops over
 * requestOnce, retrying timeouts only. requestOnce applies the params' timeouts and headers,
 * writes any body, and reads the whole reply as UTF-8 text.
 */
package com.caldenix.aaron.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

/**
 * Sends the requests of the old service over HttpURLConnection: GET, a form POST, or a POST of
 * raw file bytes with the form fields in the query. Timeouts are retried as the params say.
 */
public class URLConnectionNetworkHandler extends AbsNetworkHandler {

	@Override
	protected String doPostRequest(String postData) throws IOException {
		// A null form string is sent as an empty body rather than as a GET, so the method stays
		// POST.
		byte[] body = postData == null ? new byte[0] : postData.getBytes("UTF-8");
		return request(getUrl(), "POST", "application/x-www-form-urlencoded; charset=UTF-8", body);
	}

	@Override
	protected String doGetRequest() throws IOException {
		// A null body tells requestOnce not to open an output stream.
		return request(getUrl(), "GET", null, null);
	}

	@Override
	protected String doSendFileRequest(byte[] sendData, String postData) throws IOException {
		String url = getUrl();
		if (postData != null && postData.length() > 0) {
			url = url + (url.contains("?") ? "&" : "?") + postData;
		}
		return request(url, "POST", "application/octet-stream", sendData == null ? new byte[0] : sendData);
	}

	private String request(String url, String method, String contentType, byte[] body) throws IOException {
		AbsNetworkHandlerParams params = getParams();
		// At least one attempt is always made. A retry count of 0 gives 1 try; 3 gives 3 tries in
		// total, not 3 retries.
		int tries = Math.max(1, params.getTimoutRetryCount());
		SocketTimeoutException last = null;
		for (int i = 0; i < tries; i++) {
			// Only SocketTimeoutException is caught. Any other IOException, including the HTTP
			// error below, leaves at once without a retry.
			try {
				return requestOnce(url, method, contentType, body, params);
			} catch (SocketTimeoutException e) {
				last = e;
			}
		}
		// last is non-null here, because the loop ran at least once and can only finish through a
		// timeout.
		throw last;
	}

	private String requestOnce(String url, String method, String contentType, byte[] body,
			AbsNetworkHandlerParams params) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// The same millisecond value bounds both connecting and each read.
			conn.setConnectTimeout(params.getTimeoutMillis());
			conn.setReadTimeout(params.getTimeoutMillis());
			conn.setRequestMethod(method);
			for (Map.Entry<String, String> header : params.getHttpHeaders().entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			if (body != null) {
				conn.setDoOutput(true);
				// Content-Type is set after the custom headers, so it replaces any Content-Type
				// header the params carry.
				conn.setRequestProperty("Content-Type", contentType);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				// The body must be fully written before getResponseCode, which sends the request.
				out.close();
			}
			int code = conn.getResponseCode();
			// Status 400 and above become an IOException carrying only the code, so the error body
			// is not read.
			if (code >= 400) {
				throw new IOException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int n;
			// Reads in 4 KB chunks until end of stream. The whole reply is held in memory before
			// decoding.
			while ((n = in.read(chunk)) != -1) {
				buffer.write(chunk, 0, n);
			}
			in.close();
			return buffer.toString("UTF-8");
		} finally {
			// disconnect runs on every path, success, HTTP error or timeout, so each attempt
			// releases its connection.
			conn.disconnect();
		}
	}
}
