/*
 * A started service that downloads one PDF named by the intent extras on a worker thread. It
 * stores the file in the app's pdf folder before Q, or through MediaStore from Q on. When a copy
 * is stored, it posts a RecipeBookModel to BaseFragment.locationUrl. Each start command launches a
 * new thread, which copies the extras it will use.
 */
package com.melvevio.framework;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.melvevio.base.BaseFragment;
import com.melvevio.data.Models.RecipeBookModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadService extends Service {

    /**
     * Holds the extras of the latest start command; each worker thread copies this value when it
     * is constructed.
     */
    private Bundle paramsDownload;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // getExtras may be null when the intent has no extras; the thread checks for that and then
        // does nothing.
        paramsDownload = intent.getExtras();
        new startDownloadpdf().start();
        // If the process is killed, the system restarts the service and delivers the same intent
        // again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class startDownloadpdf extends Thread {
        File file = null;
        /**
         * Captured at construction, so a later onStartCommand that replaces the service field does
         * not change this thread's parameters.
         */
        private final Bundle paramsDownload = DownloadService.this.paramsDownload;
        public startDownloadpdf() {
            super("startDownloadpdf");
        }



        @Override
        public void run() {
            super.run();
            Log.e("SERVICEpdf", String.valueOf(paramsDownload));
            if (paramsDownload!=null){
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);


                // "url" is resolved through Api.route; "name" becomes the file or display name;
                // "keyProduct" is used only in the posted model.
                final String urlToDownload = paramsDownload.getString("url");
                final String title = paramsDownload.getString("name");

                Log.e("SERVICEpdf", urlToDownload);
                // Will save the pdf to this location in device
                InputStream input;
                Uri uri = null;
                try {
                    URL url = new URL(Api.route(urlToDownload));
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.connect();
                    // Creando un input stream para leer los datos del archivo PDF.
                    input = new BufferedInputStream(connection.getInputStream());
                    // Será guardado en su directorio.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        final File appDirectory = new File(MelvevioUtils.getAppDirectory() + File.separator + "pdf" + File.separator);
                        if (!appDirectory.exists()) {
                            appDirectory.mkdirs();
                        }
                        // create file
                        final File tmp = new File(appDirectory, !title.isEmpty() ? title + ".pdf" : "ebook.pdf");
                        // Rejects names that resolve outside the pdf folder. For example, a title
                        // of "../x" makes the canonical path leave appDirectory, so the download
                        // stops with an IOException.
                        if (!tmp.getCanonicalPath().startsWith(appDirectory.getCanonicalPath() + File.separator)) {
                            throw new IOException("Invalid file name: " + title);
                        }
                        // An existing file with the same name is deleted before writing.
                        if (tmp.exists()) {
                            tmp.delete();
                        }
                        file = tmp;
                        // Creando un OutputStream para escribir datos a los archivos PDF guardados
                        OutputStream output = new FileOutputStream(tmp);
                        try {
                            // Tamaño del buffer que se está leyendo.
                            byte[] data = new byte[1024];
                            int count;
                            // Copies until read returns -1, writing only count bytes each time.
                            while ((count = input.read(data)) != -1) {
                                // Escribiendo pdf
                                output.write(data, 0, count);
                            }
                            // Vaciando la salida.
                            output.flush();
                        } finally {
                            // Cerrar archivos.
                            try {
                                output.close();
                            } finally {
                                input.close();
                            }
                        }
                    }else {
                        StorangedUtils store = new StorangedUtils();
                        // From Q on, the stream is handed to StorangedUtils. The title is passed
                        // without an added ".pdf" here, and the resulting uri marks success.
                        uri = store.createMediaStorePDF(getApplicationContext(),
                                title.isEmpty() ? "ebook.pdf" : title,
                                StorangedUtils.Companion.getMIME_TYPE_APPLICATION_PDF(),  null, true, input);
                    }

                } catch (IOException e) {
                    // Any IOException clears file, so a partial pre-Q copy is never posted. uri
                    // stays null unless createMediaStorePDF had already returned it.
                    file = null;
                    Log.e("SERVICEpdf", e.toString()+" .");
                }
                // Posted only when the book was stored: as a file before Q, as a uri from Q on. A
                // missing "keyProduct" becomes the string "null". postValue is used because this
                // runs off the main thread.
                if (file != null || uri != null)
                    BaseFragment.locationUrl.postValue(new RecipeBookModel(file, paramsDownload.getString("keyProduct")+"", uri));
            }
        }
    }
}
