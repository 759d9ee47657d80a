/*
 * Builds, but does not show, a permission explanation dialog on top of a QMUI base dialog. The
 * single factory inflates a layout and requires four text views. It hides and clears the secondary
 * title and body, then fills the primary pair from its two string arguments. Next it sets the
 * window background and dim, the skin manager, the content view, outside-touch cancelling, and the
 * window's layout attributes. Showing and dismissing the returned dialog is left to the caller.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.filecache.ViewUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.whymkj.swapout.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionExplainDialogKt {
    /**
     * str becomes the title and str2 the body. Neither is checked for null; only context is
     * checked.
     */
    public static QMUIBaseDialog createPermissionExplainDialog(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        QMUIBaseDialog qMUIBaseDialog = new QMUIBaseDialog(context, R.style.QMUI_Dialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_permission_explain, (ViewGroup) null, false);
        // i is advanced before each lookup, so the exception at the end names the first missing
        // view.
        int i = R.id.content;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.content);
        if (textView != null) {
            i = R.id.content2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.content2);
            if (textView2 != null) {
                i = R.id.title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (textView3 != null) {
                    i = R.id.title2;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title2);
                    if (textView4 != null) {
                        // The second title/body pair is hidden and emptied, so only the primary
                        // pair displays.
                        ViewUtils.setVisibleIf(textView4, false);
                        ViewUtils.setVisibleIf(textView2, false);
                        textView4.setText("");
                        textView2.setText("");
                        textView3.setText(str);
                        textView.setText(str2);
                        // getWindow() is null-checked at each use. Each window tweak is skipped
                        // when no window exists.
                        Window window = qMUIBaseDialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(context.getColor(17170445)));
                        }
                        Window window2 = qMUIBaseDialog.getWindow();
                        if (window2 != null) {
                            // A dim amount of 0 leaves the content behind the dialog undarkened.
                            window2.setDimAmount(0.0f);
                        }
                        // setSkinManager detaches any previous manager and attaches the new one at
                        // once only if the dialog is already showing.
                        qMUIBaseDialog.setSkinManager(QMUISkinManager.defaultInstance(context));
                        // The layout root must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        qMUIBaseDialog.setContentView((FrameLayout) inflate);
                        qMUIBaseDialog.setCanceledOnTouchOutside(true);
                        qMUIBaseDialog.setCanceledOnTouchOutside(true);
                        Window window3 = qMUIBaseDialog.getWindow();
                        if (window3 != null) {
                            // The attributes are edited in place and then passed back through
                            // setAttributes, which makes the window apply them.
                            WindowManager.LayoutParams attributes = window3.getAttributes();
                            if (attributes != null) {
                                attributes.gravity = 48;
                                float f = QMUIDisplayHelper.getDensity(context);
                                // The width comes from the current display metrics in pixels, so
                                // the dialog spans the full screen width at creation time.
                                attributes.width = context.getResources().getDisplayMetrics().widthPixels;
                                // Sets the window's enter and exit animation style.
                                attributes.windowAnimations = R.style.PermissionExplainDialog;
                                Window window4 = qMUIBaseDialog.getWindow();
                                if (window4 != null) {
                                    window4.setAttributes(attributes);
                                }
                            }
                        }
                        return qMUIBaseDialog;
                    }
                }
            }
        }
        // Reached only when one of the four lookups fails. The message carries the resource name
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
