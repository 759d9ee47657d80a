/*
 * Holds one untyped target object and offers several unrelated operations, each casting that
 * target to the type it needs: a web view, a map, shared preferences or a swipe-back layout. Which
 * constructor ran decides which methods can work, and a method whose cast does not match the
 * target throws ClassCastException. The int constructor yields either a map or a Properties table
 * loaded from a classpath resource, while the Object constructor accepts any target.
 */
package app.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import resource.IconCache;

import prefs.PrefEntry;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

import util.DialogConstants;
import util.Cleanable;

import arch.Hook;
import arch.ReflectUtil;

public final class AppCompatHelper implements Source, Hook, OnApplyWindowInsetsListener, Cleanable {

    /**
     * Null after the no-argument constructor, so every method that casts and dereferences it
     * throws NullPointerException in that state.
     */
    public Object target;

    public AppCompatHelper() {
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean handleOp(Object obj) {
        // Reads an integer command code from the operation object by reflection, looking for the
        // field under two candidate names. If neither is found, nothing changes.
        Field c = ReflectUtil.findField(obj, "mCmd", "cmd");
        if (c == null) {
            return false;
        }
        // clears the pop animation of the fragment operation
        try {
            c.setAccessible(true);
            int iIntValue = ((Integer) c.get(obj)).intValue();
            // Code 1 zeroes the pop-exit animation and code 3 zeroes the pop-enter one. Other
            // codes leave the object untouched, and every path returns false.
            if (iIntValue == 1) {
                Field c2 = ReflectUtil.findField(obj, "mPopExitAnim", "popExitAnim");
                if (c2 != null) {
                    c2.setAccessible(true);
                    c2.set(obj, 0);
                }
            } else if (iIntValue == 3) {
                Field c3 = ReflectUtil.findField(obj, "mPopEnterAnim", "popEnterAnim");
                if (c3 != null) {
                    c3.setAccessible(true);
                    c3.set(obj, 0);
                }
            }
        } catch (IllegalAccessException iLlegalAccessException) {
            iLlegalAccessException.printStackTrace();
        }
        return false;
    }

    @Override
    public final void handleInsets(View view, Insets insets) {
        // Runs only while the target's boolean e is true.
        if (((QMUIWebView) this.target).e) {
            Context context = ((QMUIWebView) this.target).getContext();
            float fDensity = DialogConstants.DENSITY;
            float f = context.getResources().getDisplayMetrics().density;
            // Each side is divided by the display density; e.g. a top of 48 at density 2.0 becomes
            // 24 plus the value e(f) returns, truncated to int.
            int iE = (int) ((insets.top / f) + ((QMUIWebView) this.target).e(f));
            Rect rect = new Rect((int) ((insets.left / f) + 0), iE, (int) ((insets.right / f) + 0), (int) ((insets.bottom / f) + 0));
            QMUIWebView.b((QMUIWebView) this.target, rect);
        }
    }

    /**
     * Empties the map under this object's monitor, which excludes only other callers that also
     * lock this helper.
     */
    public final void clear() {
        synchronized (this) {
            ((HashMap) this.target).clear();
        }
    }

    public final void removeWithPrefix(SharedPreferences.Editor editor, String str) {
        // Scans the target preferences' current keys but only queues removals on the given editor;
        // nothing is removed until the caller commits or applies that editor.
        for (String str2 : ((SharedPreferences) this.target).getAll().keySet()) {
            if (str2.startsWith(str)) {
                editor.remove(str2);
            }
        }
    }

    // keys are the prefix, a type letter and the entry name
    public final void putEntries(SharedPreferences.Editor editor, String str, HashMap map) {
        PrefEntry prefEntry;
        // Queues removal of every key under the prefix first, so names absent from the map, or
        // stored earlier under another type letter, do not survive the write.
        removeWithPrefix(editor, str);
        if (map.size() > 0) {
            for (String str2 : (Set<String>) map.keySet()) {
                // Null entries are skipped. A name volume holding an Integer under prefix p_
                // becomes key p_ivolume, and primitive and boxed classes share one letter.
                if ((prefEntry = (PrefEntry) map.get(str2)) != null) {
                    Class cls = prefEntry.type;
                    Object obj = prefEntry.value;
                    if (cls == Integer.TYPE || cls == Integer.class) {
                        editor.putInt(str + "i" + str2, ((Integer) obj).intValue());
                    } else if (cls == Boolean.TYPE || cls == Boolean.class) {
                        editor.putBoolean(str + "b" + str2, ((Boolean) obj).booleanValue());
                    } else if (cls == Float.TYPE || cls == Float.class) {
                        editor.putFloat(str + "f" + str2, ((Float) obj).floatValue());
                    } else if (cls == Long.TYPE || cls == Long.class) {
                        editor.putLong(str + "l" + str2, ((Long) obj).longValue());
                    } else if (cls != String.class) {
                        // An unsupported type stops the loop and leaves the earlier puts and all
                        // prefix removals queued on the editor.
                        throw new RuntimeException(String.format("Not support the type: %s", cls.getSimpleName()));
                    } else {
                        editor.putString(str + "s" + str2, (String) obj);
                    }
                }
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // A null e or a zero mask from e.b() clears the view's padding instead of applying insets.
        int iB = ((SwipeBackLayout) this.target).e != null ? ((SwipeBackLayout) this.target).e.b() : 0;
        if (iB != 0) {
            Insets insets = windowInsetsCompat.getInsets(iB);
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
        // The insets are returned unconsumed, so later listeners and child views still receive
        // them.
        return windowInsetsCompat;
    }

    public AppCompatHelper(int i) {
        // Any value other than 5 makes the target an empty HashMap; 5 loads a Properties table
        // from a classpath text resource.
        if (i != 5) {
            this.target = new HashMap<>();
            return;
        }
        this.target = null;
        // The Properties object is stored before loading, so after a logged IO error the target
        // holds whatever entries were loaded, possibly none.
        try {
            Properties properties = new Properties();
            this.target = properties;
            properties.load(new BufferedInputStream(IconCache.class.getResourceAsStream("/pinyindb/unicode_to_hanyu_pinyin.txt")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    public AppCompatHelper(Object obj) {
        // Wraps any object; the methods later called must match its type.
        this.target = obj;
    }
}
