/*
 * Downloads one fixed PDF over HTTPS on a background thread into the "download" folder at the
 * external storage root, under a fixed file name.
 */
package com.melvevio.framework;

import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class DowloadTools {

    /**
     * Returns as soon as the thread starts. The outcome shows only in log output, and IOExceptions
     * are caught and logged inside the thread.
     */
    public  void DescargarPdf(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                   URL u = new URL("https://cdn.recipes.example/pages/zwan/recetas-bajas-en-grasa.pdf");

                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);

                    //Create a new HTTPS connection
                    HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
                    conn.setRequestMethod("GET");
                    conn.setDoOutput(false);
                    // The connection is disconnected in the outer finally, even when opening the
                    // file or reading fails.
                    conn.connect();
                    try {
                    // Will save the pdf to this location in device
                    String path = Environment.getExternalStorageDirectory() + "/download/";
                    Log.v("PdfManager", "PATH: " + path);

                    File pdfFile = new File(path);
                    // Creates the "download" folder if it is missing; if it already exists, mkdirs
                    // just returns false.
                    pdfFile.mkdirs();
                    // FileOutputStream without append mode truncates any earlier copy of the file.
                    FileOutputStream outputStream = new FileOutputStream(new File(path, "bajas en grasa.pdf"));
                    try {

                    InputStream is = conn.getInputStream();
                    try {

                    byte[] buffer = new byte[702];
                    int bufferLength = 0;

                    // Copies chunk by chunk until read returns -1, writing only the bytes actually
                    // read in each pass.
                    while( (bufferLength = is.read(buffer) )!=-1){

                        outputStream.write(buffer, 0, bufferLength);
                        Log.e("PdfManager", "writing ");
                    }
                    } finally {
                        // The nested finally blocks close the input, then the file, then the
                        // connection, in reverse order of opening.
                        is.close();
                    }
                    } finally {
                        outputStream.close();
                    }
                    } finally {
                        conn.disconnect();
                    }

                }catch (IOException e) {
                    Log.e("PdfManager", "Error: " + e);
                }

                Log.e("PdfManager", "Check: ");
            }
        }).start();

    }
}
