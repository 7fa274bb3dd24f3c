/*
 * Callback that styles a TextView for a given width and height.
 */
package app.menu;

import android.widget.TextView;

public interface StyleSetter {
    void apply(TextView text, float w, float h);
}
