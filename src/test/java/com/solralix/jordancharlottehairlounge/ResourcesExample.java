/*
 * Prints a sample of the app's resources from one Robolectric test that makes no assertions. It
 * shows the application label, a string, a colour, an integer, a colour read back through
 * AppTheme, the splash drawable's class and size, and the byte count of a raw font resource.
 */
package com.solralix.jordancharlottehairlounge;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import java.io.IOException;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's code looking its resources up through R, with Robolectric as the host. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesExample {
  @Test
  public void run() throws IOException {
    Context context = RuntimeEnvironment.getApplication();
    Resources resources = context.getResources();
    // The label comes from the package manager, which reads it from the application info and does
    // not look up a string id directly.
    System.out.println("label: " + context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    System.out.println("splash resize mode: " + resources.getString(R.string.expo_splash_screen_resize_mode));
    // %08x prints the ARGB int as eight hex digits, so an opaque colour starts with ff; the null
    // theme reads the plain colour value.
    System.out.printf("colorPrimary: #%08x%n", resources.getColor(R.color.colorPrimary, null));
    System.out.println("dev server port: " + resources.getInteger(R.integer.react_native_dev_server_port));

    Resources.Theme theme = resources.newTheme();
    theme.applyStyle(R.style.AppTheme, true);
    // Index 0 of the TypedArray matches the single requested attribute, and 0 is returned if
    // AppTheme leaves it unset; recycle must follow the read.
    TypedArray attributes = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
    System.out.printf("AppTheme android:colorPrimary: #%08x%n", attributes.getColor(0, 0));
    attributes.recycle();

    Drawable splash = context.getDrawable(R.drawable.splashscreen);
    System.out.println("splashscreen: " + splash.getClass().getSimpleName()
        + " " + splash.getIntrinsicWidth() + "x" + splash.getIntrinsicHeight());
    // available() reports bytes readable without blocking, which need not equal the file's size.
    try (InputStream font = resources.openRawResource(R.raw.assets_fonts_poppinsregular)) {
      System.out.println("assets_fonts_poppinsregular: opened, " + font.available() + " bytes");
    }
  }
}
