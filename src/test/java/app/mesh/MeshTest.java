/*
 * Builds the five tables for a mesh named m in an in-memory database and loads it. It checks the
 * decoded vertex, texture and normal buffers, then checks that an absent mesh name gives null.
 */
package app.mesh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.FloatBuffer;

/**
 * A mesh decoded from the rows of a mesh database: faces pick (vertex, texcoord, normal) per corner.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshTest {

    @Test
    public void meshFromRows() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The nine columns are three corners of zero-based indexes, (1,0,1), (0,1,0) and (2,1,1),
        // so the first corner takes vertex row 1, texcoord row 0 and normal row 1.
        db.execSQL("create table m_f (a, b, c, d, e, f, g, h, i)");
        db.execSQL("insert into m_f values (1, 0, 1, 0, 1, 0, 2, 1, 1)");
        db.execSQL("create table m_v (x, y, z)");
        db.execSQL("insert into m_v values (1, 2, 3), (100, -200, 300), (7, 8, 9)");
        db.execSQL("create table m_n (x, y, z)");
        // The value 32767 decodes to 1, so (32767, 0, 0) becomes the normal (1, 0, 0).
        db.execSQL("insert into m_n values (0, 0, 32767), (32767, 0, 0)");
        db.execSQL("create table m_t (u, v)");
        db.execSQL("insert into m_t values (0, 32767), (32767, 0)");
        db.execSQL("create table m (scale, offset)");
        // Each coordinate is scaled, then offset: 100*0.5+2 = 52 and -200*0.5+2 = -98, giving the
        // first corner (52, -98, 152).
        db.execSQL("insert into m values (0.5, 2)");

        Mesh mesh = MeshLoader.loadMesh(db, "m");
        mesh.load();
        assertEquals(3, mesh.vertices.capacity() / 3);
        assertArrayEquals(new float[]{52, -98, 152, 2.5f, 3, 3.5f, 5.5f, 6, 6.5f}, values(mesh.vertices), 1e-5f);
        assertArrayEquals(new float[]{0, 1, 1, 0, 1, 0}, values(mesh.texCoords), 0);
        assertArrayEquals(new float[]{1, 0, 0, 0, 0, 1, 1, 0, 0}, values(mesh.normals), 0);

        assertNull(MeshLoader.loadMesh(db, "missing"));
        db.close();
    }

    static float[] values(FloatBuffer buffer) {
        float[] values = new float[buffer.capacity()];
        // Reads through a duplicate, so the mesh buffer's own position is left untouched.
        buffer.duplicate().get(values);
        return values;
    }
}
