/*
 * Reads an app-private text file into a list of non-empty lines, and downloads a named file from a
 * settings server into the app's files directory, optionally running a task on the UI thread
 * afterwards. The server base comes from the "settingsUrl" preference read through Prefs, with a
 * built-in default, and the file name is appended to it directly, so the base needs a trailing
 * slash. downloadThen runs the download on the calling thread, blocking it until the transfer ends
 * or fails, and only then posts the task.
 */
package app.bitmap;

import android.app.Activity;
import android.util.Log;

import app.ads.AdHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class FileHelper {

    /**
     * Returns the lines in file order. On any I/O error, including a missing file, it prints the
     * stack trace and returns the lines read so far, possibly none.
     */
    public static ArrayList readLines(String fileName, Activity activity) {
        ArrayList lines = new ArrayList();
        try (BufferedReader buff = new BufferedReader(new InputStreamReader(activity.openFileInput(fileName)))) {
            String line;
            while ((line = buff.readLine()) != null) {
                // Empty lines are dropped, so a list index need not match the line's position in
                // the file.
                if (line.equalsIgnoreCase("") || line.length() == 0) {
                    continue;
                }
                lines.add(line);
            }
            Log.i("FileHelper",fileName + " read success. ");
        } catch (IOException io) {
            io.printStackTrace();
        }
        return lines;
    }

    public static void download(String name) {
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        Log.d("FileHelper", "file " + name + "  -start dawnload");
        long timer = System.currentTimeMillis();
        try {
            // The settings server's address is a setting, the given one by default.
            String base = Prefs.getString("settingsUrl", AdHelper.getActivity());
            URL url = new URL((base != null ? base : "http://settings-host.example/ad_settings/") + name);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            input = connection.getInputStream();
            // Writes under the same name in the files directory, replacing any earlier copy; a
            // failure mid-transfer leaves a partial file behind.
            output = new FileOutputStream(new File(AdHelper.getActivity().getFilesDir() + "/" + name));
            byte[] buffer = new byte[8];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            Log.d("FileHelper", "file " + name + "  -dawnloaded. time=" + (System.currentTimeMillis() - timer));
        } catch (MalformedURLException e) {
            Log.e("FileHelper", "malformed url error", e);
        } catch (IOException e) {
            Log.e("FileHelper", "io error", e);
        } catch (SecurityException e) {
            Log.e("FileHelper", "security error", e);
        } finally {
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (IOException ignore) {
            }
            if (connection != null) connection.disconnect();
        }
    }


    /**
     * Download file and run a task.
     */
    public static void downloadThen(final String name, final Runnable toRun) {
        download(name);
        // Posted even when the download failed, since download only logs its errors; the task has
        // to check the file itself.
        AdHelper.getActivity().runOnUiThread(toRun);
    }
}
