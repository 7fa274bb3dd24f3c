/*
 * Draws a tiled water surface. It keeps wave settings and up to three fading drops. Each draw
 * snaps a grid of RippleMesh tiles to the camera center and pushes the wave, orbit and drop values
 * into WaterProgram's static fields. It then draws every tile with the current program. addDrop
 * writes drops into a ring of three.
 */
package app.mesh;

public class RippleEmitter {

    public RippleMesh ripple;
    public int columns, rows;

    public float cellSize;
    public float waveSpeed;
    public float waveScale;
    public float rotationPeriod;
    public float radiusX;
    public float radiusY;
    public float orbitPeriod;
    public float dropStrength;
    public float damping;
    public float zOffset;
    int writeIndex;
    final GameRenderer renderer;
    public float[][] dropPositions;

    public RippleEmitter(GameRenderer renderer, int size) {
        super();
        this.renderer = renderer;

        columns = 1;
        rows = 1;
        cellSize = 8;
        waveSpeed = 0.003f;
        waveScale = cellSize / 10;
        rotationPeriod = 300;
        radiusX = cellSize / 2;
        radiusY = waveScale / 2;
        orbitPeriod = 100;
        dropStrength = 0.2f;
        damping = 0.98f;

        dropPositions = new float[][]{{0, 0, 0}, {0, 0, 0}, {0, 0, 0}};
        ripple = new RippleMesh(renderer, size);
        ripple.color = renderer.whiteColor;
    }

    private void drawRipples(float[] position) {
        // The phase falls with time and wraps into (0, 60π]: e.g. a millisecond remainder of
        // 600000 over 300 is 2000, which mod 60π is about 115.0, giving about 73.5. The orbit
        // angle below wraps the same way into (0, 2π].
        WaterProgram.setFonParams((float) (-System.currentTimeMillis() % 1000000000 / rotationPeriod % (Math.PI * 60) + Math.PI * 60), waveSpeed, waveScale);
        WaterProgram.setDropParams(radiusX, radiusY, (float) (-System.currentTimeMillis() % 1000000000 / orbitPeriod % (Math.PI * 2) + Math.PI * 2));

        // Every drawn frame fades each drop by damping, e.g. 0.2 falls to about 0.1 after 35
        // frames at 0.98.
        dropPositions[0][2] *= damping;
        dropPositions[1][2] *= damping;
        dropPositions[2][2] *= damping;
        WaterProgram.setDrop0(dropPositions[0][0], dropPositions[0][1], dropPositions[0][2]);
        WaterProgram.setDrop1(dropPositions[1][0], dropPositions[1][1], dropPositions[1][2]);
        WaterProgram.setDrop2(dropPositions[2][0], dropPositions[2][1], dropPositions[2][2]);

        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                // Integer halving centres the grid: with 3 columns the offsets are -1, 0 and 1
                // cells, and with 1 column the single tile sits at position.
                float drawX = (position[0] + (x - columns / 2) * cellSize);
                float drawY = (position[1] + (y - rows / 2) * cellSize);
                Scene.currentProgram.resetModelMatrix();
                Scene.currentProgram.translate(drawX, drawY, zOffset);
                Scene.currentProgram.scale(cellSize, cellSize, 1);
                Scene.currentProgram.draw(ripple);
            }
        }
    }

    public void addDrop(float x, float y) {
        dropPositions[writeIndex][0] = x;
        dropPositions[writeIndex][1] = y;
        dropPositions[writeIndex][2] = dropStrength;
        // Ring of three: the fourth drop overwrites the first.
        writeIndex = (writeIndex + 1) % 3;
    }

    /**
     * The int casts truncate toward zero, e.g. x 13.7 with cell 8 gives 8, and -13.7 gives -8.
     */
    public void draw(TextureHandle texture) {
        // snap the camera center to the cell grid
        drawAt(texture,
                new float[]{
                        ((int) renderer.centerPosition[0] / (int) cellSize) * (int) cellSize,
                        ((int) renderer.centerPosition[1] / (int) cellSize) * (int) cellSize
                });
    }

    public void drawAt(TextureHandle texture, float[] position) {
        ripple.setTexture(texture.getTextureId());
        drawRipples(position);
    }
}
