/*
 * Game view that keeps the launching MainActivity, runs the shared view setup and supplies this
 * package's GameRenderer as its renderer.
 */
package velravan.alexey.jumping_princess.render;

import velravan.alexey.jumping_princess.MainActivity;

import android.annotation.SuppressLint;

@SuppressLint("ViewConstructor")
public class GameView extends app.mesh.GameView {
    MainActivity activity;

    public GameView(MainActivity activity) {
        this.activity = activity;
        setupView();
    }

    @Override
    public void createRenderer() {
        renderer = new GameRenderer();
    }
}
