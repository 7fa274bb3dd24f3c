/*
 * Builds a modal settings overlay: a dimmed full-screen root that swallows touches, a square
 * background panel centered on screen, a scroll area with a vertical content list, and a close
 * button. show() builds these in order and joins the layer list; addVolumeControl and
 * addVersionLabel then fill content and the panel; hide() detaches and empties the root and leaves
 * the layer list. Sizes are fractions of size and side, which are equal.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import app.ads.AdHelper;
import app.ads.BackListener;
import app.ads.DrawableRes;
import app.ads.StringRes;
import app.bitmap.BitmapLoader;

public class MenuOverlay implements BackListener {

    public FrameLayout root;
    protected LinearLayout content;
    private FrameLayout panel;
    private int backgroundColor = Color.parseColor("#dd000000");

    /**
     * The square's edge is the shorter screen edge, and the offsets center it: on a 1280 × 720
     * screen, size is 720, topOffset 0 and leftOffset 280.
     */
    protected int size = Math.min(AdHelper.getScreenHeight(),
            AdHelper.getScreenWidth());
    protected int side = size;
    private int topOffset = (AdHelper.getScreenHeight() - side) / 2;
    private int leftOffset = (AdHelper.getScreenWidth() - size) / 2;

    @SuppressLint("RtlHardcoded")
    private void buildBackground() {
        panel = new FrameLayout(AdHelper.getActivity());
        FrameLayout.LayoutParams plp = new FrameLayout.LayoutParams(size, side);
        plp.gravity = Gravity.LEFT | Gravity.TOP;
        plp.topMargin = topOffset;
        plp.leftMargin = leftOffset;
        root.addView(panel, plp);
        ImageView background = new ImageView(AdHelper.getActivity());
        // The bitmap is decoded at no more than 512 per side and stretched by FIT_XY to fill the
        // panel.
        background.setImageBitmap(BitmapLoader.loadResourceBitmap(
                AdHelper.getActivity(), DrawableRes.rates_fon,
                Math.min(512, size),
                Math.min(512, side), 0));
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        panel.addView(background);

    }

    @SuppressLint("RtlHardcoded")
    private void buildScrollPanel() {
        ScrollView scrollView = new ScrollView(AdHelper.getActivity());
        scrollView.setBackgroundResource(DrawableRes.frame1);
        scrollView.setPadding((int) (size * 0.02f), (int) (side * 0.02f),
                (int) (size * 0.02f), (int) (side * 0.02f));

        // The scroll area is 90% × 70% of the panel, 5% in from the left and 15% down, leaving a
        // top strip for the version label and a bottom strip for CloseButton, which starts at 84%.
        // For side 720: 648 × 504 at left 36, top 108.
        FrameLayout.LayoutParams plp = new FrameLayout.LayoutParams((int) (size * 0.9f),
                (int) (side * 0.7f));
        plp.gravity = Gravity.LEFT | Gravity.TOP;
        plp.topMargin = (int) (side * 0.15f);
        plp.leftMargin = (int) (size * 0.05f);
        panel.addView(scrollView, plp);

        content = new LinearLayout(AdHelper.getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);

        CloseButton closeButton = new CloseButton(this);
        panel.addView(closeButton.view, closeButton.params);
    }


    private void buildRoot(){
        root = new FrameLayout(AdHelper.getActivity());
        root.setBackgroundColor(backgroundColor);
        // Touches that reach the root are consumed, so views behind the overlay do not receive
        // them.
        root.setOnTouchListener(new ConsumeTouchListener(this));
    }

    @Override
    public void onBack() {
        hide();
    }

    @Override
    public void hide() {
        ViewGroup parent = (ViewGroup)root.getParent();
        // Without a parent, only the layer list entry is removed.
        if (parent != null){
            parent.removeView(root);
            root.removeAllViews();
        }
        AdHelper.getLayers().remove(this);
    }

    public void show(){
        // Order matters: buildBackground adds panel to root, and buildScrollPanel adds to panel.
        buildRoot();
        buildBackground();

        buildScrollPanel();
        AdHelper.getLayers().add(this);
    }

    @SuppressLint("RtlHardcoded")
    public void addVolumeControl(){
        FrameLayout volumePanel = new FrameLayout(AdHelper.getActivity());
        volumePanel.setBackgroundResource(DrawableRes.strings_fon);
        // The row is one sixth of the panel side tall and as wide as content.
        content.addView(volumePanel, ViewGroup.LayoutParams.MATCH_PARENT, side / 6);
        SeekBar seekBar = new SeekBar(AdHelper.getActivity());
        seekBar.setMax(100);
        // Volume maps onto the 0–100 bar, so 0.35 becomes 35; VolumeListener maps changes back.
        seekBar.setProgress(
                (int)(AdHelper.getSoundManager().getVolume() * 100));
        seekBar.setOnSeekBarChangeListener(new VolumeListener(this));
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(size / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // The bar starts where the label, size/3 wide, ends.
        lp.leftMargin = size / 3;
        volumePanel.addView(seekBar, lp);
        LabelView volumeLabel = new LabelView(AdHelper.getActivity());
        volumeLabel.setText(StringRes.volume);
        volumeLabel.setTextColor(Color.WHITE);
        volumeLabel.setGravity(Gravity.CENTER);
        volumeLabel.setPadding(0, 3, 0, 3);
        volumePanel.addView(volumeLabel, size / 3, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @SuppressLint("RtlHardcoded")
    public void addVersionLabel() {
        BlurTextView versionLabel = new BlurTextView(AdHelper.getActivity());
        versionLabel.setTextColor(Color.YELLOW);
        String versionText = "";
        try {
            // The text is the localized version label, a colon and the installed versionName; if
            // the package lookup fails, the label text stays empty.
            versionText = AdHelper.getActivity().getString(StringRes.version)
                    + ":  " + AdHelper.getActivity().getApplicationContext().
                    getPackageManager().getPackageInfo(
                            AdHelper.getActivity().getApplicationContext().
                                    getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionLabel.setText(versionText);
        versionLabel.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams plp = new FrameLayout.LayoutParams(
                (int)(size * 0.5f), (int)(side * 0.12f));
        plp.gravity = Gravity.LEFT | Gravity.TOP;
        plp.topMargin = 0;
        // Half the panel wide and centered, in the 12% strip at the panel's top, above the scroll
        // area.
        plp.leftMargin = (int)(size * 0.25f);
        panel.addView(versionLabel, plp);
    }
}
