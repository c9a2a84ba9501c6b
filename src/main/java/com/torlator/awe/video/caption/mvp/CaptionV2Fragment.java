/*
 * A fragment whose whole layout is an ExoPlayer SubtitleView, acting as the caption view for a
 * presenter fetched from the IoC container in onCreate. In onViewCreated it takes the host
 * activity as a VideoPlayerHost and gets its visibility controller. It then hands the presenter
 * itself, the host's event bus and the host as instance resolver. onDestroyView detaches it again.
 * Show and hide go through the host's visibility controller. Cues, style and text size go straight
 * to the SubtitleView.
 */
package com.torlator.awe.video.caption.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlator.awe.R;
import com.torlator.awe.video.VideoPlayerHost;
import com.torlator.awe.video.caption.CaptionUtilsKt;
import com.torlator.awe.video.component.CaptionComponent;
import com.torlator.awe.video.component.visibility.ComponentVisibilityController;
import com.torlator.base.CoreFragment;
import com.syladex.awe.android.util.Must;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class CaptionV2Fragment extends CoreFragment implements CaptionComponentContract.View, CaptionComponent {

    private CaptionComponentContract.Presenter mPresenter;
    private SubtitleView mSubtitleView;
    private ComponentVisibilityController mComponentVisibilityController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is obtained here, before any view exists, so onViewCreated and
        // onDestroyView can rely on it being set.
        mPresenter = IocContainerManager.getInstance()
                .getIocContainer()
                .get(CaptionComponentContract.Presenter.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_awe_caption, container, false);
        // The cast assumes the inflated layout's root is a SubtitleView; any other root fails with
        // ClassCastException.
        mSubtitleView = (SubtitleView) view;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        VideoPlayerHost videoPlayerHost = Must.be(requireActivity(), VideoPlayerHost.class);
        mComponentVisibilityController = videoPlayerHost.getComponentVisibilityController();

        // The presenter may call show, hide and the setters from here on, so the controller and
        // SubtitleView must already be set.
        mPresenter.onViewCreated(this, videoPlayerHost.provideEventBus(), videoPlayerHost);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter dispose its subscriptions and drop this view, so no later settings or
        // cue update reaches the destroyed SubtitleView.
        mPresenter.onViewDestroyed();
    }

    @Override
    public void setTextSize(float fontScale) {
        // getContext() is null while detached; this then throws NullPointerException with the
        // message instead of failing inside the size conversion.
        Context context = Preconditions.checkNotNull(
                getContext(),
                "Context cannot be null when trying to set text size.");

        float textSize = CaptionUtilsKt.fontSizePx(context, fontScale);

        // A fixed pixel size replaces the SubtitleView's own size handling, so the user's font
        // scale alone decides the text size.
        mSubtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void setStyle(@NonNull CaptionStyleCompat captionStyleCompat) {
        mSubtitleView.setStyle(captionStyleCompat);
    }

    // Re-creates every cue with Layout.Alignment.ALIGN_NORMAL, keeping its other properties.
    @Override
    public void setCues(@NonNull List<Cue> cues) {
        ImmutableList<Cue> transformed = FluentIterable.from(cues)
                .transform(cue -> {
                    // A null cue fails here with NullPointerException before anything reaches the
                    // view.
                    Preconditions.checkNotNull(cue);
                    return new Cue(cue.text, Layout.Alignment.ALIGN_NORMAL, cue.line,
                            cue.lineType, cue.lineAnchor, cue.position, cue.positionAnchor, cue.size);
                })
                .toList();
        mSubtitleView.setCues(transformed);
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before changing visibility or cues, so calls before attachment
        // or after removal are ignored.
        return isAdded();
    }

    @Override
    public void show() {
        mComponentVisibilityController.showComponent(this);
    }

    @Override
    public void hide() {
        mComponentVisibilityController.hideComponent(this);
    }
}
