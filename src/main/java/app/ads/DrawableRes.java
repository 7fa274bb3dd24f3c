/*
 * Gives the framework code fixed names for the app's drawable resource ids, each copied from the
 * generated R.drawable class, so classes in app.ads can refer to the art without naming the app
 * package's R.
 */
package app.ads;

import velravan.alexey.jumping_princess.R;

/**
 * The drawables the framework code uses, by name.
 */
public final class DrawableRes {
    /**
     * Each value is an integer resource id, not pixel data; callers pass such ids to
     * resource-loading code such as BitmapLoader.loadResourceBitmap, as BaseButton does with its
     * background and decoration ids.
     */
    public static final int bronze = R.drawable.bronze;
    public static final int button_0_decor = R.drawable.button_0_decor;
    public static final int button_0_fon = R.drawable.button_0_fon;
    public static final int button_1_decor = R.drawable.button_1_decor;
    public static final int button_1_fon = R.drawable.button_1_fon;
    public static final int enot = R.drawable.enot;
    public static final int frame1 = R.drawable.frame1;
    public static final int frame2 = R.drawable.frame2;
    public static final int gold = R.drawable.gold;
    public static final int levels_separator = R.drawable.levels_separator;
    public static final int rates_fon = R.drawable.rates_fon;
    public static final int settings = R.drawable.settings;
    public static final int silver = R.drawable.silver;
    public static final int strings_fon = R.drawable.strings_fon;
    public static final int zamok = R.drawable.zamok;
}
