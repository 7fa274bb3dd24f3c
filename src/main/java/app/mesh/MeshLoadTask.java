/*
 * Loads the frames of one AnimatedMesh from a database opened by mesh name, then transforms them
 * and marks the mesh loaded. Frames are read either as a numbered run from startFrame or as a
 * single mesh at the bare path. Whatever happens, the finally block clears the loading state,
 * closes the database and drops the task from MeshLoader.pendingTasks. Once GameRenderer reports
 * it is loaded, it also removes the wait indicator and updates the camera.
 */
package app.mesh;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.ads.AdHelper;

import java.util.concurrent.Callable;

final class MeshLoadTask implements Callable<String> {
    final AnimatedMesh mesh;

    MeshLoadTask(AnimatedMesh mesh) {
        this.mesh = mesh;
    }

    public String call() {

        // Locking the shared executor object lets only one task load at a time.
        synchronized (MeshLoader.executor) {

            SQLiteDatabase db = null;
            SQLiteOpenHelper dbHelper = null;

            try {

                dbHelper = MeshLoader.openDatabase(mesh.name);
                db = dbHelper.getReadableDatabase();

                if (mesh.startFrame >= 0) {
                    // Numbered frames are read until the first missing one
                    int i = mesh.startFrame;
                    while (true) {
                        // Example: with path "run" and startFrame 1, this reads "run1", "run2" and
                        // so on, stopping at the first name that gives null.
                        Mesh mesh = MeshLoader.loadMesh(db, this.mesh.path + i);
                        if (mesh != null) {
                            this.mesh.frames.add(mesh);
                        } else
                            break;

                        i++;
                    }
                } else {
                    Mesh mesh = MeshLoader.loadMesh(db, this.mesh.path);
                    if (mesh != null)
                        this.mesh.frames.add(mesh);
                }

                // The transform runs once over all frames after they are read. loaded is set only
                // if nothing threw, so after a failure it stays false and startLoad can try again.
                GameRenderer.applyTransformAll(this.mesh.frames, mesh.scale, mesh.color, null, mesh.translation, mesh.mirror);
                Log.d("Loading", "mesh:  " + mesh.path + " loaded.   " + mesh.frames.size() + "frames");
                mesh.loaded = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mesh.loading = false;
                mesh.loadFuture = null;
                if (db != null)
                    db.close();
                if (dbHelper != null)
                    dbHelper.close();
                MeshLoader.pendingTasks.remove(this);

                if (GameRenderer.isLoaded()) {
                    try {

                        Log.d("Loading", "GameRendererASD.isLoaded()");
                        // The last load removes the loading overlay if the surface came first.
                        AdHelper.getGameView().renderer.removeWaitIndicator();
                        AdHelper.getCurrentLevel().updateCamera();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            return null;
        }
    }
}
