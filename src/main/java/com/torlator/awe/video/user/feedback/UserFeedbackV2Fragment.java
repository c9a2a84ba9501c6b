/*
 * Shows the player's feedback overlay, which is message text, a progress spinner or a play button,
 * as the fragment that serves as the presenter's view. Collaborators arrive in stages. onCreate
 * takes TintHelper and the presenter from the IoC container, onCreateView inflates the layout and
 * finds the three child views, and onActivityCreated gets the visibility controller, mediator and
 * bus from the host before connecting the presenter. onDestroyView undoes that connection. Each
 * show method makes the component visible and leaves exactly one child visible.
 */
package com.torlator.awe.video.user.feedback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.video.VideoPlayerHost;
import com.torlator.awe.video.component.UserFeedbackComponent;
import com.torlator.awe.video.component.visibility.ComponentVisibilityController;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.player.VideoPlayerMediator;
import com.torlator.base.CoreFragment;
import com.syladex.awe.android.util.Host;
import com.syladex.awe.android.widget.listener.VoidOnTouchListener;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.uic.utils.TintHelper;

public class UserFeedbackV2Fragment extends CoreFragment implements UserFeedbackView, UserFeedbackComponent {

    private TextView mMessageView;
    private View mProgressView;
    private View mPlayButtonContainer;

    private UserFeedbackPresenter mUserFeedbackPresenter;
    private TintHelper mTintHelper;
    private ComponentVisibilityController mComponentVisibilityController;
    private VideoPlayerMediator mVideoPlayerMediator;
    private EventBus mEventBus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        mTintHelper = iocContainer.get(TintHelper.class);
        mUserFeedbackPresenter = iocContainer.get(UserFeedbackPresenter.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Everything below depends on this host; onActivityCreated runs after onCreateView in the
        // fragment lifecycle, so the child views already exist.
        VideoPlayerHost videoPlayerHost = Host.get(VideoPlayerHost.class, requireActivity(), getParentFragment());

        mComponentVisibilityController = videoPlayerHost.getComponentVisibilityController();
        mVideoPlayerMediator = videoPlayerHost.getVideoPlayerMediator();
        mEventBus = videoPlayerHost.provideEventBus();
        // onPlayerCreated subscribes the presenter, so events arriving before attachView advance
        // its state without touching this view.
        mUserFeedbackPresenter.onPlayerCreated(mVideoPlayerMediator, mEventBus);
        mUserFeedbackPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.awe_frag_user_feedback_v2, container, false);

        v.setOnTouchListener(new VoidOnTouchListener());

        mMessageView = v.findViewById(R.id.awe_player_feedbackmessage);
        mProgressView = v.findViewById(R.id.awe_global_progressbar);
        mPlayButtonContainer = v.findViewById(R.id.awe_player_playbuttoncontainer);
        // The play button only asks the presenter, which publishes a PLAY click on the event bus.
        mPlayButtonContainer.setOnClickListener(view -> mUserFeedbackPresenter.resumePlayback());
        ImageView playButtonOverlay = v.findViewById(R.id.awe_player_playbuttonoverlay);
        playButtonOverlay.setImageDrawable(mTintHelper.getTintedDrawableFromResource(R.drawable.ic_vp_invideo_play_normal));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before detaching means no later event can reach this fragment through the
        // presenter once its view is gone.
        mUserFeedbackPresenter.onPlayerDestroyed(mVideoPlayerMediator, mEventBus);
        mUserFeedbackPresenter.detachView(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Relies on onActivityCreated having set the controller and onCreateView having found the
        // child views.
        mComponentVisibilityController.showComponent(this);
        mMessageView.setText(message);
        mMessageView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mPlayButtonContainer.setVisibility(View.GONE);
    }

    @Override
    public void showBuffering() {
        mComponentVisibilityController.showComponent(this);
        mMessageView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
        mPlayButtonContainer.setVisibility(View.GONE);
    }

    @Override
    public void showPlayButton() {
        mComponentVisibilityController.showComponent(this);
        mMessageView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.GONE);
        mPlayButtonContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // Child visibilities are left as they are, so the next show call decides which one
        // appears.
        mComponentVisibilityController.hideComponent(this);
    }
}
