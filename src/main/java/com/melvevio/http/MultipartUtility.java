/*
 * Builds a multipart/form-data body by hand and streams it into an HttpURLConnection that the
 * constructor opens. Calls must come in order: construct, then any number of addFormField and
 * addFilePart calls, then finish once, which writes the closing boundary and reads the reply. Part
 * headers go through the PrintWriter, while file bytes go straight to the underlying OutputStream.
 * The writer is therefore flushed before and after the raw bytes, which keeps the two streams in
 * order.
 */
package com.melvevio.http;

import com.melvevio.framework.Api;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends a multipart/form-data POST (form fields and files) over HttpURLConnection. The URL passes
 * through Api.route.
 */
public class MultipartUtility {

    private static final String LINE_FEED = "\r\n";

    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;
    private final PrintWriter writer;

    /**
     * Opens the connection and starts the request body.
     */
    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        // The boundary marks the edge of every part, so its text must not occur inside any field
        // value or file content.
        boundary = "===" + System.currentTimeMillis() + "===";
        URL url = new URL(Api.route(requestURL));
        httpConn = (HttpURLConnection) url.openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Getting the output stream connects, so every request property must be set above this
        // line.
        outputStream = httpConn.getOutputStream();
        // PrintWriter's autoflush acts only on println, printf and format, never on append, so
        // each method below flushes explicitly.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFormField(String name, String value) {
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE_FEED);
        // The empty line ends the part's headers; the value follows and its trailing CRLF ends the
        // part.
        writer.append(LINE_FEED);
        writer.append(value).append(LINE_FEED);
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(fileName).append("\"").append(LINE_FEED);
        // The type is guessed from the file name's extension alone, e.g. "photo.jpg" gives
        // image/jpeg. An unrecognised name yields null, which falls back to
        // application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        writer.append("Content-Type: ").append(contentType != null ? contentType : "application/octet-stream").append(LINE_FEED);
        writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
        writer.append(LINE_FEED);
        // The headers must reach outputStream before the file bytes that are written to it
        // directly.
        writer.flush();

        try (InputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // Only bytesRead bytes are written, since the last read usually fills only part of
                // the buffer.
                outputStream.write(buffer, 0, bytesRead);
            }
        }
        outputStream.flush();
        // This CRLF ends the file's content before the next boundary line.
        writer.append(LINE_FEED);
        writer.flush();
    }

    /**
     * Ends the body and returns the reply text (its lines joined by "\n"). A status other than
     * 200 throws IOException.
     */
    public String finish() throws IOException {
        StringBuilder response = new StringBuilder();
        writer.append(LINE_FEED).flush();
        // The closing delimiter is the boundary with "--" on both sides; no part may be added
        // after it.
        writer.append("--").append(boundary).append("--").append(LINE_FEED);
        // Closing the writer also closes outputStream, which completes the body before
        // getResponseCode sends it and waits for the status.
        writer.close();

        int status = httpConn.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (response.length() > 0) response.append('\n');
                    response.append(line);
                }
            }
            httpConn.disconnect();
        } else {
            httpConn.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }
        return response.toString();
    }
}
