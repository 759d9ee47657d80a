/*
 * Provides a base for view-binding fragments and static click helpers that check permissions
 * before running an action. onCreateView gets the binding from the subclass, onViewCreated runs
 * initView then initData, and onResume calls onFirstShow once per view lifetime. onDestroyView
 * clears the binding, resets that flag and drops any EventBus registration. The click helpers
 * ignore repeated taps using a timestamp stored in a view tag. When a permission is missing, they
 * call the caller's no-permission callback and then start a permission request.
 */
package com.zalvenor.kreplacement.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import callbacks.ActivityResultHandler;
import app.callbacks.FragmentAction;
import callbacks.PendingCallback;
import app.callbacks.PermissionClickListener;
import app.callbacks.ViewClickWrapper;
import app.dialog.PermissionExplainDialogKt;
import app.filecache.PermissionRequestCallback;
import app.filecache.PermissionUtils;
import app.wifidirect.TransferService;
import appconfig.ConfigSource;
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.whymkj.swapout.R;

import org.koin.core.component.KoinComponent;

import popup.DialogHelper;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.ConfigProvider;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;


import kotlin.Lazy;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements KoinComponent {
    public static final int DEFAULT_FLAG = 0;


    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it is only usable while the
     * view exists.
     */
    public T binding;

    /**
     * Resolved lazily from Koin on first getValue; the click handlers read its getCode.
     */
    public final Lazy eventTracker = KoinJavaComponent.inject(ConfigSource.class);
    /**
     * Resolved lazily from Koin; its start() is called once storage access is available.
     */
    public final Lazy storagePermissionHelper = KoinJavaComponent.inject(TransferService.class);

    /**
     * Must be assigned before dismissDialog or requireDialog is called, or requireDialog throws.
     */
    public DialogHelper dialog;

    /**
     * Field initializers run during construction, which is early enough for
     * registerForActivityResult; it must be called before the fragment is created. Handler code 0
     * tells this launcher's results apart from the one below, which uses code 1.
     */
    public final  ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 0)
    );

    public final  ActivityResultLauncher<Intent> manageStorageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 1)
    );

    public PendingCallback pendingCallback;
    /**
     * Guards onFirstShow; reset in onDestroyView so a recreated view gets its own first show.
     */
    public boolean initialized;


    public BaseFragment() {

    }

    /**
     * 请求所有文件管理权限
     */
    public static final void requestStoragePermission(BaseFragment fragment) {
        // On API 30+ the app needs all-files access. If it is already granted, the transfer
        // service starts at once. Otherwise a confirmation dialog is shown, and its confirm action
        // is FragmentAction code 0. Below API 30 the service starts directly.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                ((TransferService)fragment.storagePermissionHelper.getValue()).start();
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                Context context = fragment.requireContext();
                // 请求所有文件权限
                MessageConfirmDialog dialog = new MessageConfirmDialog(context, new FragmentAction(fragment, 0));
                dialog.title = "权限申请";
                dialog.setMessage("为了更好的使用照片管理，需要您授权管理所有文件的权限，是否要进行授权？");
                dialog.show();
            }
        } else {
            ((TransferService)fragment.storagePermissionHelper.getValue()).start();
        }

    }

    /**
     * 带存储权限检查的点击监听（防抖 + 存储读取权限检查）
     */
    public static void setStorageClickListener(BaseFragment fragment, View view, Function0 onNoPermission, Function1 action, int defaultMask) {
        // 防抖间隔
        long intervalMs = (defaultMask & 2) != 0 ? 200L : 0L;
        // Bit 2 of defaultMask selects the debounce window: a mask of 2 gives 200 ms, and a mask
        // of 1 or 0 gives 0 ms. setClickListener builds the same listener, differing only in the
        // last argument, 1 here versus 0 there.
        view.setOnClickListener(new PermissionClickListener(false, fragment, view, intervalMs, onNoPermission, action, 1));
    }

    /**
     * With storage permission, the action runs only if more than intervalMs has passed since the
     * last accepted click. Example: last click at 1000, now 1150, interval 200 gives 150, which is
     * not above 200, so the click is ignored. With interval 0, only a second click in the same
     * millisecond is dropped. A view with no tag counts its last click as 0.
     */
    public static final void handleStorageClick(
            View view,
            long intervalMs,
            Function0 onNoPermission,
            BaseFragment fragment,
            Function1 action
    ) {
        Context context = view.getContext();
        if (PermissionUtils.hasStoragePermission(context)) {
            Function1 wrappedListener = new ViewClickWrapper(0, action);
            long currentTime = SystemClock.uptimeMillis();
            Object tag = view.getTag(R.id.qmui_click_timestamp);
            Long lastTime = tag instanceof Long ? (Long)tag : null;
            if (currentTime - (lastTime != null ? lastTime : 0L) > intervalMs) {
                // The timestamp is updated only when the action runs, so ignored clicks do not
                // extend the window.
                view.setTag(R.id.qmui_click_timestamp, currentTime);
                wrappedListener.invoke(view);
            }
        } else {
            // The caller's callback runs before the permission request starts.
            onNoPermission.invoke();
            Intrinsics.areEqual(((ConfigProvider)((ConfigSource)fragment.eventTracker.getValue())).getCode(), "004");
            FragmentActivity activity = fragment.requireActivity();
            // The request result is handled by FragmentAction code 6.
            PermissionUtils.requestNearbyWifiPermission(activity, new FragmentAction(fragment, 6));
        }

    }

    /**
     * 带相机权限检查的点击监听（防抖 + 读写权限检查）
     */
    public static void setClickListener(BaseFragment fragment, View view, Function0 onNoPermission, Function1 action, int defaultMask) {
        // 防抖间隔
        long intervalMs = (defaultMask & 2) != 0 ? 200L : 0L;
        view.setOnClickListener(new PermissionClickListener(false, fragment, view, intervalMs, onNoPermission, action, 0));
    }
    /**
     * Same debounce as handleStorageClick, but the permission check differs. Every permission in
     * the SDK-specific camera list must be granted: the API 33 list on 33+, the legacy list below.
     * The loop stops at the first missing one.
     */
    public static final void handleCameraClick(
            View view,
            long intervalMs,
            Function0 onNoPermission,
            BaseFragment fragment,
            Function1 action
    ) {
        Context context = view.getContext();
        List permissionList = PermissionUtils.PERMISSIONS_API33;
        boolean hasCameraPermission = true;

        int sdkInt = Build.VERSION.SDK_INT;
        List permissions = sdkInt >= Build.VERSION_CODES.TIRAMISU ? PermissionUtils.PERMISSIONS_WITH_CAMERA_API33 : PermissionUtils.PERMISSIONS_WITH_CAMERA_LEGACY;
        Iterator iterator = permissions.iterator();

        while(iterator.hasNext()) {
            String permission = (String)iterator.next();
            if (!PermissionX.isGranted(context, permission)) {
                hasCameraPermission = false;
                break;
            }
        }

        // On API 30+ all-files access is also required; below 30 the camera list alone decides.
        if (hasCameraPermission && (sdkInt < Build.VERSION_CODES.R || Environment.isExternalStorageManager())) {
            Function1 wrappedListener = new ViewClickWrapper(1, action);
            long currentTime = SystemClock.uptimeMillis();
            Object tag = view.getTag(R.id.qmui_click_timestamp);
            Long lastTime = tag instanceof Long ? (Long)tag : null;
            if (currentTime - (lastTime != null ? lastTime : 0L) > intervalMs) {
                view.setTag(R.id.qmui_click_timestamp, currentTime);
                wrappedListener.invoke(view);
            }
        } else {
            onNoPermission.invoke();
            Intrinsics.areEqual(((ConfigProvider)((ConfigSource)fragment.eventTracker.getValue())).getCode(), "004");
            FragmentActivity activity = fragment.requireActivity();
            FragmentAction permissionAction = new FragmentAction(fragment, 8);
            // The explanation dialog is shown before the CAMERA request and is handed to the
            // request callback together with FragmentAction code 8.
            QMUIBaseDialog dialog =  PermissionExplainDialogKt.createPermissionExplainDialog(activity, "摄像头权限", "获取摄像头权限是为了用于扫描二维码进行设备连接");
            dialog.show();
            PermissionBuilder request =
                    PermissionX.init(activity).permissions("android.permission.CAMERA");
            request.explainReasonCallback = new androidx.constraintlayout.core.state.PermissionDenialCallbacks(15);
            request.request(new PermissionRequestCallback(dialog, activity, permissionAction, 0));
        }
    }

    @Override
    public final Koin getKoin() {
        // Returns the globally started Koin instance, so Koin must have been started before any
        // injection through this component.
        return GlobalContext.INSTANCE.get();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState ) {
        // The binding is stored before the root is returned, so initView in onViewCreated can use
        // it.
        binding = createViewBinding(inflater, container);
        View root = binding.getRoot();
        return root;
    }

    public abstract T createViewBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        initialized = false;
        // Unregistering only when registered keeps subclasses that never subscribe from calling
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A hidden fragment skips the first-show call; a later onResume while visible runs it.
        if (!initialized && !isHidden()) {
            onFirstShow();
            initialized = true;
        }
    }

    public void onFirstShow() {}

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data loading can rely on views already being set up.
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
        // 子类初始化数据
    }

    /**
     * 关闭弹窗
     */
    public final void dismissDialog() {
        requireDialog().dismiss();
    }

    public final DialogHelper requireDialog() {
        DialogHelper dialogHelper = dialog;
        if (dialogHelper == null) {
            // Throws UninitializedPropertyAccessException naming "dialog" when the field was never
            // set.
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }
        return dialogHelper;
    }
}
