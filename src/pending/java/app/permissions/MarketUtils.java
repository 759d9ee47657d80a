/*
 * Groups several unrelated behaviours behind one int field, kind, which picks the branch:
 * phone-number span checks, inset padding, and swipe-back progress and offset math. It also holds
 * static helpers to show a float view and to open an app-market page chosen by device brand. The
 * four swipe methods share kind, so they agree on axis and sign: kind 16 follows directionMode
 * 1–4, kind 17 is horizontal and any other kind is vertical. getMarketPackage yields a package
 * name that isPackageInstalled can test and launchMarket can target. isPermissionGranted is the
 * base check that subclasses override.
 */
package app.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;

import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.whymkj.swapout.R;

import floatview.ShowFloatViewAction;

import swipeback.Cleanable;
import swipeback.ViewOffsetHelper;

import o.j_2;

import windowinsets.InsetsApplier;

public class MarketUtils implements InsetsApplier, Cleanable {


    /**
     * Every instance method switches on this value. The one-argument constructor stores it
     * unchanged; the two-argument constructor folds most values to 1.
     */
    public int kind;

    public MarketUtils(final int ruleType) {
        this.kind = ruleType;
    }
    public static MarketUtils instance;

    /**
     * Returns early for an empty businessId. Otherwise it builds the action against the activity's
     * content FrameLayout.
     */
    public static void showFloatView(Activity activity, String businessId, boolean sendCmd) {
        j_2.p(activity, "activity");
        j_2.p(businessId, "businessId");
        if (businessId.length() == 0) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        ShowFloatViewAction render = new ShowFloatViewAction(0, activity, businessId, frameLayout);
        View rootView = frameLayout.findViewById(R.id.id_bid_float_view);
        // The action runs only when no id_bid_float_view view exists yet, or when sendCmd forces
        // it to run again.
        if ((rootView == null) || sendCmd) {
            render.invoke();
        }
    }

    public final boolean isPhoneNumberSpan(SpannableStringBuilder spannable, int start, int end) {
        // Kind 21 applies context rules around the span; any other kind just counts digits.
        switch (kind) {
            case 21: {
                try {
                    int x;
                    for (x = start; x < end; x++) {
                        char ch = spannable.charAt(x);
                        // A code of exactly 256 still passes; only chars above 256 reject the
                        // span.
                        if (ch > 256)
                            return false;
                    }
                    // 结尾后紧跟普通字符时不算匹配
                    try {
                        // When end equals the text length, charAt throws and the empty catch skips
                        // this check, so a span at the end of the text is accepted. The string
                        // "[$]" is searched as literal characters, so '[', '$' and ']' are allowed
                        // to follow the span, as are whitespace and any char of 256 or more.
                        char ch = spannable.charAt(end);
                        if (ch < 256 &&
                                ("[$]").indexOf(ch) < 0 &&
                                !Character.isWhitespace(ch)) {
                            return false;
                        }
                    } catch (Exception e) {
                    }

                    // A span directly after '@' is rejected, so "@12345" does not match.
                    if (start != 0) {
                        char ch = spannable.charAt(start - 1);
                        if (ch == '@')
                            return false;
                    }
                    return true;
                } catch (Exception e) {
                    // Any index error inside the span also lands here and counts as a match.
                    return true;
                }
            }
            default: {
                // Only Character.isDigit characters increase this counter. For example, "138-0013"
                // reaches 7 at its last digit and returns true, while "555-12" ends the loop with
                // 5 and returns false.
                int digitOrPunctuation = 0;
                int x;
                for (x = start; x < end; ++x) {
                    if (Character.isDigit(spannable.charAt(x))) {
                        ++digitOrPunctuation;
                        if (digitOrPunctuation >= 7)
                            return true;
                    }

                }
                return false;
            }
        }
    }
    @Override
    public final void applyInsets(View view, Insets insets) {
        // Kind 26 pads all four sides, 28 drops the top, 27 drops the bottom, and any other kind
        // drops the inset on the side opposite the view's anchor.
        switch (kind) {
            case 26:
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                break;
            case 28:
                view.setPadding(insets.left, 0, insets.right, insets.bottom);
                break;
            case 27:
                view.setPadding(insets.left, insets.top, insets.right, 0);
                break;
            default: {
                int left = insets.left;
                int right = insets.right;
                int top = insets.top;
                int bottom = insets.bottom;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    // 处理 ConstraintLayout 模式的视图。
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;
                    // width
                    if (lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        // 不 Hack，父布局叫你消你就得给我消。
                    } else {
                        // Only wrap_content sizes are trimmed here. For insets (10,20,10,30) on a
                        // view with wrap width and height anchored to the parent's left and top,
                        // the padding becomes (10,20,0,0).
                        if (lp.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID) {
                            // 左浮动的，右 inset 直接消耗掉。
                            right = 0;
                        } else if (lp.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                            // 右浮动的，左 inset 直接消耗掉。
                            left = 0;
                        }
                    }
                    // height
                    if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        // 不 Hack，父布局叫你消你就得给我消。
                    } else {
                        if (lp.topToTop == ConstraintLayout.LayoutParams.PARENT_ID) {
                            // 上浮动的，下 inset 直接消耗掉。
                            bottom = 0;
                        } else if (lp.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) {
                            // 下浮动的，上 inset 直接消耗掉。
                            top = 0;
                        }
                    }
                } else {
                    // 处理其他布局的视图，FrameLayout 取其 gravity。
                    int gravity;
                    if (layoutParams instanceof FrameLayout.LayoutParams) {
                        gravity = ((FrameLayout.LayoutParams) layoutParams).gravity;
                    } else {
                        // -1 is also FrameLayout's unspecified gravity, so an unset FrameLayout
                        // gravity and every other layout type both fall back to TOP|LEFT below.
                        gravity = -1;
                    }
                    if (gravity == -1) {
                        gravity = Gravity.TOP | Gravity.LEFT;
                    }
                    // width
                    if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        // 不 Hack，父布局叫你消你就得给我消。
                    } else {
                        // Unlike the ConstraintLayout branch, this one trims any size other than
                        // MATCH_PARENT, fixed sizes included. Centre or other horizontal gravity
                        // keeps both insets.
                        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                            case Gravity.LEFT: // 左浮动
                                // 左浮动的，右 inset 直接消耗掉。
                                right = 0;
                                break;
                            case Gravity.RIGHT: // 右浮动
                                // 右浮动的，左 inset 直接消耗掉。
                                left = 0;
                                break;
                            default:
                                break;
                        }
                    }
                    // height
                    if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        // 不 Hack，父布局叫你消你就得给我消。
                    } else {
                        // The vertical case mirrors the horizontal one, masked with
                        // VERTICAL_GRAVITY_MASK.
                        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                            case Gravity.TOP: // 上浮动
                                // 上浮动的，下 inset 直接消耗掉。
                                bottom = 0;
                                break;
                            case Gravity.BOTTOM: // 下浮动
                                // 下浮动的，上 inset 直接消耗掉。
                                top = 0;
                                break;
                            default:
                                break;
                        }
                    }
                }
                // The trimmed values replace the view's existing padding outright.
                insets = Insets.of(left, top, right, bottom);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                break;
            }
        }
    }

    // 拖动方向 1、2 为水平方向，3、4 为垂直方向
    public final float getSwipeProgress(SwipeBackLayout mSwipeBackLayout, View contentView, int directionMode) {
        // Kind 16 takes the absolute fraction, so a left of -270 in a width of 1080 gives 0.25 for
        // either drag direction. Kind 17 and the default keep the sign of left/width or
        // top/height. Each ratio passes through c.h before it is returned.
        switch (kind) {
            case 16:
                if (directionMode == 1
                        || directionMode == 2) {
                    return com.bumptech.glide.c.h(Math.abs(
                            contentView.getLeft() * 1.0f / mSwipeBackLayout.getWidth()));
                } else {
                    return com.bumptech.glide.c.h(Math.abs(
                            contentView.getTop() * 1.0f / mSwipeBackLayout.getHeight()));
                }
            case 17:
                return com.bumptech.glide.c.h(contentView.getLeft() * 1.0f / mSwipeBackLayout.getWidth());
            default:
                return com.bumptech.glide.c.h(contentView.getTop() * 1.0f / mSwipeBackLayout.getHeight());
        }
    }

    public final int getSwipeDirections(int directionMode) {
        // Kind 16 maps directionMode 1, 2 and 3 to 1, 2 and 4, and any other mode to 8, giving
        // each a distinct bit. Kind 17 always returns 1 and any other kind returns 4.
        switch (kind) {
            case 16: {
                int edge;
                if (directionMode == 1) {
                    edge = 1;
                } else if (directionMode == 2) {
                    edge = 2;
                } else if (directionMode == 3) {
                    edge = 4;
                } else {
                    edge = 8;
                }
                return edge;
            }
            case 17:
                return 1;
            default:
                return 4;
        }
    }

    public final int getSettleOffset(SwipeBackLayout layout, View contentView, float xvel, int directionMode, float swipeBackFractionThreshold) {
        // Zero means settle back to the start. A non-zero result is the full width or height,
        // signed toward the drag direction.
        int settleOffset = 0;
        switch (kind) {
            case 16:
                if (directionMode == 1) {
                    // The settle goes all the way when velocity points in the drag direction, or
                    // when velocity is zero and progress passes the threshold. For example, in
                    // mode 2 with xvel 0 and progress 0.6 against a threshold of 0.3, the result
                    // is -width. In mode 1, a negative xvel returns 0 however far the view was
                    // dragged. The same xvel argument is tested for the vertical modes 3 and 4.
                    if (xvel > 0 || (xvel == 0
                            && getSwipeProgress(layout, contentView, directionMode) > swipeBackFractionThreshold)) {
                        // 滑到头
                        settleOffset = layout.getWidth();
                    }
                } else if (directionMode == 2) {
                    if (xvel < 0 || (xvel == 0
                            && getSwipeProgress(layout, contentView, directionMode) > swipeBackFractionThreshold)) {
                        // 滑到头
                        settleOffset = -layout.getWidth();
                    }
                } else if (directionMode == 3) {
                    if (xvel > 0 || (xvel == 0
                            && getSwipeProgress(layout, contentView, directionMode) > swipeBackFractionThreshold)) {
                        // 滑到头
                        settleOffset = layout.getHeight();
                    }
                } else {
                    if (xvel < 0 || (xvel == 0
                            && getSwipeProgress(layout, contentView, directionMode) > swipeBackFractionThreshold)) {
                        // 滑到头
                        settleOffset = -layout.getHeight();
                    }
                }
                return settleOffset;
            case 17:
                if (xvel > 0 || (xvel == 0
                        && getSwipeProgress(layout, contentView, directionMode) > swipeBackFractionThreshold)) {
                    // 滑到头
                    settleOffset = layout.getWidth();
                }
                return settleOffset;
            default:
                if (xvel > 0 || (xvel == 0
                        && getSwipeProgress(layout, contentView, directionMode) > swipeBackFractionThreshold)) {
                    // 滑到头
                    settleOffset = layout.getHeight();
                }
                return settleOffset;
        }
    }

    public final void applySwipeOffset(SwipeBackLayout layout, ViewOffsetHelper offsetHelper, int directionMode, float dx) {
        switch (kind) {
            case 16:
                if (directionMode == 1) {
                    // The new offset is the current offset plus dx, cast to int after adding. c.i
                    // receives it together with the bounds for this mode: 0 to width for mode 1,
                    // or -width to 0 for mode 2.
                    offsetHelper.setLeftAndRightOffset(com.bumptech.glide.c.i((int) (offsetHelper.leftOffset + dx), 0, layout.getWidth()));
                } else if (directionMode == 2) {
                    offsetHelper.setLeftAndRightOffset(com.bumptech.glide.c.i((int) (offsetHelper.leftOffset + dx), -layout.getWidth(), 0));
                } else if (directionMode == 3) {
                    offsetHelper.setTopAndBottomOffset(com.bumptech.glide.c.i((int) (offsetHelper.topOffset + dx), 0, layout.getHeight()));
                } else {
                    offsetHelper.setTopAndBottomOffset(com.bumptech.glide.c.i((int) (offsetHelper.topOffset + dx), -layout.getHeight(), 0));
                }
                return;
            case 17:
                if (directionMode == 4
                        || directionMode == 3) {
                    // A vertical drag is rescaled to horizontal distance. For example, dx 100 with
                    // width 1080 and height 1920 becomes 56.25.
                    dx = dx * layout.getWidth() / layout.getHeight();
                }
                offsetHelper.setLeftAndRightOffset(com.bumptech.glide.c.i((int) (offsetHelper.leftOffset + dx), 0, layout.getWidth()));
                return;
            default:
                if (directionMode == 1
                        || directionMode == 2) {
                    // The reverse rescale turns horizontal drag distance into vertical distance
                    // for the vertical default.
                    dx = dx * layout.getHeight() / layout.getWidth();
                }
                offsetHelper.setTopAndBottomOffset(com.bumptech.glide.c.i((int) (offsetHelper.topOffset + dx), 0, layout.getHeight()));
                return;
        }
    }

    public static String getMarketPackage(String brand) {
        // Matching is exact and case-sensitive against upper-case names, so "Xiaomi" or a null
        // brand gets the empty string.
        String pkg = "";
        if ("HUAWEI".equals(brand)) {
            pkg = "com.huawei.appmarket";
        } else if ("OPPO".equals(brand)) {
            // OPPO and ONEPLUS pick between two market packages depending on whether the SDK level
            // is at least Q (29).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pkg = "com.heytap.market";
            } else {
                pkg = "com.oppo.market";
            }
        } else if ("VIVO".equals(brand)) {
            pkg = "com.bbk.appstore";
        } else if ("XIAOMI".equals(brand)) {
            pkg = "com.xiaomi.market";
        } else if ("REDMI".equals(brand)) {
            pkg = "com.xiaomi.market";
        } else if ("LENOVO".equals(brand)) {
            pkg = "com.lenovo.leos.appstore";
        }  else if ("360".equals(brand)) {
            pkg = "com.qihoo.appstore";
        } else if ("MEIZU".equals(brand)) {
            pkg = "com.meizu.mstore";
        }  else if ("HONOR".equals(brand)) {
            pkg = "com.hihonor.appmarket";
        } else if ("XIAOLAJIAO".equals(brand)) {
            pkg = "com.zhuoyi.market";
        } else if ("ZTE".equals(brand)) {
            pkg = "zte.com.market";
        } else if ("NUBIA".equals(brand)) {
            pkg = "com.nubia.neostore";
        } else if ("ONEPLUS".equals(brand)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pkg = "com.heytap.market";
            } else {
                pkg = "com.oppo.market";
            }
        } else if ("MEITU".equals(brand)) {
            pkg = "com.android.mobile.appstore";
        } else if ("SONY".equals(brand)) {
            pkg = "com.android.vending";
        } else if ("GOOGLE".equals(brand)) {
            pkg = "com.android.vending";
        }
        return pkg;
    }

    public static boolean isPackageInstalled(Context mContext, String pkg) {
        boolean installed = false;
        // An empty package name skips the lookup and reports false.
        if(!"".equals(pkg) && pkg.length() > 0) {
            PackageInfo info = null;
            try {
                // A missing package throws NameNotFoundException, which leaves info null and the
                // result false.
                info = mContext.getPackageManager().getPackageInfo(pkg,0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if(info!=null){
                installed = true;
            }else{
                installed = false;
            }
        }
        return installed;
    }

    public static void launchMarket(Context mContext, String path, String pkg) {
        try {
            //跳转到应用市场的应用详情页
            Uri uri = Uri.parse("market://details?id=".concat(path));
            Intent intentMarket = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits the intent to that one market app. The NEW_TASK flag lets a
            // non-Activity context start it.
            intentMarket.setPackage(pkg);
            intentMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intentMarket);
        } catch (ActivityNotFoundException anf) {
            //没有找到对应的应用市场，尝试直接打开应用市场
            Log.e("MarketUtils", "要跳转的应用市场不存在!");
            try {
                // In the fallback, the market app's own launcher screen is opened instead. If that
                // app has no launch intent, nothing opens and only the log above is written.
                Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(pkg);
                if(launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(launchIntent);
                }
            } catch (Exception e) {
                Log.e("MarketUtils", "其他错误：" + e.getMessage());
                Toast.makeText(mContext, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show();
            }
            return;
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
            Toast.makeText(mContext, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    public static void launchMarketSafely(Context mContext, String path, String pkg) {
        // Adds a second layer, so that any exception escaping launchMarket's own handlers is
        // logged and shown as the same toast.
        try {
            launchMarket(mContext, path, pkg);
        } catch (ActivityNotFoundException anf) {
            //没有找到对应的应用市场
            Log.e("MarketUtils", "要跳转的应用市场不存在!");
            Toast.makeText(mContext, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
            Toast.makeText(mContext, "跳转失败，请尝试进入应用商店下载应用", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isPermissionGranted(Context mContext, String permission) {


        // Only the VPN permission is really checked: VpnService.prepare returns null once the user
        // has already consented. Every other permission is reported as granted here.
        if (StringUtils.isEqual(permission, "android.permission.BIND_VPN_SERVICE")) {
            Intent vpnPrepareIntent = VpnService.prepare(mContext);
            return vpnPrepareIntent == null;
        } else
            return true;
    }

    // 仅 2～7、9～14 保留传入的类型，其余类型一律为 1
    public MarketUtils(int ruleType, int ignored) {
        // The second argument is never read. Values such as 16, 17, 21 and 26–28, which the
        // methods above branch on, all become 1 here. Those kinds can only come from the
        // one-argument constructor.
        this.kind = ruleType;
        switch (ruleType) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                this.kind = ruleType;
                return;
            default:
                this.kind = 1;
                return;
        }
    }
}
