/*
 * Sends one API call as a URL-encoded form POST over a blocking HttpURLConnection and reads the
 * whole response body as UTF-8 text. Any failure is turned into an empty string.
 */
package lantevik.live.tv.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import request.PageRequest;

public class ApiClient {

    /**
     * POSTs the request's fields as a form and returns the body, or "" when the server can't be
     * reached. Must not run on the main thread.
     */
    public static String fetchJson(String url, PageRequest request) {
        try {
            StringBuilder form = new StringBuilder();
            // Fields are sent in the order they were put, joined with '&'. PageRequest never holds
            // nulls, so encode never receives a null value.
            for (Map.Entry<String, String> field : request.getFields().entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The limit is ten seconds for connecting and ten seconds for any single read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws on an error status, so a failed call also returns "" instead
            // of the error body.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
