/*
 * Shows a self-rendered native ad inside a layout the caller supplies. The caller sets an ad id
 * and a layout, either through setAdLayoutId or setAdLayout; the layout is wrapped in an
 * ATNativeAdView and its child views are bound by fixed ids. requestAd checks the SDK, the network
 * and the id, creates the loader through loadAd on first use, and then either renders a ready ad
 * or requests one, in which case the load callback calls renderAd. renderAd swaps in the new
 * NativeAd, fills the bound views from its material, registers the filled views as click targets
 * and prepares the container, while ad events go to mAdListener.
 */
package com.pelnenia.ad.library.ad.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.pelnenia.ad.library.R;

import java.util.ArrayList;

import callback.AdCallback;
import callback.AdLifecycleHelper;
import callback.DefaultAdEventListener;
import sdk.ImageLoader;
import util.AdLog;
import util.AdUtils;

public class SelfRenderAdView extends AdFrameLayout {


    /**
     * The default listener stays in place until setAdListener replaces it, so callbacks can be
     * made without a null check.
     */
    public AdCallback mAdListener = new DefaultAdEventListener();
    /**
     * Placement of the ad network's choice view; if the caller sets none, renderAd builds a
     * default and stores it here.
     */
    public FrameLayout.LayoutParams choiceLayoutParams;

    /**
     * Each of these views is found by bindViews in the current layout, and any of them is null
     * when the layout lacks its id; renderAd skips null views.
     */
    public View closeView;
    public TextView callToActionView;
    public ImageView adLogoView, mainImageView;
    public ViewGroup mediaContainer;
    public TextView titleView;
    public TextView descriptionView;
    public View adLabelView;
    public View adLayoutView;
    /**
     * The ad currently shown; renderAd destroys it before taking the next one from the loader.
     */
    public NativeAd nativeAd;
    /**
     * Created by setAdLayout to hold adLayoutView; renderAdContainer and prepare both work on it.
     */
    public ATNativeAdView adContainer;
    /**
     * -1 means no layout has been inflated by id; setAdLayoutId compares against it to avoid
     * inflating the same layout again.
     */
    public int layoutId = -1;
    public String adId;
    /**
     * Drawable shown while the main image loads; 0 unless set.
     */
    public int imagePlaceHolder;
    /**
     * Built once by loadAd and reused by later requestAd calls.
     */
    public ATNative nativeLoader;

    public SelfRenderAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Renders the loader's ready ad, if there is one. nativeLoader must already exist, so this is
     * reached through requestAd or the load callback.
     */
    public final void renderAd() {
        if (nativeLoader.checkAdStatus().isReady()) {
            // Showing the whole view undoes the hide that bindViews applied.
            AdUtils.showView(this);

            // The previous ad is released before the loader is asked for a new one, even if no new
            // ad comes back.
            if (nativeAd != null) {
                nativeAd.destory();
            }
            // This local shadows the field until it is stored just below.
            NativeAd nativeAd = nativeLoader.getNativeAd();
            if (nativeAd != null) {

                this.nativeAd = nativeAd;

                // A tap on the ad's close button is reported to the listener as a dismiss.
                nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                    @Override
                    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                        AdLog.log("native ad onAdCloseButtonClick");
                        mAdListener.onDismiss(AdUtils.convertAdInfo(entity));
                    }
                });

                // Only impression and click reach mAdListener, as show and onClick; deeplink and
                // video events are only logged.
                final ATNativeEventExListener listener = new ATNativeEventExListener() {
                    @Override
                    public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean isSuccess) {
                        AdLog.log("onDeeplinkCallback " + entity);
                    }

                    @Override
                    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                        AdLog.log("onAdImpressed ");
                        mAdListener.show(AdUtils.convertAdInfo(entity));
                    }

                    @Override
                    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                        AdLog.log("onAdClicked " + entity);
                        mAdListener.onClick(AdUtils.convertAdInfo(entity));
                    }

                    @Override
                    public void onAdVideoStart(ATNativeAdView view) {
                        AdLog.log("onAdVideoStart");
                    }

                    @Override
                    public void onAdVideoEnd(ATNativeAdView view) {
                        AdLog.log("onAdVideoEnd");
                    }

                    @Override
                    public void onAdVideoProgress(ATNativeAdView view, int progress) {
                        AdLog.log("onAdVideoProgress " + progress);
                    }
                };

                nativeAd.setNativeEventListener(listener);
                // Filled only for non-express ads with material; in every other case prepare
                // receives it empty.
                ATNativePrepareExInfo nativePrepareExInfo = new ATNativePrepareExInfo();
                AdLog.log("ad.isNativeExpress " + nativeAd.isNativeExpress());
                // Non-express ads are drawn into adLayoutView from their material. Express ads
                // bring their own view, so the layout is hidden and null is passed as the layout.
                if (!nativeAd.isNativeExpress()) {
                    IATThirdPartyMaterial atNativeMaterial = nativeAd.getAdMaterial();
                    String title = null;
                    String descriptionText = null;
                    String mainImageUrl = null;
                    String callToActionText = null;
                    // With no material, the layout is still shown and rendered, but no view is
                    // filled and no click view is registered.
                    if (atNativeMaterial != null) {
                        title = atNativeMaterial.getTitle();
                        descriptionText = atNativeMaterial.getDescriptionText();
                        atNativeMaterial.getIconImageUrl();
                        atNativeMaterial.getAdIconView();
                        callToActionText = atNativeMaterial.getCallToActionText();
                        mainImageUrl = atNativeMaterial.getMainImageUrl();
                        atNativeMaterial.getMainImageHeight();
                        atNativeMaterial.getMainImageWidth();
                        String logoUrl = atNativeMaterial.getAdChoiceIconUrl();
                        Bitmap logoView = atNativeMaterial.getAdLogo();
                        atNativeMaterial.getAdFrom();
                        atNativeMaterial.getDomain();
                        AdLog.log("img " + mainImageUrl);
                        AdLog.log("logoUrl " + logoUrl);
                        // Collects each view that receives content; prepare later registers them
                        // as click targets, and hidden views are left out.
                        ArrayList<View> clickViews = new ArrayList<>();
                        // The label starts hidden and is shown only when a title or a description
                        // is present, so an ad with text in neither has no label.
                        AdUtils.hideView(adLabelView);
                        // Each text view is shown first and hidden again if its text is empty; for
                        // example, an empty description hides descriptionView while the title
                        // still shows.
                        if (titleView != null) {
                            AdUtils.showView(titleView);
                            if (!TextUtils.isEmpty(title)) {
                                titleView.setText(title);
                                clickViews.add(titleView);
                                AdUtils.showView(adLabelView);
                            } else {
                                AdUtils.hideView(titleView);
                            }
                        }

                        if (descriptionView != null) {
                            AdUtils.showView(descriptionView);
                            if (!TextUtils.isEmpty(descriptionText)) {
                                descriptionView.setText(descriptionText);
                                clickViews.add(descriptionView);
                                AdUtils.showView(adLabelView);
                            } else {
                                AdUtils.hideView(descriptionView);
                            }
                        }
                        if (callToActionView != null) {
                            AdUtils.showView(callToActionView);
                            if (!TextUtils.isEmpty(callToActionText)) {
                                callToActionView.setText(callToActionText);
                                clickViews.add(callToActionView);
                            } else {
                                AdUtils.hideView(callToActionView);
                            }
                        }
                        // Whenever the logo view exists it is passed to the prepare info. A logo
                        // URL wins over the material's bitmap, and with neither the view is
                        // hidden.
                        if (adLogoView != null) {
                            AdUtils.showView(adLogoView);
                            nativePrepareExInfo.setAdLogoView(adLogoView);
                            if(!TextUtils.isEmpty(logoUrl)){
                                ImageLoader.loadImage(adLogoView,logoUrl,0);
                                clickViews.add(adLogoView);
                            }else if(logoView!=null){
                                adLogoView.setImageBitmap(logoView);
                                clickViews.add(adLogoView);
                            }else {
                                AdUtils.hideView(adLogoView);
                            }
                        }
                        // Both media slots start hidden. A main image URL selects mainImageView,
                        // and only an empty URL lets the material's media view fill
                        // mediaContainer; if the URL is set but mainImageView is missing, neither
                        // slot shows.
                        AdUtils.hideView(mainImageView);
                        AdUtils.hideView(mediaContainer);
                        if (!TextUtils.isEmpty(mainImageUrl)) {
                            if (mainImageView != null) {
                                ImageLoader.loadImage(mainImageView, mainImageUrl, imagePlaceHolder);
                                AdUtils.showView(mainImageView);
                                clickViews.add(mainImageView);
                            }
                        } else {
                            if (mediaContainer != null) {
                                // If the material returns no media view, the container stays
                                // hidden and keeps whatever children it already had.
                                View view = atNativeMaterial.getAdMediaView(mediaContainer);
                                if (view != null) {
                                    mediaContainer.removeAllViews();
                                    mediaContainer.addView(view);
                                    AdUtils.showView(mediaContainer);
                                    clickViews.add(mediaContainer);
                                }
                            }
                        }

                        if (closeView != null) {
                            nativePrepareExInfo.setCloseView(closeView);
                        }


                        nativePrepareExInfo.setCreativeClickViewList(clickViews);
                        // Default placement is wrap-content size with 10 px left and bottom
                        // margins and top gravity; it is stored, so later renders reuse it.
                        if (choiceLayoutParams == null) {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            layoutParams.leftMargin = 10;
                            layoutParams.bottomMargin = 10;
                            layoutParams.gravity = Gravity.TOP;
                            choiceLayoutParams = layoutParams;
                        }
                        nativePrepareExInfo.setChoiceViewLayoutParams(choiceLayoutParams);
                    }
                    AdUtils.showView(adLayoutView);
                    // For both kinds of ad, renderAdContainer runs before prepare hands the same
                    // container to the SDK.
                    nativeAd.renderAdContainer(adContainer, adLayoutView);
                } else {
                    AdUtils.hideView(adLayoutView);
                    nativeAd.renderAdContainer(adContainer, null);
                }

                nativeAd.prepare(adContainer, nativePrepareExInfo);


            }
        }
    }


    /**
     * Creates the loader for the current adId and wires its callbacks, but does not request an ad.
     * A successful load renders at once, and a failure passes the full error text to onError.
     */
    public final void loadAd() {
        nativeLoader = new ATNative(getContext(), adId, null);
        nativeLoader.setAdListener(new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                AdLog.log("onNativeAdLoaded");
                renderAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                AdLog.log("onNativeAdLoadFail:" + adError.getFullErrorInfo());
                mAdListener.onError(adError.getFullErrorInfo());
            }
        });

    }

    /**
     * 加载数据
     */
    public void requestAd() {
        // Each check ends the request on failure: a disabled SDK gives onVipNoAd, no network gives
        // onNetworkUnavailable, and an empty adId gives onError.
        if (!ImageLoader.isSdkEnabled()) {
            mAdListener.onVipNoAd();
            return;
        }

        // The network check runs before the adId check, so onNetworkUnavailable is reported even
        // when no adId is set.
        if (!(ImageLoader.isNetworkAvailable())) {
            mAdListener.onNetworkUnavailable();
            return;
        }

        if (TextUtils.isEmpty(adId)) {
            AdLog.warn("adId is null");
            mAdListener.onError("adId is null");
            return;
        }
        // The loader is built only once, so a later change of adId does not rebuild it.
        if (nativeLoader == null) {
            loadAd();
        }
        // A ready ad is rendered at once; otherwise a request is made and renderAd runs later from
        // onNativeAdLoaded.
        if (nativeLoader.checkAdStatus().isReady()) {
            renderAd();
        } else {
            nativeLoader.makeAdRequest();
        }

    }

    /**
     * 获取自渲染Title
     *
     * @return {@link String}
     */
    public String getAdTitle() {
        // Returns an empty string instead of null when there is no ad or the ad is express; the
        // material's own title can still be null.
        IATThirdPartyMaterial nativeAdInfo = getNativeAdInfo();
        if (nativeAdInfo != null) {
            return nativeAdInfo.getTitle();
        }
        return "";
    }

    /**
     * 获取素材信息
     *
     * @return {@link ATNativeMaterial}
     */
    @Nullable
    public ATNativeMaterial getNativeAdInfo() {
        // A null result means either that no ad is loaded or that the ad is express, since express
        // ads expose no material here.
        if (nativeAd == null) {
            return null;
        }
        if (nativeAd.isNativeExpress()) {
            return null;
        }
        return nativeAd.getAdMaterial();
    }

    /**
     * 设置广告id
     *
     * @param adId 广告id
     */
    public void setAdId(@NonNull String adId) {
        this.adId = adId;
    }

    /**
     * Replaces all children with a new ATNativeAdView that holds adLayout, then rebinds the slot
     * views; through bindViews this also hides the whole view until the next render.
     */
    public final void setAdLayout(View adLayout) {
        removeAllViews();
        adContainer = new ATNativeAdView(getContext());
        addView(adContainer);

        adLayoutView = adLayout;
        adContainer.removeAllViews();
        adContainer.addView(adLayout);
        bindViews(adLayout);
    }

    /**
     * 设置广告图布局id
     *
     * @param layoutId 布局id
     */
    public final void setAdLayoutId(@LayoutRes int layoutId) {
        // Inflation needs an Activity context; with any other context the call does nothing and
        // layoutId keeps its old value.
        if (getContext() instanceof Activity) {
            if (this.layoutId == layoutId) {
                return;
            }

            Activity activity = (Activity) getContext();
            // Inflated against this view for its layout params but not attached; setAdLayout adds
            // it inside the container instead.
            View adLayout = activity.getLayoutInflater().inflate(layoutId, this, false);
            this.layoutId = layoutId;
            setAdLayout(adLayout);

            AdLog.log("setAdLayout : " + layoutId);
        }

    }

    public final int getAdLayoutId() {
        return layoutId;
    }

    public void setAdListener(@NonNull AdCallback mAdListener) {
        this.mAdListener = mAdListener;
    }

    public AdCallback getAdListener() {
        return mAdListener;
    }

    /**
     * 设置渠道的自定义按钮的宽高，距离上侧、左侧的margin
     *
     * @param choiceLayoutParams {@link FrameLayout.LayoutParams}
     */
    public final void setChoiceViewLayout(FrameLayout.LayoutParams choiceLayoutParams) {
        // Passing null makes renderAd build its default placement again.
        this.choiceLayoutParams = choiceLayoutParams;
    }

    /**
     * Any id missing from the layout leaves its field null, and renderAd treats that as an absent
     * slot. The whole view is hidden until renderAd shows it.
     */
    public final void bindViews(View layout) {
        AdUtils.hideView(this);

        mediaContainer = layout.findViewById(R.id.ad_media);
        mainImageView = layout.findViewById(R.id.ad_image);
        titleView = layout.findViewById(R.id.ad_title);
        descriptionView = layout.findViewById(R.id.ad_desc);
        closeView = layout.findViewById(R.id.ad_close);
        callToActionView = layout.findViewById(R.id.ad_action);
        adLogoView = layout.findViewById(R.id.ad_logo);
        adLabelView = layout.findViewById(R.id.ad_label);
    }

    /**
     * 主图占位图
     *
     * @param imagePlaceHolder 图片
     */
    public final void setImagePlaceHolder(@DrawableRes int imagePlaceHolder) {
        this.imagePlaceHolder = imagePlaceHolder;
    }

    /**
     * Create, start and stop are passed to AdLifecycleHelper with this view and the owner, as in
     * AdFrameLayout.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        AdLifecycleHelper.onCreate(this, owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        AdLifecycleHelper.onStart(this, owner);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        AdLifecycleHelper.onStop(this, owner);
    }


}
