/*
 * Builds the main screen: a ViewPager of three category fragments with a TabLayout whose tabs get
 * inflated label views, a banner ad view, and one interstitial ad started at creation. Back
 * presses do not use the default behaviour; each one pushes the current time into a
 * BehaviorSubject, whose overlapping pairs of timestamps run through an Rx pipeline subscribed in
 * onCreate. Views are fetched through an id cache shared by onCreate and the pause and resume
 * hooks. The interstitial field is cleared by onDestroy and by the close and failure callbacks.
 */
package com.selvario.trot.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.trot.ui.screens.adapter.TabPagerAdapter;
import app.famous.ui.DefaultFamousFragment;
import app.trot.ui.screens.main.BackPressBufferMapper;
import app.trot.ui.screens.main.BackPressConsumer;
import app.trot.ui.screens.main.BackPressDeltaMapper;
import app.trot.ui.screens.main.MainPageChangeListener;
import app.post.fragment.MainCategoryFragment;
import app.trot.ui.screens.main.extra.CategoryFragmentThird;

import com.selvario.trot.ui.main.post.ErrorLogger;
import com.admixer.ads.AdInfo;
import com.admixer.ads.AdView;
import com.admixer.ads.InterstitialAd;
import com.admixer.ads.InterstitialAdListener;
import com.selvario.trot.shininsun.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * 메인 화면: 카테고리 탭과 배너/전면 광고를 구성한다.
 */
public final class MainActivity extends AppCompatActivity implements InterstitialAdListener {
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Two seconds, that is 2000 ms.
     */
    public static final long EXIT_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(2L);

    /**
     * Created in onCreate and reset to null by onDestroy, onInterstitialAdClosed and
     * onInterstitialAdFailedToReceive.
     */
    public InterstitialAd interstitialAd;
    public HashMap<Integer, View> viewCache;
    /**
     * Seeded with 0, so the first real press forms the pair [0, t] in the buffer(2, 1) pipeline;
     * each later press pairs with the one before it.
     */
    public final BehaviorSubject<Long> backPressSubject;
    /**
     * Lazy, so the container is only created when onCreate first calls getValue.
     */
    public final Lazy<CompositeDisposable> compositeDisposable;
    /**
     * Tab label order: entry i labels tab i, so its order and size must match the fragments added
     * to the adapter below.
     */
    public final ArrayList<Integer> categoryStringIds;

    public MainActivity() {
        backPressSubject = BehaviorSubject.createDefault(0L);
        compositeDisposable = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);
        categoryStringIds = CollectionsKt.arrayListOf(R.string.navigation_category_main,
                R.string.navigation_category_00, R.string.navigation_category_04);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FirebaseMessaging.getInstance().subscribeToTopic("trotsinger");

        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewPager);
        // A limit of 4 with only three pages keeps every page alive, so switching tabs does not
        // tear down page views.
        viewPager.setOffscreenPageLimit(4);
        ((TabLayout) findCachedViewById(R.id.tabs)).setupWithViewPager(viewPager);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(supportFragmentManager);

        Fragment mainCategoryFragment = new MainCategoryFragment();
        Bundle mainCategoryArguments = new Bundle();
        // Each page receives a string resource id under the key categoryStringResourceId in its
        // arguments bundle.
        mainCategoryArguments.putInt("categoryStringResourceId", R.string.category_name_01);
        mainCategoryFragment.setArguments(mainCategoryArguments);
        tabPagerAdapter.fragments.add(mainCategoryFragment);
        // Titles stay empty because the visible labels come from the custom tab views set in the
        // loop below.
        tabPagerAdapter.titles.add("");

        DefaultFamousFragment famousFragment = new DefaultFamousFragment();
        Bundle famousArguments = new Bundle();
        famousArguments.putInt("categoryStringResourceId", R.string.category_name_00);
        famousFragment.setArguments(famousArguments);
        tabPagerAdapter.fragments.add(famousFragment);
        tabPagerAdapter.titles.add("");

        Fragment thirdFragment = new CategoryFragmentThird();
        Bundle thirdArguments = new Bundle();
        thirdArguments.putInt("categoryStringResourceId", R.string.category_name_04);
        thirdFragment.setArguments(thirdArguments);
        tabPagerAdapter.fragments.add(thirdFragment);
        tabPagerAdapter.titles.add("");

        viewPager.setAdapter(tabPagerAdapter);

        // The iterator only counts; index drives both the label lookup and getTabAt, e.g. index 1
        // puts navigation_category_00 on tab 1. If getTabAt returns null for an index, that label
        // is skipped.
        Iterator<Integer> iterator = categoryStringIds.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            iterator.next();
            View tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            TextView tabTextView = tabView.findViewById(R.id.tabTextView);
            tabTextView.setText(getString(categoryStringIds.get(index)));
            TabLayout.Tab tab = ((TabLayout) findCachedViewById(R.id.tabs)).getTabAt(index);
            if (tab != null) {
                tab.setCustomView(tabView);
            }
            index++;
        }

        AdInfo adInfo = new AdInfo("YOUR_BANNER_AD_ID");
        adInfo.setMaxRetryCountInSlot(-1);

        ((AdView) findCachedViewById(R.id.adView)).setAdInfo(adInfo, this);
        adInfo.setAdapterAdInfo("admob", "adSize", "SMART_BANNER");
        adInfo.setAdapterAdInfo("cauly", "bannerHeight", "Fixed_50");
        adInfo.setAdapterAdInfo("facebook", "adSize", "BANNER_HEIGHT_50");
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        // Only one interstitial is built; the listener is set before startInterstitial so every
        // callback reaches this activity.
        if (interstitialAd == null) {
            AdInfo interstitialAdInfo = new AdInfo("YOUR_INTERSTITIAL_AD_ID");
            interstitialAdInfo.setInterstitialTimeout(0);
            interstitialAdInfo.setMaxRetryCountInSlot(-1);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdInfo(interstitialAdInfo, this);
            if (interstitialAd != null) {
                interstitialAd.setInterstitialAdListener(this);
            }
            if (interstitialAd != null) {
                interstitialAd.startInterstitial();
            }
        }

        // 연속된 두 번의 뒤로가기 시각을 묶어 처리한다
        Disposable disposable = backPressSubject.buffer(2, 1)
                .map(BackPressBufferMapper.INSTANCE)
                .map(BackPressDeltaMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackPressConsumer(this), ErrorLogger.INSTANCE);
        // Calling getValue here is what creates the lazy container; the subscription is held in
        // it.
        compositeDisposable.getValue().add(disposable);
    }

    /**
     * Checks the cache first and falls back to findViewById, storing the result; a null result is
     * stored too, but since get then returns null, the id is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the system default does not run here; the
        // timestamp goes to the pipeline instead, e.g. presses at 5000 and 6500 ms emit the buffer
        // [5000, 6500].
        backPressSubject.onNext(System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            // The ad is stopped and the field cleared before super.onDestroy runs.
            interstitialAd.stopInterstitial();
            interstitialAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInterstitialAdClosed(InterstitialAd ad) {
        // Clearing the field means onDestroy skips stopInterstitial for an ad that has already
        // closed.
        interstitialAd = null;
    }

    @Override
    public void onInterstitialAdFailedToReceive(int errorCode, String slotId, InterstitialAd ad) {
        // After a failed load the field is cleared, so onDestroy has nothing to stop.
        interstitialAd = null;
    }

    @Override
    public void onInterstitialAdReceived(String slotId, InterstitialAd ad) {
    }

    @Override
    public void onInterstitialAdShown(String slotId, InterstitialAd ad) {
    }

    @Override
    public void onLeftClicked(String slotId, InterstitialAd ad) {
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and in onResume it is resumed only after
        // super.onResume.
        AdView adView = (AdView) findCachedViewById(R.id.adView);
        if (adView != null) {
            adView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adView = (AdView) findCachedViewById(R.id.adView);
        if (adView != null) {
            adView.onResume();
        }
    }

    @Override
    public void onRightClicked(String slotId, InterstitialAd ad) {
        // Shows a short toast and then finishes the activity.
        Toast.makeText(this, "onRightClicked", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
