/*
 * Loads mesh data from SQLite databases shipped as assets. openDatabase copies an asset database
 * into the app's databases folder once per process and returns a helper for it. loadMesh reads one
 * mesh's faces, vertices, normals, texture coordinates and parameters from tables named after the
 * mesh. Both lock on the executor, so copies and reads never overlap. submitTask runs a
 * MeshLoadTask on a cached thread pool and lists it in pendingTasks, which GameRenderer.isLoaded
 * checks.
 */
package app.mesh;

import app.ads.AdHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MeshLoader {
    /**
     * Asset names already copied in this process; a name found here is not copied again.
     */
    static ArrayList openedDatabases = new ArrayList();
    final static ExecutorService executor = Executors.newCachedThreadPool();
    public static List pendingTasks = Collections.synchronizedList(new ArrayList());

    /**
     * Returns null when the face table is missing or has no rows; in the second case the face
     * cursor is closed first.
     */
    public static Mesh loadMesh(SQLiteDatabase db, String name) {
        Mesh mesh = new Mesh();
        final Cursor cursor_faces;
        synchronized (executor) {
            try {
                cursor_faces = db.query(name + "_f", null, null, null, null, null, null);
            } catch (SQLiteException e) {
                return null;
            }
            if (cursor_faces.moveToFirst()) {
                do {
                    MeshFace face = new MeshFace(mesh);
                    face.indices = new short[9];
                    // Each face row supplies its first nine columns as shorts.
                    for (int i = 0; i < 9; i++) face.indices[i] = cursor_faces.getShort(i);
                    mesh.faces.add(face);
                } while (cursor_faces.moveToNext());
            }
            if (mesh.faces.isEmpty()) {
                cursor_faces.close();
                return null;
            }
            // Vertices, normals and texture coordinates all go into one attributes list in that
            // order, told apart by type 0, 1 and 2.
            final Cursor cursor_v = db.query(name + "_v", null, null, null, null, null, null);
            if (cursor_v.moveToFirst()) {
                do {
                    MeshAttribute attr = new MeshAttribute(mesh);
                    attr.values = new short[3];
                    attr.type = 0;
                    for (int i = 0; i < 3; i++) attr.values[i] = cursor_v.getShort(i);
                    mesh.attributes.add(attr);
                } while (cursor_v.moveToNext());
            }
            final Cursor cursor_n = db.query(name + "_n", null, null, null, null, null, null);
            if (cursor_n.moveToFirst()) {
                do {
                    MeshAttribute attr = new MeshAttribute(mesh);
                    attr.values = new short[3];
                    attr.type = 1;
                    for (int i = 0; i < 3; i++) attr.values[i] = cursor_n.getShort(i);
                    mesh.attributes.add(attr);
                } while (cursor_n.moveToNext());
            }
            final Cursor cursor_t = db.query(name + "_t", null, null, null, null, null, null);
            if (cursor_t.moveToFirst()) {
                do {
                    MeshAttribute attr = new MeshAttribute(mesh);
                    attr.values = new short[2];
                    attr.type = 2;
                    for (int i = 0; i < 2; i++) attr.values[i] = cursor_t.getShort(i);
                    mesh.attributes.add(attr);
                } while (cursor_t.moveToNext());
            }

            Cursor cursor_p = null;
            try {
                // The parameter table is optional. If it is absent, the exception is logged and
                // containersScale and containersOffset keep their prior values.
                cursor_p = db.query(name, null, null, null, null, null, null);
                if (cursor_p.moveToFirst()) {
                    mesh.containersScale = cursor_p.getFloat(0);
                    mesh.containersOffset = cursor_p.getFloat(1);
                    Log.d("TMP", "mesh.containersScale=" + mesh.containersScale);
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

            cursor_faces.close();
            cursor_v.close();
            cursor_n.close();
            cursor_t.close();
            if (cursor_p != null) cursor_p.close();
            return mesh;
        }
    }

    public static SQLiteOpenHelper openDatabase(String assetDb) {
        synchronized (executor) {
            String destPath;
            // From API 17 the path comes from the application's data directory; earlier versions
            // build it from the package name.
            if(android.os.Build.VERSION.SDK_INT>=17)
                destPath = AdHelper.getActivity().getApplicationInfo().dataDir+"/databases/";
            else
                destPath = "/data/data/"+AdHelper.getActivity().getPackageName()+"/databases/";
            File f = new File(destPath);
            if (!f.exists()) {
                f.mkdir();
            }
            try {
                File file = new File(destPath + assetDb);
                // On the first open in this process, any file left from an earlier run is deleted
                // and replaced by the asset, so the copy matches the shipped asset.
                if (!openedDatabases.contains(assetDb)) {//copy db
                    if (file.exists())
                        file.delete();
                    Log.v("MeshLoader", "File Not Exist");
                    file.createNewFile();
                    try (InputStream is = AdHelper.getActivity().getAssets().open(assetDb);
                         OutputStream os = new FileOutputStream(file)) {
                        // Copies in 1 KB chunks until read returns no more bytes.
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = is.read(buffer)) > 0)  os.write(buffer, 0, read);
                    }
                    // Recorded only after a full copy, so if copying throws, the next call tries
                    // again.
                    openedDatabases.add(assetDb);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                Log.v("TAG", "ioexeption");
                e.printStackTrace();
            }
            // Returned even when the copy failed; the helper opens the file only when a database
            // is requested from it.
            return new MeshDbHelper(AdHelper.getActivity(), assetDb);
        }
    }

    public static Future submitTask(AnimatedMesh mesh) {
        MeshLoadTask task = new MeshLoadTask(mesh);
        // Listed before submission, so isLoaded already sees the task as pending before it starts
        // running.
        MeshLoader.pendingTasks.add(task);
        return executor.submit(task);
    }
}
