/*
 * Reads a raw Android resource into one string, ending each line with '\n', or returns null if
 * reading fails.
 */
package app.mesh;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourceReader {
    public static String readRawResource(Context context, int resId) {
        InputStream stream = context.getResources().openRawResource(resId);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        String readLine = null;
        // Try-with-resources closes the reader, and with it the resource stream, whether reading
        // ends normally or throws.
        try (bufferedReader) {
            while (true) {
                readLine = bufferedReader.readLine();
                if (readLine == null)
                    break;
                sb.append(readLine);
                sb.append('\n');
            }
            // readLine is reused to hold the result, so after a full read it carries the joined
            // text instead of null.
            readLine = sb.toString();
        } catch (IOException e) {
            readLine = null;
        }
        return readLine;
    }
}
