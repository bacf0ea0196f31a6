/*
 * Robolectric tests check that the packaged resources match the generated R class: the manifest
 * label and launcher icon, every declared id's type and entry name, the splash theme's colours,
 * and the dev server address. Each test reads only through the shared application Context and its
 * Resources, so test order does not matter.
 */
package com.belrolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void labelAndIconComeFromTheManifest() throws Exception {
    PackageManager pm = context.getPackageManager();
    ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), 0);
    assertEquals(res.getString(R.string.app_name), pm.getApplicationLabel(app).toString());
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertNotNull(context.getDrawable(app.icon));
  }

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // The null receiver works because every R field is a static int.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Dots in entry names become underscores in R field names, so "Theme.App.SplashScreen"
        // maps to Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        if (type == R.drawable.class || type == R.mipmap.class) {
          assertNotNull(field.getName(), context.getDrawable(id));
        } else if (type == R.raw.class) {
          // Opening and closing the stream proves each raw resource can be read.
          res.openRawResource(id).close();
        }
      }
    }
  }

  @Test
  public void splashThemeTakesItsColours() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray a = theme.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowSplashScreenBackground});
    // The 0 default means an unset attribute fails here unless the expected colour is itself 0.
    assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(0, 0));
    assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(1, 0));
    a.recycle();
  }

  @Test
  public void devServerIsThisMachine() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }
}
