/*
 * Builds the main screen. It first assembles a chain of flow steps: interstitials, an optional
 * privacy dialog with an interstitial, and a final dialog step. Only the first ready step is
 * started. It then attaches a four-page ViewPager2 to a tab layout with swiping disabled. If
 * storage permission is held, it also starts the transfer service and scans network interfaces for
 * IPv4 addresses.
 */
package com.zalvenor.kreplacement.ui.main;

import android.os.Bundle;

import app.callbacks.ServiceResolver;
import callbacks.TabSelectedCallback;
import app.filecache.AppStorage;
import app.filecache.PermissionUtils;
import app.wifidirect.TransferService;

import com.zalvenor.kreplacement.databinding.ActivityMainBinding;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import app.change.ViewModelSupplier;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import app.workflow.DialogNode;
import app.workflow.FlowContext;
import app.workflow.FlowNode;
import app.workflow.InterstitialNode;
import app.workflow.NodeCallback;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class MainActivity extends BaseActivity implements NodeCallback, KoinComponent {
    public static final int INITIAL_STATE = 0;
    public ActivityMainBinding binding;
    /**
     * NONE mode does no locking, so this value must only be read from one thread.
     */
    public final Lazy navigator =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, 3));
    /**
     * Started in onCreate only when storage permission is already held.
     */
    public final Lazy storagePermissionHelper =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this,2));
    public final Lazy lazyService =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 4));
    public MainActivity() {
        super(false);
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this,3));
    }

    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 步骤列表
        ArrayList<FlowNode> steps = new ArrayList<>();
        steps.add(new InterstitialNode(this));
        steps.add(new InterstitialNode(this));
        // Without privacy agreement the chain has five steps (interstitial, interstitial, dialog
        // 0, interstitial, dialog 1); with it, three.
        if (!AdLocalCache.INSTANCE.isPrivacyAgree()) {
            steps.add(new DialogNode(this, this, 0));
            steps.add(new InterstitialNode(this));
        }
        // The VIP offer (shown once) comes last.
        steps.add(new DialogNode(this, this, 1));
        // What the chain ran when it ended is lost; it ends with nothing to do.
        FlowContext chain = new FlowContext(steps, () -> kotlin.Unit.INSTANCE);
        FlowNode firstStep = null;
        Iterator iterator = chain.nodes.iterator();

        // The chain starts at the first step whose isReady is true; if none is needed, current
        // stays null and no step runs.
        while(iterator.hasNext()) {
            FlowNode step = (FlowNode)iterator.next();
            if (step.isReady()) {
                firstStep = step;
                break;
            }
        }

        // The chain records its starting step before that step executes.
        chain.currentNode = firstStep;
        if (firstStep != null) {
            firstStep.execute(chain);
        }
        MainPagerAdapter adapter = new MainPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // Pages change only through tab selection, never by swiping.
        binding.viewPager.setUserInputEnabled(false);
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new androidx.camera.camera2.internal.compat.workaround.PagerTabTitles(this, 16));
        // attach must come after setAdapter, since TabLayoutMediator needs the pager's adapter.
        mediator.attach();
        // The listener field is declared further down but initialized during construction, so it
        // is non-null by onCreate.
        binding.tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
        // 检查权限（非阻断式，权限不足时仍然展示界面）
        if (PermissionUtils.hasStoragePermission(this)) {
            ((TransferService) this.storagePermissionHelper.getValue()).start();
                Enumeration en;
                try {
                    en = NetworkInterface.getNetworkInterfaces();
                } catch (SocketException e) {
                    // Rethrows the checked SocketException unchanged without declaring it.
                    throw sneakyThrow(e);
                }
                ArrayList<InetAddress> addresses = new ArrayList<>();
                if (en != null) {
                    while (en.hasMoreElements()) {
                        NetworkInterface nif = (NetworkInterface) en.nextElement();
                        Enumeration inetAddresses = nif.getInetAddresses();

                        while (inetAddresses.hasMoreElements()) {
                            InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                            if (inetAddress.getAddress().length == 4 && !inetAddress.isLinkLocalAddress() && !inetAddress.isLoopbackAddress()) {
                                addresses.add(inetAddress);
                            }
                        }
                    }
                }
                String rootDir = AppStorage.rootDir;

        }
    }

    public final TabSelectedCallback tabSelectedListener = new TabSelectedCallback(this);
    @Override
    public final void onDestroy() {
        super.onDestroy();
        String rootDir = AppStorage.rootDir;
    }

    /**
     * The cast to T is erased at runtime, so the original checked exception is thrown without
     * wrapping. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
