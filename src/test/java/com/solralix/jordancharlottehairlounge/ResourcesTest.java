/*
 * Checks through Robolectric that the generated R ids match the packaged app resources. It covers
 * the manifest's label, icon and theme, the name behind every id, fixed string, colour and integer
 * values, the values that themes resolve for chosen attributes, and whether every drawable, mipmap
 * and raw resource loads. Each test reads only the shared context and resources fields, so no test
 * depends on another having run first.
 */
package com.solralix.jordancharlottehairlounge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * JUnit builds a new instance for each test, so these fields are read after Robolectric has set
   * up that test's application.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void appLoadsWithItsLabelIconAndTheme() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    // Ties labelRes to the displayed label: the package manager's label must equal the app_name
    // string itself.
    assertEquals(resources.getString(R.string.app_name), context.getPackageManager().getApplicationLabel(info));
  }

  @Test
  public void everyIdNamesItsResource() throws IllegalAccessException {
    int count = 0;
    // Each nested class of R, such as string or style, holds static int fields whose values are
    // resource ids.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Style names contain dots that R fields flatten to underscores, so the field
        // Theme_App_SplashScreen must resolve to the name style/Theme.App.SplashScreen.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + name,
            resources.getResourceName(field.getInt(null)));
        count++;
      }
    }
    // The exact total of 334 makes this test fail whenever a resource is added or removed, until
    // the number is updated.
    assertEquals(334, count);
  }

  @Test
  public void strings() {
    assertTrue(resources.getString(R.string.app_name).length() > 0);
    assertEquals("1.0.0", resources.getString(R.string.expo_runtime_version));
    assertEquals("contain", resources.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", resources.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertTrue(resources.getString(R.string.facebook_client_token).length() > 0);
    // The scheme must be "fb" followed by the app id string; for example, an id of 123 requires
    // fb123.
    assertEquals("fb" + resources.getString(R.string.facebook_app_id),
        resources.getString(R.string.fb_login_protocol_scheme));
  }

  @Test
  public void colours() {
    // Colours are compared as ARGB ints, so the alpha byte must match as well as the colour.
    assertEquals(0xff023c69, resources.getColor(R.color.colorPrimary, null));
    assertEquals(0xffffffff, resources.getColor(R.color.colorPrimaryDark, null));
    assertEquals(0xffffffff, resources.getColor(R.color.iconBackground, null));
    assertEquals(0xffffffff, resources.getColor(R.color.splashscreen_background, null));
  }

  @Test
  public void devServerPort() {
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void themesAndStyles() {
    Resources.Theme theme = resources.newTheme();
    theme.applyStyle(R.style.AppTheme, true);
    TypedArray colours = theme.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark});
    // The theme's attributes must resolve to the same ints as the colour resources, so AppTheme
    // must point at these colours.
    assertEquals(resources.getColor(R.color.colorPrimary, null), colours.getColor(0, 0));
    assertEquals(resources.getColor(R.color.colorPrimaryDark, null), colours.getColor(1, 0));
    colours.recycle();

    Resources.Theme splash = resources.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray window = splash.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    // getResourceId returns the drawable id that windowBackground references, or 0 if the splash
    // theme leaves it unset.
    assertEquals(R.drawable.splashscreen, window.getResourceId(0, 0));
    window.recycle();

    Resources.Theme editText = resources.newTheme();
    editText.applyStyle(R.style.ResetEditText, true);
    TypedArray clickable = editText.obtainStyledAttributes(new int[] {android.R.attr.clickable});
    // The default is false, so the test passes only if ResetEditText itself sets clickable to
    // true.
    assertTrue(clickable.getBoolean(0, false));
    clickable.recycle();
  }

  @Test
  public void everyDrawableAndMipmapLoads() throws IllegalAccessException {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      for (Field field : type.getDeclaredFields()) {
        // The field name is the failure message, which names the drawable or mipmap that did not
        // load.
        assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
      }
    }
  }

  @Test
  public void everyRawFontOpens() throws Exception {
    for (Field field : R.raw.class.getDeclaredFields()) {
      // Try-with-resources closes each font stream before the next one opens.
      try (InputStream font = resources.openRawResource(field.getInt(null))) {
        assertNotNull(field.getName(), font);
      }
    }
  }
}
