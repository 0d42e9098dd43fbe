// Stand-in for the afinal library's AjaxParams (not served by any registry): the form fields and
// files of one POST, written by VcyberAfinal as a url-encoded form, or as multipart with a file.
package net.tsz.afinal.http;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
	private static final String BOUNDARY = "----AjaxParamsBoundary";
	private final Map<String, String> params = new LinkedHashMap<String, String>();
	private final Map<String, File> files = new LinkedHashMap<String, File>();

	/**
	 * A null value is kept and sent as empty text, whereas afinal's put drops a pair whose key or
	 * value is null.
	 */
	public void put(String key, String value) {
		params.put(key, value);
	}

	/**
	 * Only the File is stored and it is read later in writeTo, so a missing file fails at upload
	 * time; afinal's put opens the file at once and throws FileNotFoundException.
	 */
	public void put(String key, File file) {
		files.put(key, file);
	}

	public String getContentType() {
		return files.isEmpty() ? "application/x-www-form-urlencoded; charset=UTF-8"
				: "multipart/form-data; boundary=" + BOUNDARY;
	}

	/**
	 * writeTo and getContentType belong to this stub only, since afinal's AjaxParams gives its
	 * body out as an HttpEntity.
	 */
	public void writeTo(OutputStream out) throws IOException {
		StringBuilder sb = new StringBuilder();
		if (files.isEmpty()) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
			out.write(sb.toString().getBytes("UTF-8"));
			return;
		}
		for (Map.Entry<String, String> e : params.entrySet()) {
			sb.append("--").append(BOUNDARY).append("\r\nContent-Disposition: form-data; name=\"")
					.append(e.getKey()).append("\"\r\n\r\n").append(e.getValue() == null ? "" : e.getValue())
					.append("\r\n");
		}
		out.write(sb.toString().getBytes("UTF-8"));
		for (Map.Entry<String, File> e : files.entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
					+ "\"; filename=\"" + e.getValue().getName()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			out.write(Files.readAllBytes(e.getValue().toPath()));
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
	}
}
