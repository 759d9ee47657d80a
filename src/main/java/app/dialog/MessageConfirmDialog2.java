/*
 * Builds a confirm dialog from a fixed layout and fills in its text only when it is shown. The
 * constructor inflates the layout, requires five child views, stores four of them in a binding,
 * and attaches debounced listeners to the confirm and cancel buttons. Callers set the mutable
 * title and content fields before show(), because show() copies them into the views through
 * bindContent(). Changing a field while the dialog is visible has no effect until show() runs
 * again.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.databinding.DialogMessageConfirm2Binding;
import com.whymkj.swapout.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.filecache.ViewUtils;

public final class MessageConfirmDialog2 extends Dialog {

    /**
     * Stored as given with no null check. Only context is checked in the constructor, and the same
     * holds for confirmCallback.
     */
    public final Function0 cancelCallback;

    public final Function0 confirmCallback;

    public final DialogMessageConfirm2Binding binding;

    /**
     * Read only in bindContent(). A null or empty value hides the content view on the next show().
     */
    public CharSequence content;

    /**
     * Read only in bindContent(). A null or empty value hides the title view on the next show().
     */
    public CharSequence title;

    /**
     * Fixed in the constructor, so every instance gets the same two labels. They are written to
     * the buttons on each show().
     */
    public final String confirmLabel;

    public final String cancelLabel;

    public MessageConfirmDialog2(Context context, Function0 confirm, Function0 cancel) {
        super(context, R.style.MessageDialogStyle2);
        Intrinsics.checkNotNullParameter(context, "context");
        this.confirmCallback = confirm;
        this.cancelCallback = cancel;
        this.confirmLabel = "确定";
        this.cancelLabel = "取消";

        // Inflated without a parent, so setContentView below supplies the root's layout params.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_message_confirm2, null, false);
        // i always holds the ID about to be looked up, so the exception at the end names the first
        // view that is missing.
        int i = R.id.btn_cancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
        if (appCompatButton != null) {
            i = R.id.btn_sure;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_sure);
            if (appCompatButton2 != null) {
                i = R.id.content;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.content);
                if (appCompatTextView != null) {
                    i = R.id.privacy_container;
                    // This view is required to exist but is not passed into the binding.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.privacy_container);
                    if (constraintLayout != null) {
                        i = R.id.title;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (appCompatTextView2 != null) {
                            DialogMessageConfirm2Binding binding = new DialogMessageConfirm2Binding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, appCompatTextView, appCompatTextView2);
                            this.binding = binding;
                            setContentView((ConstraintLayout) inflate, new ViewGroup.LayoutParams(-1, -1));
                            // The confirm button's listener is built with tag 0 and the cancel
                            // button's with tag 1. Both wrap this dialog.
                            ViewUtils.setDebouncedClickListener(appCompatButton2, new ActionDialogListener(this, 0));
                            ViewUtils.setDebouncedClickListener(appCompatButton, new ActionDialogListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. i then names that view's resource in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final Function0 getOnConfirm() {
        return this.confirmCallback;
    }

    public final Function0 getOnCancel() {
        return this.cancelCallback;
    }

    @Override
    public final void show() {
        // Binding runs before super.show(), so the dialog appears with the current title, content
        // and labels.
        bindContent();
        super.show();
    }

    private final void bindContent() {
        DialogMessageConfirm2Binding dialogMessageConfirm2Binding = this.binding;
        dialogMessageConfirm2Binding.title.setText(this.title);
        AppCompatTextView title = dialogMessageConfirm2Binding.title;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        CharSequence charSequence = this.title;
        // The view is visible only for non-empty text. For example, a null title or "" (length 0)
        // hides it, while "Hi" (length 2) shows it.
        ViewUtils.setVisibleIf(title, (charSequence == null || charSequence.length() == 0) ? false : true);
        dialogMessageConfirm2Binding.content.setText(this.content);
        TextView content = dialogMessageConfirm2Binding.content;
        Intrinsics.checkNotNullExpressionValue(content, "content");
        CharSequence charSequence2 = this.content;
        ViewUtils.setVisibleIf(content, (charSequence2 == null || charSequence2.length() == 0) ? false : true);
        dialogMessageConfirm2Binding.btnSure.setText(this.confirmLabel);
        dialogMessageConfirm2Binding.btnCancel.setText(this.cancelLabel);
    }
}
