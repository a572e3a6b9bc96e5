/*
 * Finds every generated binding class in this package by listing class files on the test
 * classpath. It then calls each class's static inflate under a context themed with AppTheme. A
 * failure in any class, including a bad view cast inside the binding, is added to a list instead
 * of being thrown, so one run reports every broken layout. The test fails when that list is
 * non-empty or when no binding class was found.
 */
package com.miberio.online.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miberio.online.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

/**
 * Every binding class inflates its layout under the app theme: each id it looks up is there with
 * the view type it casts to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        TreeSet<String> names = new TreeSet<>();
        String pkg = BindingInflateTest.class.getPackage().getName();
        // Returns every classpath root that holds this package path, such as separate main and
        // test class folders.
        Enumeration<URL> dirs = getClass().getClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only file: URLs can be listed as folders; any other protocol gives null and that
            // root is skipped.
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            for (File f : files == null ? new File[0] : files) {
                String n = f.getName();
                // Names with "$" are nested classes and are skipped. The TreeSet removes
                // duplicates across roots and sorts the names, so failures come out in a fixed
                // order.
                if (n.endsWith("Binding.class") && !n.contains("$")) {
                    // For example, "ItemBinding.class" becomes pkg + ".ItemBinding".
                    names.add(pkg + "." + n.substring(0, n.length() - ".class".length()));
                }
            }
        }
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> c = Class.forName(name);
                // Each binding gets a new parent. With attachToRoot false, the parent only
                // supplies layout params and keeps no earlier children.
                FrameLayout parent = new FrameLayout(context);
                Object binding;
                try {
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = m.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    // a <merge> layout: inflates straight into the parent
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = m.invoke(null, inflater, parent);
                }
                if (binding == null) {
                    failures.add(name + ": null");
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate threw; the cause is reported, such as a cast
                // error from a mismatched view type.
                failures.add(name + ": " + e.getCause());
            } catch (Throwable e) {
                // Catches Throwable so failures before or around the call are also recorded per
                // class, such as a missing two-argument inflate or a class that fails to load.
                failures.add(name + ": " + e);
            }
        }
        // Stops a run that scanned nothing from passing with an empty failure list.
        assertTrue("no binding classes found", names.size() > 0);
        assertTrue(failures.size() + " of " + names.size() + " failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
